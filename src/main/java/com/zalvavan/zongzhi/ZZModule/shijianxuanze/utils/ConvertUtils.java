package com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils;

import android.content.Context;

/**
 * Unit conversion for the pickers.
 */
public class ConvertUtils {

    /**
     * dp to pixels on this screen, rounded.
     */
    public static int toPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
