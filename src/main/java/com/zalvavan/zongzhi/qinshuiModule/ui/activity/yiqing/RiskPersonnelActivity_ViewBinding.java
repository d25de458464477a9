/*
 * Binds the refresh layout, the no-data placeholder and the list of a RiskPersonnelActivity to its
 * fields, and nulls them on unbind. Lookups run in the window's decor view unless a root is
 * passed. A missing id or a wrong view type throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class RiskPersonnelActivity_ViewBinding implements Unbinder {
  private RiskPersonnelActivity target;

  public RiskPersonnelActivity_ViewBinding(RiskPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskPersonnelActivity_ViewBinding(RiskPersonnelActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    // The list's id here is recycleview_lv, not the recycle_lv used for the monitoring screen's
    // list.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RiskPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mImgNodata = null;
    target.mRecycleviewLv = null;
  }
}
