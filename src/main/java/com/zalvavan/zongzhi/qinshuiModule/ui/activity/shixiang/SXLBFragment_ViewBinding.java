/*
 * Binds SXLBFragment's title text, list, refresh layout and no-data container to the views with
 * those ids inside source, and clears those fields in unbind. There is no one-argument
 * constructor, so the caller must pass the fragment's inflated view as source. A missing id or a
 * mismatched type fails at bind time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class SXLBFragment_ViewBinding implements Unbinder {
  private SXLBFragment target;

  public SXLBFragment_ViewBinding(SXLBFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SXLBFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
  }
}
