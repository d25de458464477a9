package com.zalvavan.zongzhi.main.util;

import com.lzy.okgo.OkGo;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks whether a remote file is there before it is read. Call off the main thread.
 */
public class HttpCodeUtils {

    private HttpCodeUtils() {
    }

    /**
     * True when a HEAD request to the URL answers 200.
     */
    public static boolean exist(String url) {
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.code() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
