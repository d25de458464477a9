// Stand-in for the com.lzy.okgo 2.x library (not served): global settings and the request factory.
// Requests go out through OkHttp; see request.BaseRequest for how they are sent and answered.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.interceptor.ServerRewriteInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static final long DEFAULT_TIMEOUT = 60_000;

    private static Application context;
    private static volatile OkGo instance;

    private final OkHttpClient root = new OkHttpClient();
    private OkHttpClient client;

    private long connectTimeout = DEFAULT_TIMEOUT;
    private long readTimeout = DEFAULT_TIMEOUT;
    private long writeTimeout = DEFAULT_TIMEOUT;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount;
    private PersistentCookieStore cookieStore;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private String debugTag;
    private Level debugLevel = Level.OFF;
    private boolean catchExceptions;

    private OkGo() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Logs each exchange under tag at level (OFF: no log). With catchExceptions, an exception thrown by
     * a callback method is printed instead of propagating on the main thread.
     */
    public synchronized OkGo debug(String tag, Level level, boolean catchExceptions) {
        this.debugTag = tag;
        this.debugLevel = level == null ? Level.OFF : level;
        this.catchExceptions = catchExceptions;
        client = null;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        readTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        writeTimeout = millis;
        client = null;
        return this;
    }

    /** The mode new requests start with. */
    public synchronized OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode == null ? CacheMode.NO_CACHE : mode;
        return this;
    }

    /** How long a stored body stays usable, in ms; -1 never expires. */
    public synchronized OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    /** How many times a request that got no response (I/O error) is sent again. */
    public synchronized OkGo setRetryCount(int count) {
        retryCount = Math.max(0, count);
        return this;
    }

    public synchronized OkGo setCookieStore(PersistentCookieStore store) {
        cookieStore = store;
        client = null;
        return this;
    }

    /** Without certificates given, servers are verified against the platform's trusted CAs (OkHttp's default). */
    public synchronized OkGo setCertificates() {
        client = null;
        return this;
    }

    /** Headers sent with every request created afterwards (a request's own headers win). */
    public synchronized OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public synchronized CacheMode getCacheMode() {
        return cacheMode;
    }

    public synchronized long getCacheTime() {
        return cacheTime;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        copy.put(commonHeaders);
        return copy;
    }

    public synchronized boolean isCatchExceptions() {
        return catchExceptions;
    }

    /** The client all requests use: the settings above plus the server-rewrite setting. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = root.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new ServerRewriteInterceptor());
            if (cookieStore != null) builder.cookieJar(cookieStore);
            if (debugLevel != Level.OFF) {
                final Logger logger = Logger.getLogger(debugTag == null ? "OkGo" : debugTag);
                final Level level = debugLevel;
                builder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        logger.log(level, "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        logger.log(level, "<-- " + response.code() + " " + request.url());
                        return response;
                    }
                });
            }
            client = builder.build();
        }
        return client;
    }
}
