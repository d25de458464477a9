/*
 * Configures an MPAndroidChart LineChart with three line data sets, drawn on a shared 0–100 left
 * axis with string labels along the X axis. Callers chain setters on the one shared instance. The
 * setters only store values in fields. show() then reads those fields to style the legend and
 * axes, optionally add an average limit line, build the three data sets, apply a horizontal zoom
 * matrix and redraw. Because the instance is shared, every setting stays in place for the next
 * caller until it is set again, so each caller should set all the values it relies on before
 * calling show().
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ThreeLineChartItem {
    /**
     * Eagerly created single instance returned by getInstance(); all chart settings live in its
     * fields and are shared by every caller.
     */
    private static final ThreeLineChartItem chartItem = new ThreeLineChartItem();
    /**
     * 平滑曲线：true，普通曲线：false
     */
    private boolean cubic = false;
    /**
     * LineChart 控件
     */
    private LineChart mChart;
    /**
     * yAxis限制线flag
     */
    private boolean flag = false;
    /**
     * Y position of the average limit line, which is drawn only when flag is true; show() places
     * it on the fixed 0–100 Y axis.
     */
    private float Average = 0;
    /**
     * Legend labels for the three data sets; show() reads indexes 0, 1 and 2, so this needs at
     * least three entries.
     */
    private String[] setList;
    private int mScale = 3;
    private Context context;
    private String setText = "";
    private List<Entry> yLists1 = new ArrayList<>();
    private List<Entry> yLists2 = new ArrayList<>();
    private List<Entry> yLists3 = new ArrayList<>();
    /**
     * X-axis labels, looked up by the integer part of each X value; the size of this list also
     * sets the horizontal zoom in show().
     */
    private List<String> xLists = new ArrayList<>();

    public static ThreeLineChartItem getInstance() {
        return chartItem;
    }

    /**
     * 设置 Chart 标题
     */
    public ThreeLineChartItem setText(String mText) {
        setText = mText;
        return this;
    }

    /**
     * 设置 LineData 是否为平滑曲线
     * 平滑曲线：true，普通曲线：false
     */
    public ThreeLineChartItem setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    /**
     * 设置 缺陷指标 是否显示平均值
     */
    public ThreeLineChartItem setLimitLines(boolean flags) {
        flag = flags;
        return this;
    }

    /**
     * 设置平均值
     */
    public ThreeLineChartItem showMean(float mean) {
        Average = mean;
        return this;
    }

    public ThreeLineChartItem showmScale(int scale) {
        mScale = scale;
        return this;
    }

    /**
     * 设置Y轴的值(统一按照最大值100以内制作)
     */
    public ThreeLineChartItem YValue1(List<Entry> yLists) {
        // Stores the caller's list itself, so later changes to that list show up the next time
        // show() builds the data sets.
        yLists1 = yLists;
        return this;
    }

    /**
     * 设置Y轴的值(统一按照最大值100以内制作)
     */
    public ThreeLineChartItem YValue2(List<Entry> yLists) {
        yLists2 = yLists;
        return this;
    }

    /**
     * 设置Y轴的值(统一按照最大值100以内制作)
     */
    public ThreeLineChartItem YValue3(List<Entry> yLists) {
        yLists3 = yLists;
        return this;
    }

    /**
     * 设置X轴的值
     */
    public ThreeLineChartItem XValue(List<String> xLists) {
        this.xLists = xLists;
        return this;
    }

    public ThreeLineChartItem setList(String[] setList) {
        this.setList = setList;
        return this;
    }

    /**
     * 包含当前Widget的Activity
     */
    public ThreeLineChartItem Content(Context context) {
        this.context = context;
        return this;
    }

    /**
     * chartItem:初始化线形图表项
     */
    public ThreeLineChartItem setWidget(LineChart chart) {
        mChart = chart;
        return this;
    }

    /**
     * setWidget() and setList() must be called first; if mChart or setList is null, this method
     * throws.
     */
    public ThreeLineChartItem show() {
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE); // 设置当前正方形窗口
        l.setFormSize(12f); // 设置窗口大小
        l.setTextSize(13f); // 设置文字大小
        l.setTextColor(Color.BLACK); // 设置窗口中文字的显示颜色
        l.setXEntrySpace(15f); // 设置窗口之间的间距
        l.setYEntrySpace(10f);
        l.setFormToTextSpace(5f); // 设置文字与窗口图形间的间距
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);  //把图例放在折线图的下方，默认在左边。
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);  //把图例放在折线图的左端，默认在右边
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false); // 设置窗口图例是否显示在表格里
        // 设置X轴及内容样式
        final XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false); //设置X轴坐标轴线不显示
        xAxis.setDrawAxisLine(false);  //不绘制垂直X轴的线
        xAxis.setGranularity(1f); // 设置X轴的间隔，避免label重叠
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //把X值放到X轴下方
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so 2.7 maps to label 2; an index below zero or
                // past the end of the list gets an empty label instead of an exception.
                int index = (int) value;
                if (index < 0 || index > xLists.size() - 1) {
                    if (index > xLists.size() - 1) {
                        return "";
                    }
                    return "";
                }
                return xLists.get(index);
            }
        });
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setTextColor(Color.BLACK);
        yAxis.setGridColor(Color.rgb(214, 222, 228));
        // The axis is pinned to 0–100 whatever the data holds, matching the setters' note that
        // values are kept within 100.
        yAxis.setAxisMaximum(100f); //设置Y最大值
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(10, false);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        mChart.getAxisRight().setEnabled(false);
        // Clearing first stops limit lines from an earlier show() on the same chart from piling
        // up, since both the instance and the chart may be reused.
        yAxis.removeAllLimitLines();
        // 是否显示y轴平均数(当flag为true时) 就显示平均线
        if (flag) {
            // The pattern "#.0" drops the leading zero, so 0.5 formats as ".5" and the first
            // branch adds "0" to make "0.5"; 12.34 formats as "12.3" and goes to the second
            // branch.
            DecimalFormat mDecimalFormat = new DecimalFormat("#.0");
            if (mDecimalFormat.format(Average).startsWith(".")) {
                LimitLine ll = new LimitLine(Average, "平均值:0" + mDecimalFormat.format(Average) + "条");
                ll.setLineColor(Color.RED);
                ll.setTextColor(Color.RED);
                yAxis.addLimitLine(ll);
            } else {
                LimitLine ll = new LimitLine(Average, "平均值:" + mDecimalFormat.format(Average) + "条");
                ll.setLineColor(Color.RED);
                ll.setTextColor(Color.RED);
                yAxis.addLimitLine(ll);
            }
        }

        // create a dataSet and give it a type
        LineDataSet set1 = new LineDataSet(yLists1, setList[0]);
        set1.setColor(Color.GREEN);
        set1.setCircleColor(Color.GREEN);
        set1.setLineWidth(2f); //设置当前线宽
        set1.setCircleRadius(5f); //设置每个圆点的宽度
        set1.setDrawCircleHole(false);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setValueTextColor(Color.GREEN);
        set1.setValueTextSize(11f);
        set1.setDrawFilled(false); //是否填充线线以下的区域
        // create a dataSet and give it a type
        LineDataSet set2 = new LineDataSet(yLists2, setList[1]);
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.RED);
        set2.setLineWidth(2f); //设置当前线宽
        set2.setCircleRadius(5f); //设置每个圆点的宽度
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setValueTextColor(Color.RED);
        set2.setValueTextSize(11f);
        set2.setDrawFilled(false); //是否填充线线以下的区域
        // create a dataSet and give it a type
        LineDataSet set3 = new LineDataSet(yLists3, setList[2]);
        set3.setColor(Color.BLUE);
        set3.setCircleColor(Color.BLUE);
        set3.setLineWidth(2f); //设置当前线宽
        set3.setCircleRadius(5f); //设置每个圆点的宽度
        set3.setFillAlpha(65); //设置填满的线
        set3.setValueTextColor(Color.BLUE);
        set3.setDrawCircleHole(false);
        set3.setHighLightColor(Color.rgb(244, 117, 117));
        set3.setValueTextSize(11f);
        set3.setDrawFilled(false); //是否填充线线以下的区域
        // create a data object with the datasets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2); // add the datasets
        dataSets.add(set3); // add the datasets
        // Matrix carrying only a horizontal scale; it is applied to the viewport below so the
        // chart opens zoomed in along X.
        Matrix matrix1 = new Matrix();
        //当x轴小于7条时，不需要横向滚动
        float scaleX = xLists.size() < 7 ? 1.0f : (float) (ThreeLineChartItem.postScale(xLists.size(), 7, 0) * 0.95 + 0.5);
        matrix1.postScale(scaleX, 1f);//scaleX,scaleY
        // create a data object with the datasets
        LineData data = new LineData(dataSets);//折线图
        // Only set1 switches to a cubic curve and drops its circles; in this mode the axes, the
        // legend and all value labels are hidden as well.
        if (cubic) {//如果Mode设置了CUBIC_BEZIER模式的话，填充区域这条线的位置就没有用了，它会从波谷开始填充。
            //设置X轴Y轴不显示；设置数字不显示 ；设置线上的文字不显示；设置废除点不显示；设置圆角曲线
            xAxis.setEnabled(false);
            yAxis.setEnabled(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            l.setEnabled(false);
            data.setDrawValues(false);
            set1.setDrawCircles(false);
        }
        mChart.setData(data);
        // Applies matrix1 to the viewport; with scaleX above 1, only part of the X range fits on
        // screen and the rest is reached by dragging.
        mChart.getViewPortHandler().refresh(matrix1, mChart, false);
        mChart.setExtraOffsets(0, 10f, 20f, 0);
        mChart.setHighlightPerDragEnabled(true);
        // Animates along X over 500 ms; the Y duration of 0 means there is no vertical animation.
        mChart.animateXY(500, 0);
        mChart.getDescription().setEnabled(false);  //设置图表描述信息
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setTouchEnabled(true);
        mChart.getViewPortHandler().refresh(matrix1, mChart, false);  //需加入，使之适应图形页面剧左
        mChart.setBackgroundColor(Color.WHITE);  //为图表添加白色背景
        mChart.invalidate();
        return this;
    }

    /**
     * 动态设置X轴 缩放的比例
     * 采用Decimal精密计算保留精度
     */
    public static double postScale(double x, double y, int scale) {
        // A negative scale is rejected before BigDecimal.divide, which uses the scale as the
        // number of digits after the decimal point in its result.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            // Going through Double.toString gives each value its short decimal form, so 0.1 stays
            // 0.1 instead of the exact binary expansion of the double.
            BigDecimal b1 = new BigDecimal(Double.toString(x));
            BigDecimal b2 = new BigDecimal(Double.toString(y));
            // Rounding mode 4 is half-up: at scale 0, 10/7 (1.43) gives 1 and 11/7 (1.57) gives 2.
            return b1.divide(b2, scale, 4).doubleValue();
        }
    }
}
