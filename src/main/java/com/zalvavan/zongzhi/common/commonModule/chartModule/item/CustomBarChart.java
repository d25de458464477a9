package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The bar chart the dashboards declare in their layouts; BarChartsItem configures and fills it.
 */
public class CustomBarChart extends BarChart {

    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
