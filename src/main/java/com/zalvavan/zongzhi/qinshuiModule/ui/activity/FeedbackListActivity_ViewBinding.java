/*
 * Binds the list views of FeedbackListActivity by id to their fields and releases them on unbind.
 * Only the record button gets a click route.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

/**
 * The list views FeedbackListActivity looks up by their field names (the class binds them without
 * annotations): the list, its refresh layout and the no-data view; the add button calls onViewClicked.
 */
public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  private View view_iv_record;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // Roots the lookup at the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", RelativeLayout.class);
    // iv_record is looked up only for its click and is kept in a field, so unbind can detach the
    // listener.
    View view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClicked'");
    view_iv_record = view;
    // Debounced, so a rapid second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.noDataView = null;

    // Detaching the listener stops the view from calling the released activity.
    view_iv_record.setOnClickListener(null);
    view_iv_record = null;
  }
}
