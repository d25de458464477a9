// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2.model;

/** Variable bitrate chosen by the encoder, optionally with a CRF quality (0..51). */
public class AutoVBRMode extends BaseMediaBitrateConfig {

    public AutoVBRMode() {
    }

    public AutoVBRMode(int crfSize) {
        if (crfSize < 0 || crfSize > 51) {
            throw new IllegalArgumentException("crfSize 在0~51之间");
        }
        this.crfSize = crfSize;
    }
}
