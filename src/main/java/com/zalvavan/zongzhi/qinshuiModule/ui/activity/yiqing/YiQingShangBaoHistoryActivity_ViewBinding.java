package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class YiQingShangBaoHistoryActivity_ViewBinding implements Unbinder {
  private YiQingShangBaoHistoryActivity target;

  public YiQingShangBaoHistoryActivity_ViewBinding(YiQingShangBaoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YiQingShangBaoHistoryActivity_ViewBinding(YiQingShangBaoHistoryActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recordListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YiQingShangBaoHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recordListView = null;
    target.noDataView = null;
  }
}
