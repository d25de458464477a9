// Stand-in for the com.dvp.base library (not served): an Android-style background task.
package com.dvp.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute runs onPreExecute on the calling thread, doInBackground on a worker thread, then
 * onPostExecute with its result on the Android main thread (where an exception from doInBackground is
 * rethrown).
 */
public abstract class AsyncTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AsyncTask");
        thread.setDaemon(true);
        return thread;
    });

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            Result result = null;
            RuntimeException error = null;
            try {
                result = doInBackground(params);
            } catch (RuntimeException e) {
                error = e;
            }
            final Result finalResult = result;
            final RuntimeException finalError = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (finalError != null) throw finalError;
                onPostExecute(finalResult);
            });
        });
        return this;
    }
}
