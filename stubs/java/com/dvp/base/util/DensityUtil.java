// Stand-in for the com.dvp.base library (not served): dp/px conversion.
package com.dvp.base.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /** dp to px with the screen's density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** px to dp with the context's density. */
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
