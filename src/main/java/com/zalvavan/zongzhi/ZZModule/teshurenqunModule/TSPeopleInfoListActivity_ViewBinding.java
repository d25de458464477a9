/*
 * Finds six views of TSPeopleInfoListActivity by id and stores them in its fields: the toolbar,
 * its centre title, its right-hand text and image, the tab strip and the pager. These are the same
 * ids TSPeopleInfoActivity_ViewBinding uses. The one-argument constructor reads the window's decor
 * view, so it must run after the layout is set. unbind clears all six fields.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.R;

public class TSPeopleInfoListActivity_ViewBinding implements Unbinder {
  private TSPeopleInfoListActivity target;

  public TSPeopleInfoListActivity_ViewBinding(TSPeopleInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TSPeopleInfoListActivity_ViewBinding(TSPeopleInfoListActivity target, View source) {
    this.target = target;

    // Lookups run in order, and one that fails on a missing id or a wrong type throws before the
    // later fields are assigned.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.idToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'idToolBar'", Toolbar.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TSPeopleInfoListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.rightImg = null;
    target.centerText = null;
    target.idToolBar = null;
    target.tl1 = null;
    target.vp = null;
  }
}
