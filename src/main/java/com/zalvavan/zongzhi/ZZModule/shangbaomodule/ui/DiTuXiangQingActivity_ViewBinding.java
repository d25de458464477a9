/*
 * Fills the activity's three view fields by id from a source view and clears them again. The
 * one-argument constructor uses the window's decor view as the source. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls the fields and refuses a second
 * call.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class DiTuXiangQingActivity_ViewBinding implements Unbinder {
  private DiTuXiangQingActivity target;

  public DiTuXiangQingActivity_ViewBinding(DiTuXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiTuXiangQingActivity_ViewBinding(DiTuXiangQingActivity target, View source) {
    this.target = target;

    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", RecyclerView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiTuXiangQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check and throw instead of
    // silently doing nothing.
    this.target = null;

    target.mMapview = null;
    target.mRecyleview = null;
    target.mImgIcon = null;
  }
}
