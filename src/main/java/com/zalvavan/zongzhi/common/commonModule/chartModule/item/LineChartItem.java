/*
 * Configures an MPAndroidChart LineChart from values gathered through chained setters, then draws
 * it in a single show() call. getInstance() always returns the same object, so the widget,
 * context, data lists, flags and average set by one caller stay in place for the next until
 * overwritten. show() reads the widget, context, y entries and x labels, so all four must be set
 * before it runs. The x labels feed both the axis label formatter and the horizontal zoom factor,
 * which is computed with postScale. The average becomes a red limit line on the left axis only
 * when the limit-line flag is on.
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalvavan.zongzhi.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChartItem {

    /**
     * Eagerly created shared instance; its fields are never reset, so a setter skipped in a later
     * chain keeps the earlier value.
     */
    private static final LineChartItem chartItem = new LineChartItem();
    private LineChart mChart;
    private boolean cubic = false;
    private boolean flag = false;
    /**
     * Y position and label value of the limit line; read only when flag is true.
     */
    private float Average = 0;
    /**
     * Becomes the data set's legend label.
     */
    private String setText = "";
    private Context context;
    private List<Entry> yLists;
    private List<String> xLists;

    public static LineChartItem getInstance() {
        return chartItem;
    }

    public LineChartItem setText(String setText) {
        this.setText = setText;
        return this;
    }

    public LineChartItem setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public LineChartItem setLimitLines(boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Only stores the value; no line is added unless setLimitLines(true) is also in effect when
     * show() runs.
     */
    public LineChartItem showMean(float Average) {
        this.Average = Average;
        return this;
    }

    public LineChartItem YValue(List<Entry> ylist) {
        this.yLists = ylist;
        return this;
    }

    public LineChartItem XValue(List<String> xlist) {
        this.xLists = xlist;
        return this;
    }

    public LineChartItem Content(Context context) {
        this.context = context;
        return this;
    }

    public LineChartItem setWidget(LineChart Widget) {
        this.mChart = Widget;
        return this;
    }

    /**
     * Axes and the limit line are configured first and the data set is built next. The cubic
     * option then overrides parts of that setup, and only after that are the data and the zoom
     * matrix applied to the chart.
     */
    public LineChartItem show() {
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYOffset(11f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index into xLists, and any index outside
                // 0..size-1 gets an empty label. For example, with 5 labels, 4.7 maps to index 4
                // and 5.0 maps to "".
                int xV = (int) value;
                if (xV < 0 || xV > (xLists.size() - 1)) {
                    if (xV > xLists.size() - 1) {
                        return "";
                    }
                    return "";
                } else {
                    return xLists.get(xV);
                }
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        if (flag) {
            // Clears lines added by earlier show() calls, so reusing the same widget does not
            // stack one line per call.
            leftAxis.removeAllLimitLines();
            // Rounds to one decimal place, so an average of 12.34 is labelled "12.3".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            // "#.0" drops the leading zero below 1, so it is added to the label here
            if (decimalFormat.format(Average).startsWith(".")) {
                LimitLine ll1 = new LimitLine(Average, "平均值:0" + decimalFormat.format(Average) + "条");
                ll1.setLineColor(Color.RED);
                ll1.setTextColor(Color.RED);
                leftAxis.addLimitLine(ll1);
            } else {
                LimitLine ll1 = new LimitLine(Average, "平均值:" + decimalFormat.format(Average) + "条");
                ll1.setLineColor(Color.RED);
                ll1.setTextColor(Color.RED);
                leftAxis.addLimitLine(ll1);
            }
        }

        // The formatter labels an entry whose x is i with xLists.get(i).
        LineDataSet set1 = new LineDataSet(yLists, setText);
        set1.setColor(context.getResources().getColor(R.color.colorPrimary));
        set1.setCircleColor(context.getResources().getColor(R.color.colorPrimary));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFillColor(context.getResources().getColor(R.color.line_main));
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        Matrix m = new Matrix();
        // stretch the x axis when there are many points
        float scaleX = xLists.size() < 31 ? 1 : (float) (postScale(xLists.size(), 7, 0) * 0.8 + 0.5);
        // With 31 or more labels, the scale is size/7 rounded half-up to a whole number, times
        // 0.8, plus 0.5. For 60 labels: 60/7 = 8.57, which rounds to 9, and 9*0.8+0.5 = 7.7. With
        // fewer than 31 labels the scale stays 1.
        m.postScale(scaleX, 1f);
        LineData data = new LineData(dataSets);
        // Turns the chart into a bare smoothed curve by hiding the legend, axes, point circles and
        // value labels set up above.
        if (cubic) {
            xAxis.setEnabled(false);
            leftAxis.setEnabled(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            l.setEnabled(false);
            data.setDrawValues(false);
            set1.setDrawCircles(false);
        }
        mChart.setData(data);
        mChart.getXAxis().setLabelRotationAngle(-30f);
        // Sets the viewport zoom straight from the matrix. False skips the redraw here, because
        // animateXY below redraws the chart anyway.
        mChart.getViewPortHandler().refresh(m, mChart, false);
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.setTouchEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.animateXY(500, 500);
        return this;
    }

    /**
     * Divides v1 by v2 as BigDecimals built from Double.toString, rounding half-up to scale
     * decimal places. For example, postScale(10, 4, 0) gives 2.5, which rounds to 3.0. A negative
     * scale throws IllegalArgumentException, and a v2 of zero makes divide throw
     * ArithmeticException.
     */
    public static double postScale(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
