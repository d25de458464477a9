// Stand-in for the com.lzy.okgo 2.x library (not served): request parameters (text and files).
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Text parameters (query or form fields) and file parameters (multipart parts), in insertion order. */
public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** Transient: the app serializes an HttpParams with Gson for JSON bodies; files never go there. */
    public transient LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Sets the value; with isReplace false the value is added beside the ones already there. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null) return;
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) return;
        List<File> values = fileParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fileParamsMap.put(key, values);
        }
        for (File file : files) {
            if (file != null) values.add(file);
        }
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            putFileParams(e.getKey(), e.getValue());
        }
    }

    @Override
    public String toString() {
        return "HttpParams" + urlParamsMap + (fileParamsMap.isEmpty() ? "" : " files" + fileParamsMap);
    }
}
