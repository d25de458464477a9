/*
 * Binds FenLiuZhiCYDWActivity's RecyclerView field to the view with id recycleview_lv and clears
 * it again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class FenLiuZhiCYDWActivity_ViewBinding implements Unbinder {
  private FenLiuZhiCYDWActivity target;

  public FenLiuZhiCYDWActivity_ViewBinding(FenLiuZhiCYDWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenLiuZhiCYDWActivity_ViewBinding(FenLiuZhiCYDWActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FenLiuZhiCYDWActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
