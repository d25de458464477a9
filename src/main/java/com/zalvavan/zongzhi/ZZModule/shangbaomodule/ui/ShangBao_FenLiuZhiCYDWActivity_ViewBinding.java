/*
 * Connects ShangBao_FenLiuZhiCYDWActivity to its layout when ButterKnife.bind runs. The
 * two-argument constructor finds recycleview_lv under the given root and stores it in
 * mRecyclerView, and it fails if that view is missing or of another type. unbind clears the field
 * and may run only once.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ShangBao_FenLiuZhiCYDWActivity_ViewBinding implements Unbinder {
  private ShangBao_FenLiuZhiCYDWActivity target;

  @UiThread
  public ShangBao_FenLiuZhiCYDWActivity_ViewBinding(ShangBao_FenLiuZhiCYDWActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangBao_FenLiuZhiCYDWActivity_ViewBinding(ShangBao_FenLiuZhiCYDWActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangBao_FenLiuZhiCYDWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
