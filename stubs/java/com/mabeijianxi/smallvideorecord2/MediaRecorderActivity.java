// Stand-in for the small-video-record 2.x library (not served): hands back the video file the system property zongzhi.video names.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The small-video recorder. No camera is opened and no activity is started:
 * goSmallVideoRecorderForResult hands the result straight to the caller's onActivityResult on
 * the main thread. With the system property zongzhi.video naming an existing file, the result is
 * RESULT_CODE_FOR_RECORD_VIDEO_OK (3600) with extras VIDEO_URI (that file) and VIDEO_SCREENSHOT
 * (a JPEG thumbnail written to the video cache folder); otherwise RESULT_CANCELED, no data.
 */
public class MediaRecorderActivity {
    public static final String PROP_VIDEO = "zongzhi.video";
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";
    public static final int RESULT_CODE_FOR_RECORD_VIDEO_OK = 3600;

    public static void goSmallVideoRecorderForResult(final Activity activity, final int requestCode,
                                                     final MediaRecorderConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String video = System.getProperty(PROP_VIDEO);
                if (video == null || !new File(video).isFile()) {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                    return;
                }
                Intent data = new Intent();
                data.putExtra(VIDEO_URI, video);
                data.putExtra(VIDEO_SCREENSHOT, writeThumbnail(video,
                        config.getSmallVideoWidth(), config.getSmallVideoHeight()));
                deliver(activity, requestCode,
                        RESULT_CODE_FOR_RECORD_VIDEO_OK, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes a plain width x height JPEG thumbnail for the video into the video cache folder (or
     * beside the video when none is set) and returns its path, or null when it cannot be written.
     */
    static String writeThumbnail(String videoPath, int width, int height) {
        File video = new File(videoPath);
        String dir = JianXiCamera.getVideoCachePath() != null ? JianXiCamera.getVideoCachePath() : video.getParent();
        File thumb = new File(dir, System.currentTimeMillis() + ".jpg");
        if (thumb.getParentFile() != null && !thumb.getParentFile().exists()) {
            thumb.getParentFile().mkdirs();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return thumb.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
