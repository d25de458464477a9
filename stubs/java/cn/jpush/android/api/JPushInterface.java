// Stand-in for the JPush SDK (cn.jpush, not served): accepts the app's calls and keeps the state the
// app reads back (stopped or not, alias) in the app's SharedPreferences. No push service exists, so
// nothing ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    private static final String PREFS = "jpush_state";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).commit();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).commit();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).commit();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").commit();
    }

    /** The alias last set (null when none or deleted). */
    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void clearLocalNotifications(Context context) {
    }
}
