/*
 * Generated view binding that fills the activity's four view fields from the inflated layout and
 * routes taps on the search button to onViewClicked. Binding happens once, in the constructor;
 * unbind clears those fields and the click listener and may be called only once.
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

public class ZhiPaiZhiXJCYDWActivity_ViewBinding implements Unbinder {
    private ZhiPaiZhiXJCYDWActivity target;
    private View tvSousuoView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set; onCreate
     * calls setContentView before ButterKnife.bind.
     */
    public ZhiPaiZhiXJCYDWActivity_ViewBinding(ZhiPaiZhiXJCYDWActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhiPaiZhiXJCYDWActivity_ViewBinding(final ZhiPaiZhiXJCYDWActivity target, View source) {
        this.target = target;
        target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
        target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
        // The search view is kept in tvSousuoView so unbind can detach its listener. The
        // debouncing listener ignores a second tap delivered right after the first.
        View view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'mTvSousuo' and method 'onViewClicked'");
        target.mTvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'mTvSousuo'", TextView.class);
        this.tvSousuoView = view;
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
        ZhiPaiZhiXJCYDWActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mRecycleviewLv = null;
            target.mEdt = null;
            target.mTvSousuo = null;
            target.mImgNodata = null;
            this.tvSousuoView.setOnClickListener(null);
            this.tvSousuoView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
