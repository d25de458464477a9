/*
 * Binds the activity's reason field and submit button by view id and sends button clicks through a
 * debouncing listener to the activity's `onClick`. `unbind` clears both fields and the listener,
 * and throws if it is called a second time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class FanZhaUnAcceptActivity_ViewBinding implements Unbinder {
  private FanZhaUnAcceptActivity target;

  private View btnShangBaoView;

  public FanZhaUnAcceptActivity_ViewBinding(FanZhaUnAcceptActivity target) {
    // Uses the window's decor view as the root for the lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FanZhaUnAcceptActivity_ViewBinding(final FanZhaUnAcceptActivity target, View source) {
    this.target = target;

    target.mEdtShuoming = Utils.findRequiredViewAsType(source, R.id.edt_shuoming, "field 'mEdtShuoming'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_shangBao, "field 'mBtnShangBao' and method 'onClick'");
    target.mBtnShangBao = Utils.castView(view, R.id.btn_shangBao, "field 'mBtnShangBao'", Button.class);
    btnShangBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FanZhaUnAcceptActivity target = this.target;
    // A null target means `unbind` already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtShuoming = null;
    target.mBtnShangBao = null;

    btnShangBaoView.setOnClickListener(null);
    btnShangBaoView = null;
  }
}
