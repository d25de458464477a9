/*
 * Wires ZhaoHuiMiMaDEBActivity to its layout: it looks up the views by id, stores them in the
 * annotated fields, and sends clicks on the back image, the next button and the resend label to
 * onViewClicked. unbind undoes all of this once.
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

public class ZhaoHuiMiMaDEBActivity_ViewBinding implements Unbinder {
  private ZhaoHuiMiMaDEBActivity target;

  private View imgFanhuiView;
  private View btnXiayibuView;
  private View tvFasongView;

  public ZhaoHuiMiMaDEBActivity_ViewBinding(ZhaoHuiMiMaDEBActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoHuiMiMaDEBActivity_ViewBinding(final ZhaoHuiMiMaDEBActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    imgFanhuiView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by type only; this view gets no click listener.
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_xiayibu, "field 'mBtnXiayibu' and method 'onViewClicked'");
    target.mBtnXiayibu = Utils.castView(view, R.id.btn_xiayibu, "field 'mBtnXiayibu'", Button.class);
    btnXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'mTvFasong' and method 'onViewClicked'");
    target.mTvFasong = Utils.castView(view, R.id.tv_fasong, "field 'mTvFasong'", TextView.class);
    tvFasongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuiMiMaDEBActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFanhui = null;
    target.mVerifyCodeView = null;
    target.mBtnXiayibu = null;
    target.mTvTel = null;
    target.mTvFasong = null;

    // Clearing the listeners stops the views from holding on to the activity through the anonymous
    // callbacks.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    btnXiayibuView.setOnClickListener(null);
    btnXiayibuView = null;
    tvFasongView.setOnClickListener(null);
    tvFasongView = null;
  }
}
