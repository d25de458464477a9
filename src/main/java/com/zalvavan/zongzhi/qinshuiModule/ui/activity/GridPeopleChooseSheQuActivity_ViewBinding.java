/*
 * Connects GridPeopleChooseSheQuActivity's tab layout and list to their views, and clears both on
 * unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class GridPeopleChooseSheQuActivity_ViewBinding implements Unbinder {
  private GridPeopleChooseSheQuActivity target;

  @UiThread
  public GridPeopleChooseSheQuActivity_ViewBinding(GridPeopleChooseSheQuActivity target) {
    // Uses the decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridPeopleChooseSheQuActivity_ViewBinding(final GridPeopleChooseSheQuActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, naming the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridPeopleChooseSheQuActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
