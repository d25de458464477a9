/*
 * Builds ACTION_VIEW intents that open a file of a given MIME type and starts a viewer for each
 * one right away. Every public method except the URL branch of getTextFileIntent goes through
 * open. open turns an http or https path into a URI directly and any other path into a file URI.
 * start then launches the intent and shows a toast instead of throwing when no app handles the
 * type. The intent that comes back has already been started, so starting it again opens a second
 * viewer.
 */
package com.zalvavan.zongzhi.main.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

/**
 * Opens a downloaded file with an app that shows its type. Each method starts the viewer itself
 * and also returns the intent it used.
 */
public class OpenFileIntent {

    /**
     * Private constructor: the class is only a holder of static helpers.
     */
    private OpenFileIntent() {
    }

    public static Intent getAudioFileIntent(Activity activity, String path) {
        // Audio and video pass FLAG_ACTIVITY_CLEAR_TOP and every other type passes
        // FLAG_ACTIVITY_NEW_TASK; apart from the MIME type, this flag is the only thing that
        // differs between the helpers.
        return open(activity, path, "audio/*", Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent getVideoFileIntent(Activity activity, String path) {
        return open(activity, path, "video/*", Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent getImageFileIntent(Activity activity, String path) {
        return open(activity, path, "image/*", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getApkFileIntent(Activity activity, String path) {
        return open(activity, path, "application/vnd.android.package-archive", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getPptFileIntent(Activity activity, String path) {
        return open(activity, path, "application/vnd.ms-powerpoint", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getPptxFileIntent(Activity activity, String path) {
        return open(activity, path, "application/vnd.openxmlformats-officedocument.presentationml.presentation", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getExcelFileIntent(Activity activity, String path) {
        return open(activity, path, "application/vnd.ms-excel", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getExcelxFileIntent(Activity activity, String path) {
        return open(activity, path, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getWordFileIntent(Activity activity, String path) {
        return open(activity, path, "application/msword", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getWordxFileIntent(Activity activity, String path) {
        return open(activity, path, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getPdfFileIntent(Activity activity, String path) {
        return open(activity, path, "application/pdf", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * @param isUrl true: the path is a URL, false: a local file
     */
    public static Intent getTextFileIntent(Activity activity, String path, boolean isUrl) {
        if (isUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.parse(path), "text/plain");
            start(activity, intent);
            return intent;
        }
        return open(activity, path, "text/plain", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Intent open(Activity activity, String path, String mimeType, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(flags);
        Uri uri;
        // Only these two prefixes count as URLs; for example "/sdcard/a.pdf" takes the File branch
        // below.
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            uri = Uri.parse(path);
        } else {
            // A null path becomes an empty file name instead of throwing in the File constructor.
            File file = new File(path == null ? "" : path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        // Data and type are set in one call because setData and setType each clear the other.
        intent.setDataAndType(uri, mimeType);
        start(activity, intent);
        return intent;
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The exception is swallowed after the toast ("no app can open this file"), so the
            // caller still gets the intent back.
            Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
