package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class TYJRXXActivity_ViewBinding implements Unbinder {
  private TYJRXXActivity target;

  @UiThread
  public TYJRXXActivity_ViewBinding(TYJRXXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TYJRXXActivity_ViewBinding(final TYJRXXActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TYJRXXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNum = null;
    target.mBtnAdd = null;
    target.mImgNodata = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
  }
}
