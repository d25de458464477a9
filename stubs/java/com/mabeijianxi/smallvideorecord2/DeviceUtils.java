// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

/** Device checks. */
public class DeviceUtils {

    /** Whether the device is made by ZTE. */
    public static boolean isZte() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("zte");
    }
}
