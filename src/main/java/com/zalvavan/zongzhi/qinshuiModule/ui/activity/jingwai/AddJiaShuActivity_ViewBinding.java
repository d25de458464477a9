/*
 * Connects the activity's fields to views in its layout by id and routes clicks on the two
 * selector rows and the add button to onViewClicked. The one-argument constructor searches the
 * window's decor view. findRequiredView throws when an id is missing, so the layout must contain
 * every view listed. unbind clears the fields and click listeners and may only run once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class AddJiaShuActivity_ViewBinding implements Unbinder {
  private AddJiaShuActivity target;

  /**
   * References to the three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297378;

  private View view2131297399;

  private View view2131296412;

  public AddJiaShuActivity_ViewBinding(AddJiaShuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddJiaShuActivity_ViewBinding(final AddJiaShuActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'mTvGx'", TextView.class);
    // The same lookup both fills the field and registers the click handler.
    view = Utils.findRequiredView(source, R.id.ll_gx, "field 'mLlGx' and method 'onViewClicked'");
    target.mLlGx = Utils.castView(view, R.id.ll_gx, "field 'mLlGx'", LinearLayout.class);
    view2131297378 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditJsName = Utils.findRequiredViewAsType(source, R.id.edit_js_name, "field 'mEditJsName'", EditText.class);
    target.mTvJsXl = Utils.findRequiredViewAsType(source, R.id.tv_js_xl, "field 'mTvJsXl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_js_xl, "field 'mLlJsXl' and method 'onViewClicked'");
    target.mLlJsXl = Utils.castView(view, R.id.ll_js_xl, "field 'mLlJsXl'", LinearLayout.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditJsNl = Utils.findRequiredViewAsType(source, R.id.edit_js_nl, "field 'mEditJsNl'", EditText.class);
    target.mEditJsGzdw = Utils.findRequiredViewAsType(source, R.id.edit_js_gzdw, "field 'mEditJsGzdw'", EditText.class);
    target.mEditJsPhone = Utils.findRequiredViewAsType(source, R.id.edit_js_phone, "field 'mEditJsPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_js, "field 'mBtnAddJs' and method 'onViewClicked'");
    target.mBtnAddJs = Utils.castView(view, R.id.btn_add_js, "field 'mBtnAddJs'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGatModule = Utils.findRequiredViewAsType(source, R.id.ll_gat_module, "field 'mLlGatModule'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddJiaShuActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGx = null;
    target.mLlGx = null;
    target.mEditJsName = null;
    target.mTvJsXl = null;
    target.mLlJsXl = null;
    target.mEditJsNl = null;
    target.mEditJsGzdw = null;
    target.mEditJsPhone = null;
    target.mBtnAddJs = null;
    target.mLlGatModule = null;

    // Detaching the listeners drops their references to the activity.
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
