/*
 * Connects FloorListActivity's list, no-data view and refresh layout to their views, and clears
 * the references on unbind.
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

public class FloorListActivity_ViewBinding implements Unbinder {
  private FloorListActivity target;

  @UiThread
  public FloorListActivity_ViewBinding(FloorListActivity target) {
    // Lookups start from the decor view, which needs the content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorListActivity_ViewBinding(final FloorListActivity target, View source) {
    this.target = target;

    // The field recordListView is filled from the view with id recycler_view.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recordListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FloorListActivity target = this.target;
    // Unbinding is allowed once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
