/*
 * Looks up each of the detail fragment's five text views by id in the inflated layout, assigns
 * them to its fields, and sets them back to null on unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class LiuShouShowFragment_ViewBinding implements Unbinder {
  private LiuShouShowFragment target;

  public LiuShouShowFragment_ViewBinding(LiuShouShowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not a TextView, so a layout
    // change shows up here, at bind time.
    target.txtLsry = Utils.findRequiredViewAsType(source, R.id.txt_lsry, "field 'txtLsry'", TextView.class);
    target.liushouXingming = Utils.findRequiredViewAsType(source, R.id.liushou_xingming, "field 'liushouXingming'", TextView.class);
    target.liushouPhone = Utils.findRequiredViewAsType(source, R.id.liushou_phone, "field 'liushouPhone'", TextView.class);
    target.liushouShenfenzheng = Utils.findRequiredViewAsType(source, R.id.liushou_shenfenzheng, "field 'liushouShenfenzheng'", TextView.class);
    target.liushouJiatingshouru = Utils.findRequiredViewAsType(source, R.id.liushou_jiatingshouru, "field 'liushouJiatingshouru'", TextView.class);
  }

  @Override
  public void unbind() {
    LiuShouShowFragment target = this.target;
    // Unbinding works once: target is nulled first, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLsry = null;
    target.liushouXingming = null;
    target.liushouPhone = null;
    target.liushouShenfenzheng = null;
    target.liushouJiatingshouru = null;
  }
}
