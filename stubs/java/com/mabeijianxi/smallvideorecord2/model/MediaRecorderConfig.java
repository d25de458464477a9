// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

/** Settings of a recording: size, shortest and longest time (ms), frame rate, thumbnail time. */
public final class MediaRecorderConfig implements Serializable {
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    private final int recordTimeMax;
    private final int recordTimeMin;
    private final int maxFrameRate;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler b) {
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
        recordTimeMax = b.recordTimeMax;
        recordTimeMin = b.recordTimeMin;
        maxFrameRate = b.maxFrameRate;
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public int getRecordTimeMax() {
        return recordTimeMax;
    }

    public int getRecordTimeMin() {
        return recordTimeMin;
    }

    public int getMaxFrameRate() {
        return maxFrameRate;
    }

    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public static class Buidler {
        private int smallVideoWidth = 360;
        private int smallVideoHeight = 480;
        private int recordTimeMax = 6 * 1000;
        private int recordTimeMin = 1500;
        private int maxFrameRate = 20;
        private int captureThumbnailsTime = 1;

        public Buidler smallVideoWidth(int width) {
            smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int ms) {
            recordTimeMax = ms;
            return this;
        }

        public Buidler recordTimeMin(int ms) {
            recordTimeMin = ms;
            return this;
        }

        public Buidler maxFrameRate(int rate) {
            maxFrameRate = rate;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            captureThumbnailsTime = seconds;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
