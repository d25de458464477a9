/*
 * Binds the list and refresh layout of PartyOrganizationSelectActivity to its fields and clears
 * them on unbind. No click handlers are attached here.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class PartyOrganizationSelectActivity_ViewBinding implements Unbinder {
  private PartyOrganizationSelectActivity target;

  public PartyOrganizationSelectActivity_ViewBinding(PartyOrganizationSelectActivity target) {
    // Takes the window's decor view as the root, so the views are found only once the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  public PartyOrganizationSelectActivity_ViewBinding(PartyOrganizationSelectActivity target, View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartyOrganizationSelectActivity target = this.target;
    // Target is nulled first, so a repeat call throws instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
  }
}
