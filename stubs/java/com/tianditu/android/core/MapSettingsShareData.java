// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Map settings kept in SharedPreferences: SDK version, first-use time, centre, zoom, type. */
public class MapSettingsShareData {
    private static final String PREFS = "map_settings";
    private static final int DEFAULT_SCALE = 12;
    private static SharedPreferences sPrefs;

    public static void SetMainActivity(Context context) {
        sPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String GetSDKVersion() {
        return sPrefs.getString("sdk_version", "");
    }

    public static void SetSDKVersion(String version) {
        sPrefs.edit().putString("sdk_version", version).apply();
    }

    public static long GetFirstTime() {
        return sPrefs.getLong("first_time", 0);
    }

    public static void SetFirstTime() {
        sPrefs.edit().putLong("first_time", System.currentTimeMillis()).apply();
    }

    /** Fills lonlat with the stored centre (0, 0 if none) and returns the stored zoom level. */
    public static int GetMapCenter(double[] lonlat) {
        lonlat[0] = Double.longBitsToDouble(sPrefs.getLong("center_lon", Double.doubleToLongBits(0)));
        lonlat[1] = Double.longBitsToDouble(sPrefs.getLong("center_lat", Double.doubleToLongBits(0)));
        return sPrefs.getInt("scale", DEFAULT_SCALE);
    }

    public static void SetMapCenter(double lon, double lat, int scale) {
        sPrefs.edit()
                .putLong("center_lon", Double.doubleToLongBits(lon))
                .putLong("center_lat", Double.doubleToLongBits(lat))
                .putInt("scale", scale)
                .apply();
    }

    public static int GetMapType() {
        return sPrefs.getInt("map_type", 1);
    }

    public static void SetMapType(int mapType) {
        sPrefs.edit().putInt("map_type", mapType).apply();
    }
}
