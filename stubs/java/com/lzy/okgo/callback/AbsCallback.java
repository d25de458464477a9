// Stand-in for the com.lzy.okgo 2.x library (not served): the callback base. Every method runs on the
// Android main thread, except convertSuccess, which runs on the request's worker thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns a 2xx response into the result; runs on the worker thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** A 2xx response, converted. The response's body is already read. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** The body stored for this request's cache key, delivered when the request failed. */
    public void onCacheSuccess(T t, Call call) {
    }

    public void onCacheError(Call call, Exception e) {
    }

    /**
     * The request failed: response is null when no response came (e is the I/O error), else it is the
     * non-2xx response with its body still readable.
     */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Upload progress of a request body: bytes written, total bytes, fraction 0..1, bytes per second. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Download progress of a response body: bytes read, total bytes (-1 if unknown), fraction 0..1, bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
