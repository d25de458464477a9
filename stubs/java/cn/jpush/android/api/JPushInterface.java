// Stand-in for the JPush SDK (cn.jpush, not served): accepts the app's calls and keeps the state the
// app reads back (stopped or not, alias). No push service exists, so nothing ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean stopped;
    private static volatile String alias;
    private static volatile BasicPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set (null when none or deleted). */
    public static String getAlias() {
        return alias;
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void clearLocalNotifications(Context context) {
    }
}
