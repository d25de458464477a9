/*
 * Butter Knife binding for MssqRecordListActivity: the constructor assigns three view fields and
 * wires the upload button to the activity's onViewClicked. unbind undoes both steps: it nulls the
 * fields and detaches the button's listener. The button is kept in its own field only so that
 * unbind can reach it.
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

public class MssqRecordListActivity_ViewBinding implements Unbinder {
  private MssqRecordListActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View view_btn_upload;

  @UiThread
  public MssqRecordListActivity_ViewBinding(MssqRecordListActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MssqRecordListActivity_ViewBinding(final MssqRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.rv_inspect_record_list, "field 'recordListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noDataView'", RelativeLayout.class);
    // The button is required even though no field receives it. Binding fails if R.id.btn_upload is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    view_btn_upload = view;
    // Butter Knife's debouncing listener drops a click that follows another one too closely, so
    // onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MssqRecordListActivity target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.refreshLayout = null;
    target.noDataView = null;

    // Detaching the listener stops clicks after unbind from reaching an activity whose fields are
    // now null.
    view_btn_upload.setOnClickListener(null);
    view_btn_upload = null;
  }
}
