/*
 * Connects SJShenSUActivity's edt and sure fields to views in the layout, routes clicks on sure to
 * onViewClicked, and undoes all of this in unbind.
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

public class SJShenSUActivity_ViewBinding implements Unbinder {
  private SJShenSUActivity target;

  private View sureView;

  @UiThread
  public SJShenSUActivity_ViewBinding(SJShenSUActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJShenSUActivity_ViewBinding(final SJShenSUActivity target, View source) {
    this.target = target;

    View view;
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, guarding against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SJShenSUActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.sure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
