/*
 * Binds CultListActivity's add button, title, clickable btn_ll container, list, no-data container,
 * refresh layout and count text by id. Clicks on btn_add and btn_ll go to one onViewClicked, which
 * must branch on the view it gets. Here the no-data container is a LinearLayout, and the lookup
 * fails at bind time if the layout uses another type.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class CultListActivity_ViewBinding implements Unbinder {
  private CultListActivity target;

  private View btnAddView;

  private View btnLlView;

  public CultListActivity_ViewBinding(CultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CultListActivity_ViewBinding(final CultListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
    // Kept so unbind can still reach the view after nulling target.mBtnAdd.
    btnAddView = view;
    // Debounced, so a second click arriving right after the first is dropped rather than calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ll, "field 'mBtnLl' and method 'onViewClicked'");
    target.mBtnLl = Utils.castView(view, R.id.btn_ll, "field 'mBtnLl'", LinearLayout.class);
    btnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CultListActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAdd = null;
    target.mTvTitle = null;
    target.mBtnLl = null;
    target.mRecycleviewLv = null;
    target.mImgNodata = null;
    target.mRefreshLayout = null;
    target.mTvNum = null;
    // The listeners are cleared through the saved views, since the matching target fields were
    // nulled just above.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnLlView.setOnClickListener(null);
    btnLlView = null;
  }
}
