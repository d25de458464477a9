/*
 * Binds the title, the list and the pie chart of a NannvPeopleFragment from the passed root view,
 * and nulls them on unbind, which can run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zalvavan.zongzhi.R;

public class NannvPeopleFragment_ViewBinding implements Unbinder {
  private NannvPeopleFragment target;

  @UiThread
  public NannvPeopleFragment_ViewBinding(NannvPeopleFragment target, View source) {
    this.target = target;

    // Any missing id throws here, with the field name in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The chart field pieChart is bound to the id mZZZBPieChart, the same id the LiuShou fragment
    // uses for its chart.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.mZZZBPieChart, "field 'pieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    NannvPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.pieChart = null;
  }
}
