/*
 * Ties the fragment's mImgNodata and recyclerView fields to views found by id in its inflated
 * layout; unbind later clears both along with the fragment reference.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ListBangfuFragment_ViewBinding implements Unbinder {
  private ListBangfuFragment target;

  public ListBangfuFragment_ViewBinding(ListBangfuFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from source or the view is not of the
    // given class.
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListBangfuFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNodata = null;
    target.recyclerView = null;
  }
}
