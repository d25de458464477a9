/*
 * Binds the recycler, the empty-state layout and the refresh layout of TempMissionListFragment
 * into its fields, and clears them again in unbind. Each lookup is required: an absent id throws,
 * naming the field in the message. After the first unbind, target is null and a repeat call throws
 * IllegalStateException.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class TempMissionListFragment_ViewBinding implements Unbinder {
  private TempMissionListFragment target;

  public TempMissionListFragment_ViewBinding(TempMissionListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tempMission, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_tempmission, "field 'noDataView'", RelativeLayout.class);
    // The lookup order does not matter, because each field is set independently from source.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TempMissionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's view hierarchy be collected while the fragment itself
    // lives on.
    target.mRecyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
