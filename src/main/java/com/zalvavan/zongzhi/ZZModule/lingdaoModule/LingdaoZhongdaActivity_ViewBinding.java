/*
 * Binds the list, the no-data view and the refresh layout of a LingdaoZhongdaActivity to its
 * fields, and nulls them on unbind so the activity no longer references those views.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class LingdaoZhongdaActivity_ViewBinding implements Unbinder {
  private LingdaoZhongdaActivity target;

  public LingdaoZhongdaActivity_ViewBinding(LingdaoZhongdaActivity target) {
    // Root is the decor view; set the content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoZhongdaActivity_ViewBinding(LingdaoZhongdaActivity target, View source) {
    this.target = target;

    // Each lookup throws when its view is absent or of the wrong type.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LingdaoZhongdaActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mImgNodata = null;
    target.mRefreshLayout = null;
  }
}
