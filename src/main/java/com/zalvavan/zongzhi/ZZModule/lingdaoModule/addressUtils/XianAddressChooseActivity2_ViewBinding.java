/*
 * Looks up the activity's list and tab views by id in a root view and stores them in its fields,
 * then clears those fields again on unbind.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XianAddressChooseActivity2_ViewBinding implements Unbinder {
  private XianAddressChooseActivity2 target;

  public XianAddressChooseActivity2_ViewBinding(XianAddressChooseActivity2 target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XianAddressChooseActivity2_ViewBinding(XianAddressChooseActivity2 target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    XianAddressChooseActivity2 target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mTabLayout = null;
  }
}
