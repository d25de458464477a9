/*
 * Attaches WithdrawActivity's edt and sure fields to their views, sends clicks on sure to
 * onViewClicked, and releases them again in unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View sureView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw when the id is missing from the source, so a layout without
    // edt or sure fails at bind time rather than later.
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes a repeated unbind hit the exception above.
    this.target = null;

    target.edt = null;
    target.sure = null;

    // Removing the listener drops its reference to the activity held through the final target.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
