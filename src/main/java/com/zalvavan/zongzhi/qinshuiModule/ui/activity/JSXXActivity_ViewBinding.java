/*
 * Binds JSXXActivity's title, count label, select layout, no-data view, refresh layout and list,
 * and sends taps on the add button and on btn_ll to the activity's single onViewClicked. The two
 * clickable views are kept in private fields so unbind can detach their listeners, since no
 * activity field is bound to btn_ll.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class JSXXActivity_ViewBinding implements Unbinder {
  private JSXXActivity target;

  private View view_btn_add;
  private View view_btn_ll;

  @UiThread
  public JSXXActivity_ViewBinding(JSXXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JSXXActivity_ViewBinding(final JSXXActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Bound as a plain View, with no type check.
    target.selectLayout = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout'");
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // This one lookup serves both the mBtnAdd field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    // castView fails if the view under btn_add is not a TextView.
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
    view_btn_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked receives btn_add or btn_ll.
        target.onViewClicked(p0);
      }
    });
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    // btn_ll is only clicked, never stored in the activity, so its reference lives only in
    // view_btn_ll.
    view = Utils.findRequiredView(source, R.id.btn_ll, "method 'onViewClicked'");
    view_btn_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JSXXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.selectLayout = null;
    target.mTvNum = null;
    target.mBtnAdd = null;
    target.mImgNodata = null;
    target.mRefreshLayout = null;
    target.mRecycleviewLv = null;

    // Both view references must still be set here, so unbind can run only once, which the check on
    // target ensures.
    view_btn_add.setOnClickListener(null);
    view_btn_add = null;
    view_btn_ll.setOnClickListener(null);
    view_btn_ll = null;
  }
}
