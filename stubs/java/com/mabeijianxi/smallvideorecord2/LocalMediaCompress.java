// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;

/**
 * Compresses a local video. The stand-in does not transcode: the result names the same file
 * (succeed when it exists) and a thumbnail written beside the recordings.
 */
public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean bean = new OnlyCompressOverBean();
        String path = config.getVideoPath();
        bean.setVideoPath(path);
        bean.setSucceed(path != null && new File(path).isFile());
        if (bean.isSucceed()) {
            bean.setPicPath(MediaRecorderActivity.writeThumbnail(path, 480, 360));
        }
        return bean;
    }
}
