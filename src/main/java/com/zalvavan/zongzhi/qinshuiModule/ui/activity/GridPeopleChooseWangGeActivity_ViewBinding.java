/*
 * Binds the tab layout and list of GridPeopleChooseWangGeActivity from the view tree and clears
 * them in unbind. Each lookup is required, so a missing id or a view of the wrong type fails while
 * the activity is being bound.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class GridPeopleChooseWangGeActivity_ViewBinding implements Unbinder {
  private GridPeopleChooseWangGeActivity target;

  @UiThread
  public GridPeopleChooseWangGeActivity_ViewBinding(GridPeopleChooseWangGeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridPeopleChooseWangGeActivity_ViewBinding(final GridPeopleChooseWangGeActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridPeopleChooseWangGeActivity target = this.target;
    // target is nulled before the fields, so a second call throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
