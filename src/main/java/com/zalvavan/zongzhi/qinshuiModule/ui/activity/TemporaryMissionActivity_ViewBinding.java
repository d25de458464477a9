/*
 * Binds TemporaryMissionActivity's tab bar and pager fields by view id and routes clicks on the
 * toolbar's right image to onFilterClick; unbind reverses all of it. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalvavan.zongzhi.R;

public class TemporaryMissionActivity_ViewBinding implements Unbinder {
    private TemporaryMissionActivity target;

    private View rightImgView;

    @UiThread
    public TemporaryMissionActivity_ViewBinding(TemporaryMissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemporaryMissionActivity_ViewBinding(final TemporaryMissionActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing or the view has another type; the string
        // names the field in that message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tempmission_tablayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tempmission_pager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onFilterClick'");
        rightImgView = view;
        // Debounced, so rapid repeated taps on the image are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClick();
            }
        });
    }


    @Override
    public void unbind() {
        TemporaryMissionActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        rightImgView.setOnClickListener(null);
        rightImgView= null;
    }
}
