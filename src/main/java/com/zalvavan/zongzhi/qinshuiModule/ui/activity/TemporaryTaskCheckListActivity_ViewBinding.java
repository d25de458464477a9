/*
 * Binds the refresh layout, empty-state RelativeLayout and record RecyclerView of a
 * TemporaryTaskCheckListActivity from its layout and nulls them on unbind. No clicks are wired
 * here.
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

public class TemporaryTaskCheckListActivity_ViewBinding implements Unbinder {
  private TemporaryTaskCheckListActivity target;

  @UiThread
  public TemporaryTaskCheckListActivity_ViewBinding(TemporaryTaskCheckListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryTaskCheckListActivity_ViewBinding(final TemporaryTaskCheckListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    // Despite its ID, record_listView must be a RecyclerView in the layout; any other widget type
    // fails the type check with this field name.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_listView, "field 'recordListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TemporaryTaskCheckListActivity target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.noDataView = null;
    target.recordListView = null;
  }
}
