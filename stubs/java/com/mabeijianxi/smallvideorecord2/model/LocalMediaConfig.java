// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2.model;

/** Settings of compressing a local video: the file, frame rate, scale, bitrate, thumbnail time. */
public final class LocalMediaConfig {
    private final String videoPath;
    private final int captureThumbnailsTime;
    private final BaseMediaBitrateConfig compressConfig;
    private final int frameRate;
    private final float scale;

    private LocalMediaConfig(Buidler b) {
        videoPath = b.videoPath;
        captureThumbnailsTime = b.captureThumbnailsTime;
        compressConfig = b.compressConfig;
        frameRate = b.frameRate;
        scale = b.scale;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public BaseMediaBitrateConfig getCompressConfig() {
        return compressConfig;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public float getScale() {
        return scale;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime = 1;
        private BaseMediaBitrateConfig compressConfig;
        private int frameRate;
        private float scale = 1f;

        public Buidler setVideoPath(String path) {
            videoPath = path;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            captureThumbnailsTime = seconds;
            return this;
        }

        public Buidler doH264Compress(BaseMediaBitrateConfig config) {
            compressConfig = config;
            return this;
        }

        public Buidler setFramerate(int rate) {
            frameRate = rate;
            return this;
        }

        /** Scale of the output size, at least 1 (larger means smaller video). */
        public Buidler setScale(float scale) {
            this.scale = scale <= 1f ? 1f : scale;
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
