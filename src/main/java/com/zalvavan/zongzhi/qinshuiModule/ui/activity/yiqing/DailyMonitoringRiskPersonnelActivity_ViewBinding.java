/*
 * Binds DailyMonitoringRiskPersonnelActivity's list, no-data container and refresh layout to the
 * views with those ids, and nulls the three fields in unbind. When only the activity is given, it
 * searches the window decor view. A missing id or a view of another type fails at bind time,
 * naming the field.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class DailyMonitoringRiskPersonnelActivity_ViewBinding implements Unbinder {
  private DailyMonitoringRiskPersonnelActivity target;

  public DailyMonitoringRiskPersonnelActivity_ViewBinding(DailyMonitoringRiskPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyMonitoringRiskPersonnelActivity_ViewBinding(DailyMonitoringRiskPersonnelActivity target, View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyMonitoringRiskPersonnelActivity target = this.target;
    // A second unbind throws instead of passing silently, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mImgNodata = null;
    target.mRefreshLayout = null;
  }
}
