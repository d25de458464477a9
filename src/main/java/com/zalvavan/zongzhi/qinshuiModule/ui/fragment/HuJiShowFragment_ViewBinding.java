/*
 * Wires the five text-view fields of HuJiShowFragment to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class HuJiShowFragment_ViewBinding implements Unbinder {
  private HuJiShowFragment target;

  public HuJiShowFragment_ViewBinding(HuJiShowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.hujiShenfenzheng = Utils.findRequiredViewAsType(source, R.id.huji_shenfenzheng, "field 'hujiShenfenzheng'", TextView.class);
    target.hujiGuanxi = Utils.findRequiredViewAsType(source, R.id.huji_guanxi, "field 'hujiGuanxi'", TextView.class);
    target.hujiHubian = Utils.findRequiredViewAsType(source, R.id.huji_hubian, "field 'hujiHubian'", TextView.class);
    target.hujiName = Utils.findRequiredViewAsType(source, R.id.huji_name, "field 'hujiName'", TextView.class);
    target.hujiPhone = Utils.findRequiredViewAsType(source, R.id.huji_phone, "field 'hujiPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    HuJiShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.hujiShenfenzheng = null;
    target.hujiGuanxi = null;
    target.hujiHubian = null;
    target.hujiName = null;
    target.hujiPhone = null;
  }
}
