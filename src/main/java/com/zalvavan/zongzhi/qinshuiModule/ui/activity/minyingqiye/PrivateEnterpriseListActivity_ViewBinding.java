/*
 * Connects PrivateEnterpriseListActivity's three view fields to the views with the matching ids
 * and clears them in unbind. The one-argument constructor searches the activity's window decor
 * view. Lookups are required, so a missing id or a wrong view type fails at bind time, and the
 * quoted field name goes into that error.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class PrivateEnterpriseListActivity_ViewBinding implements Unbinder {
  private PrivateEnterpriseListActivity target;

  public PrivateEnterpriseListActivity_ViewBinding(PrivateEnterpriseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateEnterpriseListActivity_ViewBinding(PrivateEnterpriseListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivateEnterpriseListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mImgNodata = null;
  }
}
