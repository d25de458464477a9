/*
 * Butter Knife binding for PatrolListActivity: the constructor fills four view fields (list, root
 * parent view, no-data layout and refresh layout) from a root view. unbind sets them back to null
 * and may be called only once.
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

public class PatrolListActivity_ViewBinding implements Unbinder {
  private PatrolListActivity target;

  @UiThread
  public PatrolListActivity_ViewBinding(PatrolListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolListActivity_ViewBinding(final PatrolListActivity target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.rv_patrollist_list, "field 'recordListView'", RecyclerView.class);
    // parentView is bound as a plain View, so no type check is made on it. The other three lookups
    // also check the view class.
    target.parentView = Utils.findRequiredView(source, R.id.parent, "field 'parentView'");
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.rl_patrollist_nodata, "field 'noDataView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PatrolListActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.parentView = null;
    target.noDataView = null;
    target.mRefreshLayout = null;
  }
}
