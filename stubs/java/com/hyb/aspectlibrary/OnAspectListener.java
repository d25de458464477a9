// Stand-in for the com.hyb.aspectlibrary click aspect (not served): the app's veto on woven clicks.
package com.hyb.aspectlibrary;

import android.view.View;

public interface OnAspectListener {
    /** True lets the click on view proceed. */
    boolean aspect(View view);
}
