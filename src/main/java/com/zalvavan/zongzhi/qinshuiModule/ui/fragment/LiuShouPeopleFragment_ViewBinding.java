/*
 * Binds the pie chart and the list of a LiuShouPeopleFragment from the fragment's inflated view
 * into its fields, and nulls both on unbind. There is no decor-view constructor, so the caller
 * must pass the root view. unbind works only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zalvavan.zongzhi.R;

public class LiuShouPeopleFragment_ViewBinding implements Unbinder {
  private LiuShouPeopleFragment target;

  @UiThread
  public LiuShouPeopleFragment_ViewBinding(LiuShouPeopleFragment target, View source) {
    this.target = target;

    // A layout missing either id makes the constructor throw, naming the field.
    target.mZZZBPieChart = Utils.findRequiredViewAsType(source, R.id.mZZZBPieChart, "field 'mZZZBPieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiuShouPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZZZBPieChart = null;
    target.recyclerView = null;
  }
}
