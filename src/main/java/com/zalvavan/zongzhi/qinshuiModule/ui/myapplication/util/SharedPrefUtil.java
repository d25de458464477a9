/*
 * Stores strings in the private preferences file "config", which it reaches through ResUtil's
 * stored context. ResUtil.init must run first, or getContext returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings in one preferences file, on the context given to ResUtil.init.
 */
public class SharedPrefUtil {

    private static final String PREF_NAME = "config";

    private static SharedPreferences prefs() {
        return ResUtil.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        // Returns defValue when the key is absent.
        return prefs().getString(key, defValue);
    }
}
