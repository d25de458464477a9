/*
 * Stores app settings as strings in shared preferences through SharedPrefUtil, one fixed key
 * constant per setting. Each setter writes under its key, and the getter with the matching key
 * reads it back. A getter returns an empty string for a value that was never stored, so callers
 * get "" rather than null for a missing setting. Nothing is kept in fields, so a value set
 * anywhere is seen by any later getter.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util;

import android.text.TextUtils;

public class Config {
    public static final String KEY_APPKEY = "KEY_APPKEY";
    public static final String KEY_APPSECRET = "KEY_APPSECRET";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_USERID = "KEY_USERID";
    public static final String KEY_USERNAME = "KEY_USERNAME";
    public static final String KEY_PHONE = "KEY_PHONE";
    /**
     * Key for extra user data that does not fit the other fields; it is written and read by
     * setOtherInfo and getOtherInfo.
     */
    public static final String KEY_OTHER_INFO = "KEY_OTHER_INFO";//其他信息

    public static final String KEY_STREAM = "KEY_STREAM";//码流

    /**
     * Stores the value as given, unlike setPhone and setOtherInfo, which first turn null or empty
     * into "".
     */
    public static void setAppKey(String key) {
        SharedPrefUtil.putString(KEY_APPKEY, key);
    }

    public static String getAppKey() {
        // Default "" is returned when no app key has been saved.
        return SharedPrefUtil.getString(KEY_APPKEY, "");
    }

    public static void setAppsecret(String key) {
        SharedPrefUtil.putString(KEY_APPSECRET, key);
    }

    public static String getAppsecret() {
        return SharedPrefUtil.getString(KEY_APPSECRET, "");
    }

    public static void setURL(String key) {
        SharedPrefUtil.putString(KEY_URL, key);
    }

    public static String getURL() {
        return SharedPrefUtil.getString(KEY_URL, "");
    }

    public static void setUserId(String key) {
        SharedPrefUtil.putString(KEY_USERID, key);
    }

    public static String getUserId() {
        return SharedPrefUtil.getString(KEY_USERID, "");
    }

    public static void setUserName(String key) {
        SharedPrefUtil.putString(KEY_USERNAME, key);
    }

    public static String getUserName() {
        return SharedPrefUtil.getString(KEY_USERNAME, "");
    }


    /**
     * Null or empty input is stored as "", so getPhone later returns "" in both cases.
     */
    public static void setPhone(String username) {
        SharedPrefUtil.putString(KEY_PHONE, TextUtils.isEmpty(username) ? "" : username);
    }

    public static String getPhone() {
        return SharedPrefUtil.getString(KEY_PHONE, "");
    }

    /**
     * Null or empty input is normalised to "" before it is saved.
     */
    public static void setOtherInfo(String id) {
        SharedPrefUtil.putString(KEY_OTHER_INFO, TextUtils.isEmpty(id) ? "" : id);
    }

    public static String getOtherInfo() {
        return SharedPrefUtil.getString(KEY_OTHER_INFO, "");
    }
}
