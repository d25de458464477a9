// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi;

import android.content.Context;

/** Initialises the map SDK; must run before any MapView is built. */
public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
