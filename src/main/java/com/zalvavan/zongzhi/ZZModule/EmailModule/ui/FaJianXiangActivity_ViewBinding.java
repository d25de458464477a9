/*
 * Binds the sent-mail list screen's empty-state layout, refresh layout and swipe-menu list into
 * FaJianXiangActivity's fields, looked up by id under the window's decor view. There are no click
 * bindings. unbind nulls the three fields and can run only once.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zalvavan.zongzhi.R;

public class FaJianXiangActivity_ViewBinding implements Unbinder {
  private FaJianXiangActivity target;

  public FaJianXiangActivity_ViewBinding(FaJianXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaJianXiangActivity_ViewBinding(FaJianXiangActivity target, View source) {
    this.target = target;

    // The empty-state layout is looked up here as para_img_nodata.
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.para_img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    FaJianXiangActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNodata = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
