/*
 * Binds the list screen's RecyclerView, SmartRefreshLayout and empty-state layout into
 * ApplyForCertificationActivity. Each lookup throws if its id is missing or belongs to a view of
 * another type, and unbind nulls the three fields.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class ApplyForCertificationActivity_ViewBinding implements Unbinder {
  private ApplyForCertificationActivity target;

  /**
   * Searches the activity's decor view, so the content view must be set first.
   */
  public ApplyForCertificationActivity_ViewBinding(ApplyForCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForCertificationActivity_ViewBinding(ApplyForCertificationActivity target, View source) {
    this.target = target;

    // The quoted description appears in the exception if this required view is missing.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForCertificationActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
  }
}
