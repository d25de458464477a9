// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

/** Global recorder settings: the folder recordings and thumbnails go to. */
public class JianXiCamera {
    private static String sVideoCachePath;
    private static boolean sDebug;

    public static void setVideoCachePath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        sVideoCachePath = path;
    }

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }

    public static void initialize(boolean debug, String logPath) {
        sDebug = debug;
    }
}
