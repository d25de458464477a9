// Stand-in for the com.dvp.base library (not served): the app's key-value store in SharedPreferences.
package com.dvp.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Strings under their keys; config objects as Gson JSON under their class name. getConfig returns an
 * empty object when nothing was stored for the class (callers dereference it at once, e.g. the
 * password reset on a phone where nobody has logged in yet; "logged in" is a non-empty staff id).
 */
public class AppConfig {

    private static final String PREFS = "app_config";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AppConfig(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public <T> T getConfig(Class<T> clazz) {
        String json = prefs.getString(clazz.getName(), "{}");
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Stores the object under its class name; null is ignored. */
    public void setConfig(Object config) {
        if (config == null) return;
        prefs.edit().putString(config.getClass().getName(), gson.toJson(config)).commit();
    }
}
