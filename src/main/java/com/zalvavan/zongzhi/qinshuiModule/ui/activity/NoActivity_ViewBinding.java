/*
 * Binds NoActivity's three tile fields and attaches a debounced listener to each of the four
 * tiles. Every listener calls the same onClick method, passing the tapped view. unbind nulls the
 * three fields and detaches all four listeners.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class NoActivity_ViewBinding implements Unbinder {
    private NoActivity target;

    private View jtjcClick;
    private View mchpdClick;
    private View jcfwClick;
    private View mpClick;

    @UiThread
    public NoActivity_ViewBinding(NoActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoActivity_ViewBinding(final NoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_jtjc, "field 'mLinearJtjc' and method 'onClick'");
        target.mLinearJtjc = Utils.castView(view, R.id.linear_jtjc, "field 'mLinearJtjc'", LinearLayout.class);
        jtjcClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each tile forwards to the same onClick, which picks the destination by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_mchpd, "field 'mLinearMchpd' and method 'onClick'");
        target.mLinearMchpd = Utils.castView(view, R.id.linear_mchpd, "field 'mLinearMchpd'", LinearLayout.class);
        mchpdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_jcfw, "field 'mLinearJcfw' and method 'onClick'");
        target.mLinearJcfw = Utils.castView(view, R.id.linear_jcfw, "field 'mLinearJcfw'", LinearLayout.class);
        jcfwClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the listener is bound here, because no field exists for this tile. The view is
        // still kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.linear_mp, "method 'onClick'");
        mpClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw instead of failing on already-cleared
        // views.
        NoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearJtjc = null;
        target.mLinearMchpd = null;
        target.mLinearJcfw = null;

        // All four listeners are detached, including the one on the tile that has no field.
        jtjcClick.setOnClickListener(null);
        jtjcClick = null;
        mchpdClick.setOnClickListener(null);
        mchpdClick = null;
        jcfwClick.setOnClickListener(null);
        jcfwClick = null;
        mpClick.setOnClickListener(null);
        mpClick = null;
    }
}
