/*
 * Fills in the RecyclerView and SmartRefreshLayout fields of a TemporaryMissionDetailActivity from
 * its layout and clears them on unbind. No click handlers are attached.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

/**
 * The list views TemporaryMissionDetailActivity looks up by their field names (the class binds them without
 * annotations): the list, its refresh layout.
 */
public class TemporaryMissionDetailActivity_ViewBinding implements Unbinder {
  private TemporaryMissionDetailActivity target;

  @UiThread
  public TemporaryMissionDetailActivity_ViewBinding(TemporaryMissionDetailActivity target) {
    // The one-argument form searches from the decor view, so it must run after the activity's
    // content view is set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryMissionDetailActivity_ViewBinding(final TemporaryMissionDetailActivity target, View source) {
    this.target = target;

    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecylerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TemporaryMissionDetailActivity target = this.target;
    // target is read into a local and this.target is cleared before the fields, so any later
    // unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.mRefreshLayout = null;
  }
}
