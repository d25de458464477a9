/*
 * Binds RuHuCaiJiActivity's grid field to the R.id.recycleview_lv view under a given root, by
 * default the window's decor view, and clears it again on unbind.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class RuHuCaiJiActivity_ViewBinding implements Unbinder {
  private RuHuCaiJiActivity target;

  @UiThread
  public RuHuCaiJiActivity_ViewBinding(RuHuCaiJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuHuCaiJiActivity_ViewBinding(RuHuCaiJiActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and names the field in the message.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RuHuCaiJiActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
  }
}
