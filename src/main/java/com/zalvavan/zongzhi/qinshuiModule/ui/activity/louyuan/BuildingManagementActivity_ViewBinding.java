/*
 * Finds the tab strip and the pager by id, stores them in BuildingManagementActivity's fields, and
 * sets those fields back to null on unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalvavan.zongzhi.R;

public class BuildingManagementActivity_ViewBinding implements Unbinder {
  private BuildingManagementActivity target;

  public BuildingManagementActivity_ViewBinding(BuildingManagementActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuildingManagementActivity_ViewBinding(BuildingManagementActivity target, View source) {
    this.target = target;

    target.tabLayoutFather = Utils.findRequiredViewAsType(source, R.id.tabLayout_father, "field 'tabLayoutFather'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BuildingManagementActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutFather = null;
    target.mViewPager = null;
  }
}
