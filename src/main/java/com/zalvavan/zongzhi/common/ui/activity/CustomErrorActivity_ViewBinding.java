/*
 * Generated-style view binding for the crash screen. It finds the img_fanhui view and forwards its
 * clicks to the activity's onViewClicked. unbind detaches the listener and drops the references,
 * and a second unbind throws.
 */
package com.zalvavan.zongzhi.common.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CustomErrorActivity_ViewBinding implements Unbinder {

    private CustomErrorActivity target;

    private View imgFanhui;

    public CustomErrorActivity_ViewBinding(CustomErrorActivity target){
        // Uses the window's decor view as the root for view lookups, so setContentView must
        // already have run.
        this(target,target.getWindow().getDecorView());
    }

    public CustomErrorActivity_ViewBinding(final CustomErrorActivity target, View source) {

        this.target = target;
        View view;

        // Throws if img_fanhui is absent from the layout; the text names the binding that failed.
        view = Utils.findRequiredView(source,R.id.img_fanhui,"method 'onViewClicked'");
        imgFanhui = view;

        // The debouncing listener ignores a burst of rapid repeat clicks, so the restart is not
        // started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CustomErrorActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imgFanhui.setOnClickListener(null);
        imgFanhui = null;
    }
}
