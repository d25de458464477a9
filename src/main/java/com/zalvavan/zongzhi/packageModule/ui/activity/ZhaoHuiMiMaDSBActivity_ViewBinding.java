/*
 * Wires ZhaoHuiMiMaDSBActivity to its layout: it stores the password field and eye image in their
 * fields and sends clicks on the eye image, back image and confirm button to onViewClicked. The
 * back image and confirm button get listeners only, with no fields set.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ZhaoHuiMiMaDSBActivity_ViewBinding implements Unbinder {
  private ZhaoHuiMiMaDSBActivity target;

  private View imgPwdView;
  private View imgFanhuiView;
  private View btSureView;

  public ZhaoHuiMiMaDSBActivity_ViewBinding(ZhaoHuiMiMaDSBActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoHuiMiMaDSBActivity_ViewBinding(final ZhaoHuiMiMaDSBActivity target, View source) {
    this.target = target;

    View view;
    // Looked up by type with no click handling; a missing id fails here with the given
    // description.
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwd, "field 'mImgPwd' and method 'onViewClicked'");
    target.mImgPwd = Utils.castView(view, R.id.img_pwd, "field 'mImgPwd'", ImageView.class);
    imgPwdView = view;
    // The debouncing listener ignores clicks that arrive before the previous one's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    imgFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuiMiMaDSBActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPwd = null;
    target.mImgPwd = null;

    // Each listener is removed and the reference dropped, so the views no longer point back to the
    // activity.
    imgPwdView.setOnClickListener(null);
    imgPwdView = null;
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
