/*
 * Binds the activity's views from the layout into its fields, wires the continue button to
 * continueMission, and clears all of it on unbind. The one-argument constructor looks views up
 * from the window's decor view. unbind must run only once, since a second call throws
 * IllegalStateException.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class PerformanceIntegralActivity_ViewBinding implements Unbinder {
    private PerformanceIntegralActivity target;

    /**
     * Kept so unbind can remove the click listener it set on the continue button.
     */
    private View view2131298258;

    public PerformanceIntegralActivity_ViewBinding(PerformanceIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceIntegralActivity_ViewBinding(final PerformanceIntegralActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or has a
        // different view type, so layout mismatches surface at bind time.
        target.mTotalTitleView = Utils.findRequiredViewAsType(source, R.id.tv_integal_totaltitle, "field 'mTotalTitleView'", TextView.class);
        target.mTotalView = Utils.findRequiredViewAsType(source, R.id.tv_integal_total, "field 'mTotalView'", TextView.class);
        target.mTodayView = Utils.findRequiredViewAsType(source, R.id.tv_integal_today, "field 'mTodayView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_integral_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataView = Utils.findRequiredView(source, R.id.img_nodata, "field 'mNoDataView'");
        view = Utils.findRequiredView(source, R.id.tv_integal_continue, "method 'continueMission'");
        view2131298258 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on a previous one, so
        // a quick double tap does not call continueMission twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueMission();
            }
        });
    }

    @Override
    public void unbind() {
        PerformanceIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind fail at the check above, and drops this
        // object's reference to the activity.
        this.target = null;

        target.mTotalTitleView = null;
        target.mTotalView = null;
        target.mTodayView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataView = null;

        view2131298258.setOnClickListener(null);
        view2131298258 = null;
    }
}
