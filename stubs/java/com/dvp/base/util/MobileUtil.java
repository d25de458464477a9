// Stand-in for the com.dvp.base library (not served): device and package facts.
package com.dvp.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class MobileUtil {

    /** The app's versionName from the package manager, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
