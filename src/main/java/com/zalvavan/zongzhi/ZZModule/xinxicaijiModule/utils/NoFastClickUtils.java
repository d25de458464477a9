/*
 * Flags calls that come within 1000 ms of the previous call, tracked in one static timestamp
 * shared by every caller.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils;

public class NoFastClickUtils {
    private final static int spaceTime = 1000; // 1s
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= spaceTime) {
            flag = true;
        } else {
            flag = false;
        }
        // Stamped on every call, fast or not.
        lastClickTime = currentTime;
        return flag;
    }
}
