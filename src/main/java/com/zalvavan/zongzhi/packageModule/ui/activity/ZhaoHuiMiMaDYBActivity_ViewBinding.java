/*
 * Wires the activity's layout into ZhaoHuiMiMaDYBActivity: the constructor fills the three view
 * fields by id and attaches debounced click listeners to three views, all forwarding to
 * onViewClicked. The clickable views are kept in private fields so unbind can later detach their
 * listeners and clear every reference it set.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ZhaoHuiMiMaDYBActivity_ViewBinding implements Unbinder {
    private ZhaoHuiMiMaDYBActivity target;

    private View viewBtYanzhengma;
    private View viewImgChanchu;
    private View viewImgFanhui;

    public ZhaoHuiMiMaDYBActivity_ViewBinding(ZhaoHuiMiMaDYBActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiMiMaDYBActivity_ViewBinding(final ZhaoHuiMiMaDYBActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when an id is missing from the layout or the view
        // has the wrong type.
        target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'mBtYanzhengma' and method 'onViewClicked'");
        target.mBtYanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'mBtYanzhengma'", Button.class);
        // Kept only so unbind can remove this listener later.
        viewBtYanzhengma = view;
        // Debounced so a quick repeat tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTxts = Utils.findRequiredViewAsType(source, R.id.tv_txts, "field 'mTvTxts'", TextView.class);
        // The clear and back images get listeners but no activity field.
        view = Utils.findRequiredView(source, R.id.img_chanchu, "method 'onViewClicked'");
        viewImgChanchu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
        viewImgFanhui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZhaoHuiMiMaDYBActivity target = this.target;
        // Clearing target first makes a second unbind call detectable, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtTel = null;
        target.mBtYanzhengma = null;
        target.mTvTxts = null;

        // Detaching listeners stops the views from holding the activity through the anonymous
        // classes.
        viewBtYanzhengma.setOnClickListener(null);
        viewBtYanzhengma = null;
        viewImgChanchu.setOnClickListener(null);
        viewImgChanchu = null;
        viewImgFanhui.setOnClickListener(null);
        viewImgFanhui = null;
    }
}
