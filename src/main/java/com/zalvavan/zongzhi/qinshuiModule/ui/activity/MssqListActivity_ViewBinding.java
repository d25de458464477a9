/*
 * Butter Knife binding for MssqListActivity: the constructor looks up the list, the refresh layout
 * and the no-data layout by id and assigns them to the activity's fields. unbind clears them again
 * and can run only once.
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

/**
 * The list views MssqListActivity looks up by their field names (the class binds them without
 * annotations): the list, its refresh layout and the no-data view.
 */
public class MssqListActivity_ViewBinding implements Unbinder {
  private MssqListActivity target;

  @UiThread
  public MssqListActivity_ViewBinding(MssqListActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MssqListActivity_ViewBinding(final MssqListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class. For example,
    // a no-data view that is not a RelativeLayout fails here.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.recordListView, "field 'recordListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MssqListActivity target = this.target;
    // target becomes null on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
