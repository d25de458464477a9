/*
 * Generated view binding for CollegeNewsFragment. The constructor looks up the RecyclerView and
 * placeholder layout by id in the inflated view and assigns them to the fragment's fields. unbind
 * clears those fields and the held target, so it can run only once.
 */
package com.zalvavan.zongzhi.ZZModule.collegeModule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CollegeNewsFragment_ViewBinding implements Unbinder {
  private CollegeNewsFragment target;

  public CollegeNewsFragment_ViewBinding(CollegeNewsFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when a required view is missing or
    // has the wrong type.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollegeNewsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mImgNodata = null;
  }
}
