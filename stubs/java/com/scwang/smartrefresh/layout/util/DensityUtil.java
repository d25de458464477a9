// Stand-in for the com.scwang.smartrefresh SmartRefreshLayout 1.x library (not served):
// dp to pixels at the system density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
