package com.zalvavan.zongzhi.ZZModule.shangbaomodule.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks on picked files before they are uploaded.
 */
public class CodeUtils {

    /**
     * Whether path names an existing picture in a format the server takes: jpg, jpeg, png, gif or
     * bmp.
     */
    public static boolean BitmapFormats(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase();
        if (!(lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp"))) {
            return false;
        }
        return new File(path).isFile();
    }
}
