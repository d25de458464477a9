/*
 * Binds the four views of the notice-list layout into fields of TZGGFragment, and later clears
 * them. The constructor looks up each view by id in source and casts it to the field's type. A
 * missing id makes Utils.findRequiredViewAsType throw, and the quoted field name is used in that
 * error message. unbind can run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class TZGGFragment_ViewBinding implements Unbinder {
  private TZGGFragment target;

  public TZGGFragment_ViewBinding(TZGGFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_tzgg_title, "field 'mTitleView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TZGGFragment target = this.target;
    // A second call finds target already null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is dropped before the fields, so the fragment is released even though
    // its fields are cleared afterwards.
    this.target = null;

    target.mTitleView = null;
    target.mRefreshLayout = null;
    target.mRecycleviewLv = null;
    target.mImgNodata = null;
  }
}
