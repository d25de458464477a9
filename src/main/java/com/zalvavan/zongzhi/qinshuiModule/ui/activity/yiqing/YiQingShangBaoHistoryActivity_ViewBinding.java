/*
 * Binds the refresh layout, the record list and the no-data view of YiQingShangBaoHistoryActivity.
 * For each field it picks between two ids, depending on which one the inflated layout contains.
 * unbind nulls the three fields and may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class YiQingShangBaoHistoryActivity_ViewBinding implements Unbinder {
  private YiQingShangBaoHistoryActivity target;

  public YiQingShangBaoHistoryActivity_ViewBinding(YiQingShangBaoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YiQingShangBaoHistoryActivity_ViewBinding(YiQingShangBaoHistoryActivity target, View source) {
    this.target = target;

    // Each id is resolved before the required lookup. When neither id is present, the shared id is
    // passed on, and the lookup throws and names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, id(source, R.id.refreshLayout, R.id.srl_location_punch_history_refresh), "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recordListView = Utils.findRequiredViewAsType(source, id(source, R.id.recyclerView, R.id.rv_location_punch_history_list), "field 'recordListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, id(source, R.id.noDataView, R.id.rl_location_punch_history_no_data_view), "field 'noDataView'", RelativeLayout.class);
  }

  /**
   * The screen shows the layout of the location punch history (activity_location_punch_history),
   * whose views carry that screen's ids: the annotated id where the layout has it, else the
   * shared layout's id of the same view.
   */
  private static int id(View source, int annotated, int shared) {
    // The annotated id wins whenever both are present, because it is checked first. For example, a
    // layout holding R.id.recyclerView binds that view even if rv_location_punch_history_list also
    // exists.
    return source.findViewById(annotated) != null ? annotated : shared;
  }

  @Override
  public void unbind() {
    YiQingShangBaoHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recordListView = null;
    target.noDataView = null;
  }
}
