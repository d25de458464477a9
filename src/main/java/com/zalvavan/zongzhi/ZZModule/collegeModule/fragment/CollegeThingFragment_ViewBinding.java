/*
 * Binds the fragment's two view fields from the inflated layout by id and expected type, failing
 * if either is missing or of another type, and clears them on unbind. Unbinding works once per
 * binding: a second call finds target null and throws IllegalStateException.
 */
package com.zalvavan.zongzhi.ZZModule.collegeModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CollegeThingFragment_ViewBinding implements Unbinder {
  private CollegeThingFragment target;

  @UiThread
  public CollegeThingFragment_ViewBinding(CollegeThingFragment target, View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeThingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These null fields are what the fragment's request callback checks before updating views.
    target.mRecycleviewLv = null;
    target.mImgNodata = null;
  }
}
