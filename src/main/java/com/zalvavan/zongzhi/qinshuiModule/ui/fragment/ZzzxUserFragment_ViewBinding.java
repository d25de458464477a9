/*
 * Connects ZzzxUserFragment's nine view fields to the inflated layout. Seven of them, the avatar
 * and the six figure views, get a debouncing click listener that forwards to clickMethod. Those
 * seven views are also kept in this object's own fields, because unbind must detach their
 * listeners after the fragment's fields have been nulled.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

public class ZzzxUserFragment_ViewBinding implements Unbinder {
    private ZzzxUserFragment target;

    /**
     * Saved views for unbind; each holds a listener that refers back to the fragment.
     */
    private View ivUserHeadView;

    private View uDb1View;

    private View uXc1View;

    private View uWt1View;

    private View uDb2View;

    private View uXc2View;

    private View uWt2View;

    /**
     * target is final because each anonymous listener captures it and calls clickMethod on it.
     */
    public ZzzxUserFragment_ViewBinding(final ZzzxUserFragment target, View source) {
        this.target = target;

        View view;
        // The inner assignment keeps the found View in view, so the next lines can save it and
        // attach the listener without a second lookup. findRequiredView throws if iv_user_head is
        // absent, and castView throws if it is not a CircleImageView.
        target.ivUserHead =
                Utils.castView(view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'clickMethod'"), R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        ivUserHeadView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable posted on the view
        // re-enables it. Its flag is shared by every such listener, so a quick tap on another
        // bound view is dropped too, and clickMethod adds its own fast-click check for the figure
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.tvUserName =
                Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);

        target.uDb1 =
                Utils.castView(view = Utils.findRequiredView(source, R.id.u_db_1, "field 'uDb1' and method 'clickMethod'"), R.id.u_db_1, "field 'uDb1'", TextView.class);
        uDb1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.uXc1 =
                Utils.castView(view = Utils.findRequiredView(source, R.id.u_xc_1, "field 'uXc1' and method 'clickMethod'"), R.id.u_xc_1, "field 'uXc1'", TextView.class);
        uXc1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.uWt1 =
                Utils.castView(view = Utils.findRequiredView(source, R.id.u_wt_1, "field 'uWt1' and method 'clickMethod'"), R.id.u_wt_1, "field 'uWt1'", TextView.class);
        uWt1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        // lvValue only gets looked up and assigned; no click handling is attached.
        target.lvValue =
                Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lvValue'", LinearLayout.class);

        target.uDb2 =
                Utils.castView(view = Utils.findRequiredView(source, R.id.u_db_2, "field 'uDb2' and method 'clickMethod'"), R.id.u_db_2, "field 'uDb2'", TextView.class);
        uDb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.uXc2 =
                Utils.castView(view = Utils.findRequiredView(source, R.id.u_xc_2, "field 'uXc2' and method 'clickMethod'"), R.id.u_xc_2, "field 'uXc2'", TextView.class);
        uXc2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.uWt2 =
                Utils.castView(view = Utils.findRequiredView(source, R.id.u_wt_2, "field 'uWt2' and method 'clickMethod'"), R.id.u_wt_2, "field 'uWt2'", TextView.class);
        uWt2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZzzxUserFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.ivUserHead = null;

        target.tvUserName = null;

        target.uDb1 = null;

        target.uXc1 = null;

        target.uWt1 = null;

        target.lvValue = null;

        target.uDb2 = null;

        target.uXc2 = null;

        target.uWt2 = null;


        // Removing the listeners breaks the path from these views back to the fragment through the
        // captured target. The saved view references are then dropped too.
        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;

        uDb1View.setOnClickListener(null);
        uDb1View = null;

        uXc1View.setOnClickListener(null);
        uXc1View = null;

        uWt1View.setOnClickListener(null);
        uWt1View = null;

        uDb2View.setOnClickListener(null);
        uDb2View = null;

        uXc2View.setOnClickListener(null);
        uXc2View = null;

        uWt2View.setOnClickListener(null);
        uWt2View = null;
    }
}
