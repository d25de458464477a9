/*
 * Takes the fragment and a root view and sets the fragment's RelativeLayout, RecyclerView and
 * SmartRefreshLayout fields from views found by id. unbind() sets them back to null, and the
 * fragment must not read them after that.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class YiJingYuQiFragment_ViewBinding implements Unbinder {
  private YiJingYuQiFragment target;

  public YiJingYuQiFragment_ViewBinding(YiJingYuQiFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or if the view is not of the given
    // class.
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiJingYuQiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNodata = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
  }
}
