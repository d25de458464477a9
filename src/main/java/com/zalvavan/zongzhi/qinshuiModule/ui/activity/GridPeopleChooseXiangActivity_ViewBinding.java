/*
 * Looks up GridPeopleChooseXiangActivity's list (id rv_list) and tab layout in a view tree, stores
 * them in the activity's fields, and nulls those fields in unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class GridPeopleChooseXiangActivity_ViewBinding implements Unbinder {
  private GridPeopleChooseXiangActivity target;

  @UiThread
  public GridPeopleChooseXiangActivity_ViewBinding(GridPeopleChooseXiangActivity target) {
    // Searching from the decor view covers the whole window, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridPeopleChooseXiangActivity_ViewBinding(final GridPeopleChooseXiangActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GridPeopleChooseXiangActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mTabLayout = null;
  }
}
