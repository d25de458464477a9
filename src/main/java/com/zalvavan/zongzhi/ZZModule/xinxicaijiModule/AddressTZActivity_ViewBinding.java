/*
 * Binds the tab layout and list views of an AddressTZActivity from a view tree, using the window's
 * decor view when no source view is given. Unbinding nulls both fields and can happen only once.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class AddressTZActivity_ViewBinding implements Unbinder {
  private AddressTZActivity target;

  public AddressTZActivity_ViewBinding(AddressTZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressTZActivity_ViewBinding(AddressTZActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tlTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressTZActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRvList = null;
  }
}
