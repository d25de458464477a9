/*
 * Assigns the chart view of HousingAnalysisActivity and clears it on unbind. Binding must happen
 * before the activity touches mTypeChart, and unbind works only once.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zalvavan.zongzhi.R;

/**
 * Desc： 住房分析
 */
public class HousingAnalysisActivity_ViewBinding implements Unbinder {

    private HousingAnalysisActivity target;

    public HousingAnalysisActivity_ViewBinding(HousingAnalysisActivity target) {
        // Searches the window's decor view, which contains the activity's whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public HousingAnalysisActivity_ViewBinding(HousingAnalysisActivity target, View source) {
        this.target = target;
        // Throws if chart_housinganalysis_type is missing from the layout or is not a PieChart.
        target.mTypeChart = Utils.findRequiredViewAsType(source, R.id.chart_housinganalysis_type, "field 'mTypeChart'", PieChart.class);
    }

    @Override
    public void unbind() {
        HousingAnalysisActivity target = this.target;
        if (target == null) {
            // Reached when unbind is called again after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTypeChart = null;
    }
}
