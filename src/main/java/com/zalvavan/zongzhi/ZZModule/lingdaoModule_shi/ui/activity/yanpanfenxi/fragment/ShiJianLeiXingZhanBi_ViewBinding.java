/*
 * Sets the fragment's PieChart and RecyclerView fields from the root view by id and clears both in
 * unbind(), which throws if called a second time.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zalvavan.zongzhi.R;

public class ShiJianLeiXingZhanBi_ViewBinding implements Unbinder {
  private ShiJianLeiXingZhanBi target;

  public ShiJianLeiXingZhanBi_ViewBinding(ShiJianLeiXingZhanBi target, View source) {
    this.target = target;

    // The view with id zzzbPieChart must be an MPAndroidChart PieChart; a view of any other class
    // fails the lookup.
    target.mZZZBPieChart = Utils.findRequiredViewAsType(source, R.id.zzzbPieChart, "field 'mZZZBPieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShiJianLeiXingZhanBi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZZZBPieChart = null;
    target.recyclerView = null;
  }
}
