/*
 * Binds TemporaryTaskActivity's RecyclerView, refresh layout and empty-state RelativeLayout by ID
 * when constructed and nulls the same fields in unbind. It attaches no click handlers.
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

public class TemporaryTaskActivity_ViewBinding implements Unbinder {
  private TemporaryTaskActivity target;

  @UiThread
  public TemporaryTaskActivity_ViewBinding(TemporaryTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryTaskActivity_ViewBinding(final TemporaryTaskActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_temporary_task, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TemporaryTaskActivity target = this.target;
    // Clearing this.target first makes a repeated unbind hit the check above and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
