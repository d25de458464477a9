/*
 * Binds the refresh layout, the list and the map view of a PointReportingActivity into its fields,
 * and nulls them on unbind. The one-argument constructor looks them up in the window's decor view,
 * and unbind can run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class PointReportingActivity_ViewBinding implements Unbinder {
  private PointReportingActivity target;

  public PointReportingActivity_ViewBinding(PointReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointReportingActivity_ViewBinding(PointReportingActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The map view is required like the others, so a layout without it makes this constructor
    // throw.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PointReportingActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mapView = null;
  }
}
