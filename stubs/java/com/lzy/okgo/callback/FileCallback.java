// Stand-in for the com.lzy.okgo 2.x library (not served): writes the response body to destFileDir/destFileName.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    /** The file name, when null, comes from the URL's last path segment. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        String name = destFileName;
        // This stub names the file from the URL alone, while OkGo 2.x first takes the file name
        // from the Content-Disposition header.
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        // A null destFileDir throws here in this stub, while OkGo 2.x falls back to a download
        // folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        long total = body == null ? 0 : body.contentLength();
        long done = 0;
        long start = System.currentTimeMillis();
        long lastReport = 0;
        try (InputStream in = body == null ? new java.io.ByteArrayInputStream(new byte[0]) : body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    report(done, total, start, now);
                }
            }
        }
        report(done, total < 0 ? done : total, start, System.currentTimeMillis());
        return file;
    }

    private void report(final long done, final long total, long start, long now) {
        final float progress = total > 0 ? done * 1f / total : 0f;
        final long speed = now > start ? done * 1000 / (now - start) : done;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(done, total, progress, speed);
            }
        });
    }
}
