/*
 * Stores XSMianActivity's RecyclerView, SmartRefreshLayout and no-data RelativeLayout into its
 * fields at bind time, and nulls all three on unbind. Nothing else is wired here, so any refresh
 * or click handling has to be set up by the activity after binding.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class XSMianActivity_ViewBinding implements Unbinder {
  private XSMianActivity target;

  public XSMianActivity_ViewBinding(XSMianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XSMianActivity_ViewBinding(XSMianActivity target, View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleviewLv, "field 'mRecycleviewLv'", RecyclerView.class);
    // The view with the refresh_layout id must be a SmartRefreshLayout; any other type makes the
    // cast throw.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XSMianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws rather than running twice.
    this.target = null;

    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
  }
}
