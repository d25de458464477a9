package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The pie chart the dashboards declare in their layouts; PieChartsItem and PieChartsItemTest
 * configure and fill it.
 */
public class CustomPieChart extends PieChart {

    public CustomPieChart(Context context) {
        super(context);
    }

    public CustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
