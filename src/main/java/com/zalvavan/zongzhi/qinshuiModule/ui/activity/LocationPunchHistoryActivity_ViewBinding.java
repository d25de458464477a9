/*
 * Binds LocationPunchHistoryActivity's history list, its refresh layout and the no-data view, and
 * releases them in unbind. The activity's layout must contain all three ids with these view types.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class LocationPunchHistoryActivity_ViewBinding implements Unbinder {
  private LocationPunchHistoryActivity target;

  @UiThread
  public LocationPunchHistoryActivity_ViewBinding(LocationPunchHistoryActivity target) {
    // Roots the search at the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationPunchHistoryActivity_ViewBinding(final LocationPunchHistoryActivity target, View source) {
    this.target = target;

    // Field and id names differ here: recordListView is bound to rv_location_punch_history_list.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.rv_location_punch_history_list, "field 'recordListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_location_punch_history_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.rl_location_punch_history_no_data_view, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocationPunchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.recordListView = null;
    target.mRefreshLayout = null;
    target.noDataView = null;
  }
}
