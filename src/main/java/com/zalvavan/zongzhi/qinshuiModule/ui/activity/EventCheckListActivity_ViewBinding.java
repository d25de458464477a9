/*
 * Connects EventCheckListActivity's record list, no-data view and refresh layout to their views
 * under the window or a given root, and clears them on unbind.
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

public class EventCheckListActivity_ViewBinding implements Unbinder {
  private EventCheckListActivity target;

  @UiThread
  public EventCheckListActivity_ViewBinding(EventCheckListActivity target) {
    // Defaults the root to the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventCheckListActivity_ViewBinding(final EventCheckListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_listview, "field 'recordListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventCheckListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
