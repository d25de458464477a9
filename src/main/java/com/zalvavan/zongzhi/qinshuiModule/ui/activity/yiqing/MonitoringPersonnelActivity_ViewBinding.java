/*
 * Binds four views of the activity's layout into its fields and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind works once; a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class MonitoringPersonnelActivity_ViewBinding implements Unbinder {
  private MonitoringPersonnelActivity target;

  public MonitoringPersonnelActivity_ViewBinding(MonitoringPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringPersonnelActivity_ViewBinding(MonitoringPersonnelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycle_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitoringPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
    target.mBtnAdd = null;
  }
}
