/*
 * Fills the tab bar and list fields of a ChooseMaoDunActivity from its layout, and clears them
 * again on unbind.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ChooseMaoDunActivity_ViewBinding implements Unbinder {
  private ChooseMaoDunActivity target;

  public ChooseMaoDunActivity_ViewBinding(ChooseMaoDunActivity target) {
    // Needs the content view set first, as lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMaoDunActivity_ViewBinding(ChooseMaoDunActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws instead of leaving the field null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMaoDunActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
