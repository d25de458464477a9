// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2.model;

/** Bitrate settings of an H.264 encode. */
public class BaseMediaBitrateConfig {
    protected int crfSize = -1;
    protected int maxBitrate = -1;
    protected int bitrate = -1;

    public int getCrfSize() {
        return crfSize;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public int getBitrate() {
        return bitrate;
    }
}
