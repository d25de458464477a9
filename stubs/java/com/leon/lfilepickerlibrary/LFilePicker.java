// Stand-in for the LFilePicker library (not served): hands back the file the system property zongzhi.file names.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

/**
 * File picker builder. start() opens no file list: it hands the caller's onActivityResult (on the
 * main thread, with the request code given) the files the system property zongzhi.file names
 * (several may be given, comma-separated; one unless multi mode, at most maxNum): RESULT_OK with
 * extra Constant.RESULT_INFO = the paths of those that exist and match the file filter. With no
 * such file: RESULT_CANCELED and no data, as when the user backs out.
 */
public class LFilePicker {
    public static final String PROP_FILE = "zongzhi.file";

    private Activity activity;
    private int requestCode;
    private String title;
    private int iconStyle;
    private int backIcon;
    private String backgroundColor;
    private boolean multiMode;
    private int maxNum = Integer.MAX_VALUE;
    private String notFoundFiles;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public LFilePicker withIconStyle(int style) {
        this.iconStyle = style;
        return this;
    }

    public LFilePicker withBackIcon(int backIcon) {
        this.backIcon = backIcon;
        return this;
    }

    public LFilePicker withBackgroundColor(String color) {
        this.backgroundColor = color;
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public LFilePicker withNotFoundBooks(String text) {
        this.notFoundFiles = text;
        return this;
    }

    /** Extensions (without dot) the picker shows; none means all files. */
    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        if (activity == null) {
            throw new RuntimeException("You must pass Activity or Fragment by withActivity or withFragment!");
        }
        final Activity target = activity;
        final int code = requestCode;
        final ArrayList<String> picked = pickedFiles();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (picked.isEmpty()) {
                    deliver(target, code, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent();
                    data.putStringArrayListExtra(Constant.RESULT_INFO, picked);
                    deliver(target, code, Activity.RESULT_OK, data);
                }
            }
        });
    }

    private ArrayList<String> pickedFiles() {
        ArrayList<String> picked = new ArrayList<>();
        String property = System.getProperty(PROP_FILE);
        if (property == null) {
            return picked;
        }
        int limit = multiMode ? maxNum : 1;
        for (String part : property.split(",")) {
            String path = part.trim();
            if (picked.size() >= limit) {
                break;
            }
            if (!path.isEmpty() && new File(path).isFile() && matchesFilter(path)) {
                picked.add(path);
            }
        }
        return picked;
    }

    private boolean matchesFilter(String path) {
        if (fileFilter == null || fileFilter.length == 0) {
            return true;
        }
        String name = path.toLowerCase(Locale.ROOT);
        for (String ext : fileFilter) {
            if (name.endsWith("." + ext.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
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
}
