/*
 * Wires the fragment's recyclerView and mImgNodata to views found by id in its layout, and unbind
 * clears them with the fragment reference.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ListXinliFragment_ViewBinding implements Unbinder {
  private ListXinliFragment target;

  public ListXinliFragment_ViewBinding(ListXinliFragment target, View source) {
    this.target = target;

    // The id is the lowercase recyclerview; if it is missing or not a RecyclerView the lookup
    // throws with the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListXinliFragment target = this.target;
    // A second unbind throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mImgNodata = null;
  }
}
