/*
 * Links the activity's four view fields to views in its layout by id, and clears them again on
 * unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.R;

public class RenFangBhActivity_ViewBinding implements Unbinder {
    private RenFangBhActivity target;

    public RenFangBhActivity_ViewBinding(RenFangBhActivity target) {
        // Without an explicit root view, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RenFangBhActivity_ViewBinding(RenFangBhActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // field description is used in that message.
        target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    }

    @Override
    public void unbind() {
        RenFangBhActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind reaches the
        // IllegalStateException above instead of nulling the fields twice.
        this.target = null;

        target.tl1 = null;
        target.vp = null;
        target.mIdToolBar = null;
        target.centerText = null;
    }
}
