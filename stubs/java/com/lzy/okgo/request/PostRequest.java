// Stand-in for the com.lzy.okgo 2.x library (not served): a POST. The body is, in this order of choice:
// the given RequestBody, the JSON string, a multipart form (when files were added), a url-encoded form.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody requestBody;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    @Override
    protected Request buildRequest(AbsCallback<?> callback) {
        RequestBody body;
        HttpUrl httpUrl;
        if (requestBody != null || json != null) {
            // The body is given; text params, if any, travel in the query.
            body = requestBody != null ? requestBody : RequestBody.create(JSON, json);
            httpUrl = urlWithQuery();
        } else {
            httpUrl = HttpUrl.parse(url == null ? "" : url);
            if (httpUrl == null) throw new IllegalArgumentException("Unexpected url: " + url);
            body = params.fileParamsMap.isEmpty() ? formBody() : multipartBody();
        }
        return requestBuilder(httpUrl).post(new ProgressBody(body, callback)).build();
    }

    private RequestBody formBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                if (value != null) builder.add(e.getKey(), value);
            }
        }
        return builder.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                if (value != null) builder.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return builder.build();
    }

    /** Passes the body through and reports the bytes written to the callback's upProgress, on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            ForwardingSink counting = new ForwardingSink(sink) {
                long written;
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        report(written, total, start, now);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }

        private void report(final long done, final long total, long start, long now) {
            final float progress = total > 0 ? done * 1f / total : 0f;
            final long speed = now > start ? done * 1000 / (now - start) : done;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.upProgress(done, total, progress, speed);
                }
            });
        }
    }
}
