/*
 * Finds the three views MainListFragment needs in the inflated layout and stores them on its
 * fields, then clears those fields again when unbind is called.
 */
package com.zalvavan.zongzhi.ZZModule.othermodule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class MainListFragment_ViewBinding implements Unbinder {
  private MainListFragment target;

  public MainListFragment_ViewBinding(MainListFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, or the view has the wrong
    // type, binding fails here instead of leaving the field null.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainListFragment target = this.target;
    // target is set to null after the first unbind, so a second call is rejected rather than
    // silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mSwipeLayout = null;
    target.mImgNodata = null;
  }
}
