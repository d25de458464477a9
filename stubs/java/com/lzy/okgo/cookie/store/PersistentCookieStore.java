// Stand-in for the com.lzy.okgo 2.x library (not served): a cookie jar kept in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Keeps the cookies servers set, per host, in memory and in SharedPreferences (so they outlive the process). */
public class PersistentCookieStore implements CookieJar {

    private static final String PREFS = "okgo_cookie";

    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private boolean loaded;

    public PersistentCookieStore() {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies.remove(key);
            } else {
                hostCookies.put(key, cookie);
            }
        }
        persist(url.host(), hostCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) return result;
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = hostCookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private SharedPreferences prefs() {
        Context context = OkGo.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void load() {
        if (loaded) return;
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        loaded = true;
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String host = e.getKey();
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null || !(e.getValue() instanceof String)) continue;
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (String line : ((String) e.getValue()).split("\n")) {
                Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
                if (cookie != null) {
                    hostCookies.put(cookie.name() + "@" + cookie.domain() + cookie.path(), cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.persistent()) sb.append(cookie.toString()).append('\n');
        }
        prefs.edit().putString(host, sb.toString()).apply();
    }
}
