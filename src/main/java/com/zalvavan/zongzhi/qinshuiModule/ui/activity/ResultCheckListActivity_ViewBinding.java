/*
 * Looks up the record list, its pull-to-refresh container and the empty-state view in a
 * ResultCheckListActivity's layout and stores them on the activity's fields. unbind clears those
 * fields again. The lookups run in the constructor, so it must be created after the layout is set,
 * and unbind may be called only once.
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

public class ResultCheckListActivity_ViewBinding implements Unbinder {
  private ResultCheckListActivity target;

  @UiThread
  public ResultCheckListActivity_ViewBinding(ResultCheckListActivity target) {
    // Uses the window's decor view as the search root, so each ID is looked for across the whole
    // activity layout rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultCheckListActivity_ViewBinding(final ResultCheckListActivity target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'recordListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResultCheckListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
