// Stand-in for the com.lzy.okgo 2.x library (not served): the one setting that sends every request to
// another server. Not part of OkGo's API; the test harness reuses it for Glide.
package com.lzy.okgo.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property {@code zongzhi.server} is set (e.g. "http://127.0.0.1:34567/"), a URL's
 * scheme, host and port are replaced by that base; path and query are kept, with the leading slashes
 * of the path collapsed ("https://203.0.113.10:1443//rest/x?a=1" -> base + "rest/x?a=1").
 * Unset, URLs stand as given. The property is read on every call.
 */
public class ServerRewriteInterceptor implements Interceptor {

    public static final String PROPERTY = "zongzhi.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        if (url != request.url()) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    /** The URL to send to: the same object when the setting is unset. */
    public static HttpUrl rewrite(HttpUrl url) {
        String base = System.getProperty(PROPERTY);
        if (url == null || base == null || base.trim().isEmpty()) {
            return url;
        }
        base = base.trim();
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        String path = url.encodedPath();
        int i = 0;
        while (i < path.length() && path.charAt(i) == '/') {
            i++;
        }
        String query = url.encodedQuery();
        String target = base + path.substring(i) + (query != null ? "?" + query : "");
        HttpUrl result = HttpUrl.parse(target);
        if (result == null) {
            throw new IllegalArgumentException("Bad " + PROPERTY + " base: " + base);
        }
        return result;
    }

    /** The string form, for callers that load by URL string (image loaders). */
    public static String rewrite(String url) {
        if (url == null) return null;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return url;
        HttpUrl result = rewrite(parsed);
        return result == parsed ? url : result.toString();
    }
}
