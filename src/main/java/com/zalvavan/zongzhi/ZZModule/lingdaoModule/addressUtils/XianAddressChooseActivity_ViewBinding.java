/*
 * Finds the activity's list and tab views in a root view, assigns them to its fields, and nulls
 * those fields on unbind.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XianAddressChooseActivity_ViewBinding implements Unbinder {
  private XianAddressChooseActivity target;

  public XianAddressChooseActivity_ViewBinding(XianAddressChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XianAddressChooseActivity_ViewBinding(XianAddressChooseActivity target, View source) {
    this.target = target;

    // This layout is looked up by the ids rv_list and mTabLayout, unlike the rvList and tabLayout
    // ids used for the other address screens; a missing id throws during binding.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    XianAddressChooseActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mTabLayout = null;
  }
}
