// Stand-in for ImmersionBar 3.x's com.gyf.immersionbar API (the served 3.2 build targets AndroidX):
// sets the status bar's icon tone of an activity.
package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ImmersionBar {

    private final Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status-bar icons (for a light bar) when true. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.getWindow() != null) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
