/*
 * Fills SuperviseListActivity's list and empty-view fields from its layout and clears them on
 * unbind, which throws if called twice.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class SuperviseListActivity_ViewBinding implements Unbinder {
  private SuperviseListActivity target;

  public SuperviseListActivity_ViewBinding(SuperviseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperviseListActivity_ViewBinding(SuperviseListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_supervise_list, "field 'mRecyclerView'", RecyclerView.class);
    // The empty view is taken as a plain View, so a view of any type with this id fits.
    target.mNoDataView = Utils.findRequiredView(source, R.id.img_nodata, "field 'mNoDataView'");
  }

  @Override
  public void unbind() {
    SuperviseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataView = null;
  }
}
