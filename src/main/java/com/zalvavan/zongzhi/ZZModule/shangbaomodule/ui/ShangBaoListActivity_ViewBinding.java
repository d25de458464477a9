/*
 * Sets the activity's RecyclerView, RelativeLayout and SmartRefreshLayout fields from the views
 * with ids recycleview_lv, img_nodata and refreshLayout, and sets them to null in unbind(). The
 * one-argument constructor searches the window's decor view, so setContentView must come first.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class ShangBaoListActivity_ViewBinding implements Unbinder {
  private ShangBaoListActivity target;

  public ShangBaoListActivity_ViewBinding(ShangBaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangBaoListActivity_ViewBinding(ShangBaoListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or the view has another class.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // If unbind() is called twice it throws here, since target is cleared on the first call.
    ShangBaoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mImgNodata = null;
    target.mRefreshLayout = null;
  }
}
