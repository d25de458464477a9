/*
 * Connects WanShanXinXiDYBActivity to its layout. The back icon, clear icon and code button get
 * debouncing listeners that forward to onViewClicked, while the two text views and the number
 * field are only looked up and stored. unbind sets every bound field on the activity to null and
 * removes the three listeners. The description strings appear only in errors raised when a
 * required view is missing or has the wrong type.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class WanShanXinXiDYBActivity_ViewBinding implements Unbinder {
    private WanShanXinXiDYBActivity target;

    /**
     * Held so that unbind can detach the listeners from the same view objects.
     */
    private View mImgFanhuiView;
    private View mImgChanchuView;
    private View mBtYanzhengmaView;

    public WanShanXinXiDYBActivity_ViewBinding(WanShanXinXiDYBActivity target) {
        // Uses the window's decor view as the search root when no source is given.
        this(target, target.getWindow().getDecorView());
    }

    public WanShanXinXiDYBActivity_ViewBinding(final WanShanXinXiDYBActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
        target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
        mImgFanhuiView = view;
        // Rapid repeated taps are collapsed into one call of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'mTvTxt'", TextView.class);
        // The number field has no listener; the activity reads it directly when the code button is
        // pressed.
        target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_chanchu, "field 'mImgChanchu' and method 'onViewClicked'");
        target.mImgChanchu = Utils.castView(view, R.id.img_chanchu, "field 'mImgChanchu'", ImageView.class);
        mImgChanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTxts = Utils.findRequiredViewAsType(source, R.id.tv_txts, "field 'mTvTxts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'mBtYanzhengma' and method 'onViewClicked'");
        target.mBtYanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'mBtYanzhengma'", Button.class);
        mBtYanzhengmaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WanShanXinXiDYBActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFanhui = null;
        target.mTvTxt = null;
        target.mEdtTel = null;
        target.mImgChanchu = null;
        target.mTvTxts = null;
        target.mBtYanzhengma = null;

        // The listeners are removed so these views no longer point back at the activity.
        mImgFanhuiView.setOnClickListener(null);
        mImgFanhuiView = null;
        mImgChanchuView.setOnClickListener(null);
        mImgChanchuView = null;
        mBtYanzhengmaView.setOnClickListener(null);
        mBtYanzhengmaView = null;
    }
}
