/*
 * Wires WanShanXinXiDEBActivity to its layout. Each bound view is looked up by id in the source
 * view and stored in the activity's field. The back icon, next button and resend label get
 * debouncing listeners that forward to onViewClicked. unbind clears the fields and listeners. The
 * description strings only appear in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.util.VerifyCodeView;

public class WanShanXinXiDEBActivity_ViewBinding implements Unbinder {
    private WanShanXinXiDEBActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners after the target is
     * gone.
     */
    private View mImgFanhuiView;
    private View mBtnXiayibuView;
    private View mTvFasongView;

    public WanShanXinXiDEBActivity_ViewBinding(WanShanXinXiDEBActivity target) {
        // Without an explicit source, views are searched for in the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WanShanXinXiDEBActivity_ViewBinding(final WanShanXinXiDEBActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
        target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
        mImgFanhuiView = view;
        // The debouncing listener drops further clicks until the main thread has gone round once
        // more, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call.
        target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
        view = Utils.findRequiredView(source, R.id.btn_xiayibu, "field 'mBtnXiayibu' and method 'onViewClicked'");
        target.mBtnXiayibu = Utils.castView(view, R.id.btn_xiayibu, "field 'mBtnXiayibu'", Button.class);
        mBtnXiayibuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'mTvFasong' and method 'onViewClicked'");
        target.mTvFasong = Utils.castView(view, R.id.tv_fasong, "field 'mTvFasong'", TextView.class);
        mTvFasongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WanShanXinXiDEBActivity target = this.target;
        // A second unbind throws, since target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFanhui = null;
        target.mVerifyCodeView = null;
        target.mBtnXiayibu = null;
        target.mTvTel = null;
        target.mTvFasong = null;

        mImgFanhuiView.setOnClickListener(null);
        mImgFanhuiView = null;
        mBtnXiayibuView.setOnClickListener(null);
        mBtnXiayibuView = null;
        mTvFasongView.setOnClickListener(null);
        mTvFasongView = null;
    }
}
