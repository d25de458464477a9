package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the application context so helpers without a context of their own can reach resources and
 * preferences. init is called once from the Application.
 */
public class ResUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static Resources getResources() {
        return sContext.getResources();
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static int getColor(int resId) {
        return sContext.getResources().getColor(resId);
    }
}
