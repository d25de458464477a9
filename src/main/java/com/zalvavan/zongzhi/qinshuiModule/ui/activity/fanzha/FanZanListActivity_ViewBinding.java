/*
 * Binds the tab strip and pager of FanZanListActivity from its layout and clears them on unbind.
 * The lookups throw if either id is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalvavan.zongzhi.R;

public class FanZanListActivity_ViewBinding implements Unbinder {
    private FanZanListActivity target;

    public FanZanListActivity_ViewBinding(FanZanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FanZanListActivity_ViewBinding(FanZanListActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tempmission_tablayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tempmission_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FanZanListActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
