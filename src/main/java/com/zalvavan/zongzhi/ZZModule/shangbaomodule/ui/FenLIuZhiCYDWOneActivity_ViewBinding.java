/*
 * Connects FenLIuZhiCYDWOneActivity's view fields to layout views by id and routes taps on the
 * search text view to onViewClicked; unbind later clears those references. Views are found with
 * ButterKnife's required lookups, which throw if an id is missing or has the wrong type.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class FenLIuZhiCYDWOneActivity_ViewBinding implements Unbinder {
    private FenLIuZhiCYDWOneActivity target;

    private View view2131298545;

    public FenLIuZhiCYDWOneActivity_ViewBinding(FenLIuZhiCYDWOneActivity target) {
        // With no explicit root given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FenLIuZhiCYDWOneActivity_ViewBinding(final FenLIuZhiCYDWOneActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
        target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'mTvSousuo' and method 'onViewClicked'");
        target.mTvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'mTvSousuo'", TextView.class);
        view2131298545 = view;
        // The debouncing listener ignores further taps until the current click has been handled,
        // so rapid taps run one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FenLIuZhiCYDWOneActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleviewLv = null;
        target.mEdt = null;
        target.mTvSousuo = null;
        target.mImgNodata = null;

        // The kept reference is needed here because target.mTvSousuo has just been set to null.
        view2131298545.setOnClickListener(null);
        view2131298545 = null;
    }
}
