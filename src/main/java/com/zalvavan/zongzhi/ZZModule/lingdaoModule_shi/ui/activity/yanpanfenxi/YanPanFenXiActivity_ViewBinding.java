/*
 * Binds the two views YanPanFenXiActivity uses, looking them up by id under a root view and
 * assigning them to its fields. unbind clears those fields and can be called only once.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class YanPanFenXiActivity_ViewBinding implements Unbinder {
    private YanPanFenXiActivity target;

    @UiThread
    public YanPanFenXiActivity_ViewBinding(YanPanFenXiActivity target) {
        // For an activity, the window's decor view serves as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YanPanFenXiActivity_ViewBinding(YanPanFenXiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", ViewPager.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'll_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YanPanFenXiActivity target = this.target;
        // A second call to unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the check above catches any repeat
        // call.
        this.target = null;

        target.mainViewPager = null;
        target.ll_container = null;
    }
}
