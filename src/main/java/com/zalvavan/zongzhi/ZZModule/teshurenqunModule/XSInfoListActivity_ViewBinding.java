/*
 * Stores the list screen's RecyclerView and its no-data RelativeLayout into XSInfoListActivity's
 * fields, and nulls both on unbind. No click listeners are set, so there is nothing else to
 * detach.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XSInfoListActivity_ViewBinding implements Unbinder {
  private XSInfoListActivity target;

  public XSInfoListActivity_ViewBinding(XSInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XSInfoListActivity_ViewBinding(XSInfoListActivity target, View source) {
    this.target = target;

    // Throws at bind time if recyclerview is absent or is not the android.support v7 RecyclerView,
    // so the layout must use that widget class.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XSInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mImgNodata = null;
  }
}
