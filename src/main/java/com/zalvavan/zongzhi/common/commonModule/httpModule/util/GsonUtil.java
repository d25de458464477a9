/*
 * Holds one lazily created Gson shared by the app and wraps it in helpers that convert JSON text
 * to objects, objects to JSON, and JSON arrays to typed lists.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson的工具类<br>
 * 用于解析json数据的方法
 *
 */

public class GsonUtil {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built Gson; at most
     * one instance is created even under concurrent first calls.
     */
    private static volatile Gson gsonInstance;

    private GsonUtil() {
    }

    public static Gson getInstance() {
        if (gsonInstance == null) {
            synchronized (GsonUtil.class) {
                if (gsonInstance == null) {
                    gsonInstance = new Gson();
                }
            }
        }
        return gsonInstance;
    }

    /**
     * json字符串 转换为  对象
     */
    public static <T> T stringToObject(String json, Class<T> classOfT) {
        T object = GsonUtil.getInstance().fromJson(json, classOfT);
        return object;
    }

    /**
     * bean对象 转换为   字符串
     */
    public static String objectToString(Object object) {
        String gsonString = GsonUtil.getInstance().toJson(object);
        return gsonString;
    }

    /**
     * Converts each array element separately with cls so items come back as real T objects, not
     * Gson's default maps for a raw List; a non-array input makes getAsJsonArray throw
     * IllegalStateException.
     */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement elem : array) {
            list.add(getInstance().fromJson(elem, cls));
        }
        return list;
    }

}
