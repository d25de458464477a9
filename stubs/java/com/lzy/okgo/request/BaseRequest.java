// Stand-in for the com.lzy.okgo 2.x library (not served): what GET and POST requests share, and the
// sending: OkHttp on a worker thread, answers on the Android main thread, the failed-request cache.
package com.lzy.okgo.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: url, headers, params, tag and cache settings, sent by execute(callback).
 * <ul>
 * <li>A 2xx response is converted by the callback on the worker thread and handed to onSuccess.</li>
 * <li>A non-2xx response goes to onError(call, response, e) with its body still readable.</li>
 * <li>No response (I/O error) is retried up to OkGo's retry count, then goes to onError(call, null, e).</li>
 * <li>Cache (StringCallback only): unless the mode is NO_CACHE, each 2xx body is stored under the cache
 * key (default: the URL), in a file under the app's cache dir. With REQUEST_FAILED_READ_CACHE, a
 * request that got no response, a 404 or a 5xx delivers the stored body through onCacheSuccess
 * instead of onError, if one is stored and not expired.</li>
 * </ul>
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OkGo-" + (++count));
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Cached bodies live in files under the app's cache dir: okgo_cache/<md5 of key>, first line the save time. */
    private static File cacheFile(String key) {
        Context context = OkGo.getContext();
        if (context == null || key == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(new File(context.getCacheDir(), "okgo_cache"), name.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized void saveCache(String key, String body) {
        File file = cacheFile(key);
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(System.currentTimeMillis() + "\n" + body);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored body, or null when there is none or it is older than maxAge ms (-1: never too old). */
    private static synchronized String readCache(String key, long maxAge) {
        File file = cacheFile(key);
        if (file == null || !file.isFile()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            long savedAt = Long.parseLong(text.substring(0, newline));
            if (maxAge >= 0 && System.currentTimeMillis() - savedAt > maxAge) return null;
            return text.substring(newline + 1);
        } catch (Exception e) {
            return null;
        }
    }

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected long cacheTime;

    protected BaseRequest(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        this.cacheMode = okGo.getCacheMode();
        this.cacheTime = okGo.getCacheTime();
        this.headers.put(okGo.getCommonHeaders());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        this.headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        this.params.put(key, value, isReplace);
        return (R) this;
    }

    /** The OkHttp request to send; the callback is there for upload progress. */
    protected abstract Request buildRequest(AbsCallback<?> callback);

    /** The url with the text params added as query parameters (null values are left out). */
    protected HttpUrl urlWithQuery() {
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url);
        if (parsed == null) {
            throw new IllegalArgumentException("Unexpected url: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                if (value != null) builder.addQueryParameter(e.getKey(), value);
            }
        }
        return builder.build();
    }

    protected Request.Builder requestBuilder(HttpUrl httpUrl) {
        Request.Builder builder = new Request.Builder().url(httpUrl).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    /** Sends the request and answers through callback on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Request request;
        try {
            request = buildRequest(callback);
        } catch (final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        final String key = cacheKey != null ? cacheKey : url;
        final CacheMode mode = cacheMode;
        final long maxAge = cacheTime;
        final int retries = OkGo.getInstance().getRetryCount();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(request, key, mode, maxAge, retries, callback);
            }
        });
    }

    private static <T> void send(Request request, String key, CacheMode mode, long maxAge, int retries,
                                 final AbsCallback<T> callback) {
        Call call = null;
        Response response = null;
        Exception failure = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            call = OkGo.getInstance().getOkHttpClient().newCall(request);
            try {
                response = call.execute();
                break;
            } catch (IOException e) {
                failure = e;
            } catch (RuntimeException e) {
                failure = e;
                break;
            }
        }
        final Call finalCall = call;
        if (response == null) {
            failed(finalCall, null, failure, key, mode, maxAge, callback);
            return;
        }
        try {
            if (!response.isSuccessful()) {
                // No message: callers show their own text for a failed status.
                failed(finalCall, buffered(response), new IOException((String) null), key, mode, maxAge, callback);
                return;
            }
            final T data;
            final Response delivered;
            if (callback instanceof FileCallback) {
                data = callback.convertSuccess(response);
                delivered = withBody(response, null, new byte[0]);
            } else {
                ResponseBody body = response.body();
                MediaType type = body == null ? null : body.contentType();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                data = callback.convertSuccess(withBody(response, type, bytes));
                delivered = withBody(response, type, bytes);
            }
            if (mode != CacheMode.NO_CACHE && callback instanceof StringCallback && data != null) {
                saveCache(key, (String) data);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data, finalCall, delivered);
                }
            });
        } catch (Exception e) {
            failed(finalCall, null, e, key, mode, maxAge, callback);
        } finally {
            response.close();
        }
    }

    /** A copy of response whose body is held in memory, so it can be read on the main thread. */
    private static Response buffered(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return withBody(response, null, new byte[0]);
        MediaType type = body.contentType();
        byte[] bytes = body.bytes();
        return withBody(response, type, bytes);
    }

    private static Response withBody(Response response, MediaType type, byte[] bytes) {
        return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }

    private static <T> void failed(final Call call, final Response response, final Exception e, String key,
                                   CacheMode mode, long maxAge, final AbsCallback<T> callback) {
        boolean serverFailed = response == null || response.code() == 404 || response.code() >= 500;
        if (mode == CacheMode.REQUEST_FAILED_READ_CACHE && serverFailed && callback instanceof StringCallback) {
            String body = readCache(key, maxAge);
            if (body != null) {
                final T cached = (T) body;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(cached, call);
                    }
                });
                return;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    /** Runs r on the Android main thread; an exception it throws is printed when OkGo's debug says so. */
    private static void post(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!OkGo.getInstance().isCatchExceptions()) {
                    r.run();
                    return;
                }
                try {
                    r.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
