/*
 * Converts objects to and from JSON through a single static Gson that both methods share.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util;

import com.google.gson.Gson;

/**
 * JSON conversion with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns an instance of cls built from json.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
