/*
 * Binds the ranking RecyclerView and the SmartRefreshLayout into RankingRefreshFragment, and sets
 * both back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class RankingRefreshFragment_ViewBinding implements Unbinder {
  private RankingRefreshFragment target;

  public RankingRefreshFragment_ViewBinding(RankingRefreshFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'mRecyclerView'", RecyclerView.class);
    // This throws if refresh_layout is missing or is not a SmartRefreshLayout, so the layout has
    // to contain one for the listeners in getData to be installed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingRefreshFragment target = this.target;
    // Clearing target first makes any later unbind call fail instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
