package com.zalvavan.zongzhi.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalvavan.zongzhi.common.ProjectNameApp;

/**
 * Application-wide toasts. init(true) makes a new toast replace the one still showing instead of
 * queueing behind it. The *Safe variants may be called from any thread.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static boolean sReplacePrevious;

    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * @param replacePrevious true: a new toast cancels the one on screen
     */
    public static void init(boolean replacePrevious) {
        sReplacePrevious = replacePrevious;
    }

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showShortToastSafe(final CharSequence text) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                show(text, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showLongToastSafe(final CharSequence text) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                show(text, Toast.LENGTH_LONG);
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        // Nothing to say: a null or empty message (e.g. an error without msg) shows no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = ProjectNameApp.getInstance();
        if (context == null) {
            return;
        }
        if (sReplacePrevious && sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        sToast.show();
    }
}
