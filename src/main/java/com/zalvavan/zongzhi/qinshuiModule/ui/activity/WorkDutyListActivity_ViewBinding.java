/*
 * Connects the views of WorkDutyListActivity to its fields and routes taps on the type bar to its
 * onClick. The one-argument constructor searches the activity's whole window. Each lookup is
 * required, so a missing view or one of the wrong type fails at construction rather than later.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class WorkDutyListActivity_ViewBinding implements Unbinder {
  private WorkDutyListActivity target;

  /**
   * Kept so unbind can detach the type bar's click listener.
   */
  private View view2131297312;

  public WorkDutyListActivity_ViewBinding(WorkDutyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDutyListActivity_ViewBinding(final WorkDutyListActivity target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recordListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'noDataView'", RelativeLayout.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mTypeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'mTypeGrid'", RecyclerView.class);
    // Looked up as a plain View because the field is declared as View.
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", LinearLayout.class);
    view2131297312 = Utils.findRequiredView(source, R.id.linear_type, "method 'onClick'");
    // The debouncing listener ignores further taps until it re-enables itself on the next
    // main-thread pass, so a burst of quick taps toggles the grid only once.
    view2131297312.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkDutyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.mImgArrow = null;
    target.mTypeGrid = null;
    target.mViewSpace = null;
    target.mTxtName = null;
    target.mRlParent = null;

    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
