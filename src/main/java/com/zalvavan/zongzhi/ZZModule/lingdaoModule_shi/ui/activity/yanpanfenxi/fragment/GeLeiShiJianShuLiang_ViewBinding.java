/*
 * Fills GeLeiShiJianShuLiang's five ring views and five count TextViews from an inflated layout,
 * and clears them again. The constructor, which ButterKnife.bind reaches, looks up each view by id
 * and assigns it to the matching field of the target. unbind nulls the same ten fields and drops
 * the target reference, so each binding can be released only once.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView;

public class GeLeiShiJianShuLiang_ViewBinding implements Unbinder {
  private GeLeiShiJianShuLiang target;

  @UiThread
  public GeLeiShiJianShuLiang_ViewBinding(GeLeiShiJianShuLiang target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an exception quoting the given field description when the id
    // is missing from the layout or the view has a different type. A layout change therefore fails
    // at bind time instead of leaving a null field behind.
    target.rp1 = Utils.findRequiredViewAsType(source, R.id.rp1, "field 'rp1'", RingProgressView.class);
    target.rp2 = Utils.findRequiredViewAsType(source, R.id.rp2, "field 'rp2'", RingProgressView.class);
    target.rp3 = Utils.findRequiredViewAsType(source, R.id.rp3, "field 'rp3'", RingProgressView.class);
    target.rp4 = Utils.findRequiredViewAsType(source, R.id.rp4, "field 'rp4'", RingProgressView.class);
    target.rp5 = Utils.findRequiredViewAsType(source, R.id.rp5, "field 'rp5'", RingProgressView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeLeiShiJianShuLiang target = this.target;
    // Setting target to null before clearing the fields makes a second unbind fail at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rp1 = null;
    target.rp2 = null;
    target.rp3 = null;
    target.rp4 = null;
    target.rp5 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
  }
}
