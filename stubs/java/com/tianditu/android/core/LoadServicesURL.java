// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.core;

import android.content.Context;

/** Where the map layers' tiles come from; the stand-in loads no tiles and keeps the settings. */
public class LoadServicesURL {
    private static String sCachePath;
    private static String sApiKey;

    public static void initLoadServices(Context context, String cachePath, String apiKey) {
        sCachePath = cachePath;
        sApiKey = apiKey;
    }
}
