/*
 * Puts the views of a JieGuoFanKuiActivity's layout into the activity's fields and sends taps on
 * the report button to its onViewClicked; unbind undoes both. The constructor looks up each view
 * by ID under the given root and throws if one is missing or has the wrong type, so the layout
 * must contain all seven IDs. The button view is also kept in a private field so unbind can still
 * remove its listener after the activity fields are cleared.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class JieGuoFanKuiActivity_ViewBinding implements Unbinder {
    private JieGuoFanKuiActivity target;

    /**
     * Kept apart from target.mBtnShangBao because unbind nulls that field before it removes the
     * listener, and this is the reference it uses.
     */
    private View btnShangBaoView;

    public JieGuoFanKuiActivity_ViewBinding(JieGuoFanKuiActivity target) {
        // Searches from the window's decor view, so this form only works after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public JieGuoFanKuiActivity_ViewBinding(final JieGuoFanKuiActivity target, View source) {
        this.target = target;

        target.mEdtShuoming = Utils.findRequiredViewAsType(source, R.id.edt_shuoming, "field 'mEdtShuoming'", EditText.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        target.mRelJiean = Utils.findRequiredViewAsType(source, R.id.rel_jiean, "field 'mRelJiean'", RelativeLayout.class);
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
        target.mTupianRelativelayout = Utils.findRequiredViewAsType(source, R.id.tupian_relativelayout, "field 'mTupianRelativelayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_shangBao, "field 'mBtnShangBao' and method 'onViewClicked'");
        target.mBtnShangBao = Utils.castView(view, R.id.btn_shangBao, "field 'mBtnShangBao'", Button.class);
        btnShangBaoView = view;
        // Debounced listener: repeat taps that come in right after a delivered click are dropped
        // instead of calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinDaibanShangbao = Utils.findRequiredViewAsType(source, R.id.lin_daiban_shangbao, "field 'mLinDaibanShangbao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JieGuoFanKuiActivity target = this.target;
        // target is nulled by the first call, so a second unbind throws here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtShuoming = null;
        target.mRg = null;
        target.mRelJiean = null;
        target.mGridview = null;
        target.mTupianRelativelayout = null;
        target.mBtnShangBao = null;
        target.mLinDaibanShangbao = null;

        btnShangBaoView.setOnClickListener(null);
        btnShangBaoView = null;
    }
}
