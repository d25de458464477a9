/*
 * Binds the inbox list screen's list, refresh layout and empty-state layout into
 * ShouJianXiangActivity's fields, looked up by id under the window's decor view. It sets no
 * listeners. unbind clears the three fields once; a repeat call throws IllegalStateException.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zalvavan.zongzhi.R;

public class ShouJianXiangActivity_ViewBinding implements Unbinder {
  private ShouJianXiangActivity target;

  public ShouJianXiangActivity_ViewBinding(ShouJianXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouJianXiangActivity_ViewBinding(ShouJianXiangActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The empty-state layout is looked up under the id isDataLayout, unlike the sent-mail screen's
    // binding.
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.isDataLayout, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShouJianXiangActivity target = this.target;
    // target is nulled below, so this check rejects every unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mImgNodata = null;
  }
}
