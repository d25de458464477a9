/*
 * Binds a RecyclerView, an empty-state view, an ImageView and a refresh layout onto a
 * TroublePatrolListActivity. It sends taps on recordView to the activity's no-argument
 * onViewClicked. The ImageView is also kept in view_recordView so unbind can detach its listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class TroublePatrolListActivity_ViewBinding implements Unbinder {
  private TroublePatrolListActivity target;

  private View view_recordView;

  @UiThread
  public TroublePatrolListActivity_ViewBinding(TroublePatrolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroublePatrolListActivity_ViewBinding(final TroublePatrolListActivity target, View source) {
    this.target = target;

    // This plain View local lets recordView be found once, then both cast into the field and given
    // a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recordListView, "field 'recyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", RelativeLayout.class);
    // The field recyclerView comes from the ID recordListView, while recordView is a separate
    // ImageView, so IDs and fields here do not match by name.
    view = Utils.findRequiredView(source, R.id.recordView, "field 'recordView' and method 'onViewClicked'");
    target.recordView = Utils.castView(view, R.id.recordView, "field 'recordView'", ImageView.class);
    view_recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TroublePatrolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.recordView = null;
    target.refreshLayout = null;

    // Runs after the fields are cleared and uses the private reference, since target.recordView is
    // already null.
    view_recordView.setOnClickListener(null);
    view_recordView = null;
  }
}
