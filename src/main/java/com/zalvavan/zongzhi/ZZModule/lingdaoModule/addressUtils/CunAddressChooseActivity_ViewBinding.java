/*
 * Finds the list and tab bar of a CunAddressChooseActivity in its layout and stores them in its
 * fields; unbind clears them.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CunAddressChooseActivity_ViewBinding implements Unbinder {
  private CunAddressChooseActivity target;

  public CunAddressChooseActivity_ViewBinding(CunAddressChooseActivity target) {
    // The decor view root means the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CunAddressChooseActivity_ViewBinding(CunAddressChooseActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // mTabLayout is the tab bar whose tabs the row click handler renames and selects.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CunAddressChooseActivity target = this.target;
    // Refuses to unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mTabLayout = null;
  }
}
