// Stand-in for the JPush SDK (cn.jpush, not served): the notification style the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Small icon resource of push notifications. */
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
