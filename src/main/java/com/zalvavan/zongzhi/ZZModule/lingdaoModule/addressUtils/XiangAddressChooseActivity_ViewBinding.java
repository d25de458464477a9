/*
 * Looks up the list and tab views by id under a root view, stores them in the activity, and clears
 * them on unbind.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XiangAddressChooseActivity_ViewBinding implements Unbinder {
  private XiangAddressChooseActivity target;

  public XiangAddressChooseActivity_ViewBinding(XiangAddressChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiangAddressChooseActivity_ViewBinding(XiangAddressChooseActivity target, View source) {
    // target is kept only so unbind can null the same fields later; it is cleared there so a
    // repeat call throws.
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    XiangAddressChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rvList = null;
    target.mTabLayout = null;
  }
}
