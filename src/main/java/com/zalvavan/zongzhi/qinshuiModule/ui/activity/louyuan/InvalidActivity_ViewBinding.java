/*
 * Binds the invalid screen's description field and its submit button, and routes taps on the
 * button to the activity's onClick. unbind clears both fields and detaches the listener, throwing
 * if called twice.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class InvalidActivity_ViewBinding implements Unbinder {
  private InvalidActivity target;

  private View btnPingjiaView;

  public InvalidActivity_ViewBinding(InvalidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvalidActivity_ViewBinding(final InvalidActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtMiaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'mEdtMiaoshu'", EditText.class);
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'mBtnPingjia' and method 'onClick'");
    target.mBtnPingjia = Utils.castView(view, R.id.btn_pingjia, "field 'mBtnPingjia'", Button.class);
    btnPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, as this is the only bound click.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvalidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMiaoshu = null;
    target.mBtnPingjia = null;

    btnPingjiaView.setOnClickListener(null);
    btnPingjiaView = null;
  }
}
