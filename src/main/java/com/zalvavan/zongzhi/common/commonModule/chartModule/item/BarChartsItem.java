/*
 * Builds and draws a bar chart on a CustomBarChart using fluent setters that store series, x
 * labels, colors, spacing, legend location, marker style and an optional average line. show()
 * turns each series into a colored BarDataSet and groups the bars when there is more than one
 * series. It also stretches the x axis when there are more than five labels, so the chart can be
 * dragged sideways, then redraws. Content, setWidget, the Y values, setList and ColorList must all
 * be set before show(), and the two arrays need at least one entry per series. getInstance returns
 * a new builder each time, so separate charts share no builder state.
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvavan.zongzhi.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChartsItem {
    private Context context;
    private CustomBarChart mChart;
    //组间距百分比
    private double groupSpace=0.4;
    //柱子之间间距百分比
    private double barSpace=0f;
    //每个柱子的颜色
    private int[] colorList;
    //每组柱子的名称
    private String[] setList;
    //柱子的集合
    private List<List<BarEntry>> lists = new ArrayList<>();
    //对应柱子下方的文字
    private List<String> xlists = new ArrayList<>();
    //是否显示平均值
    private boolean flag = false;
    //平均值
    private float Average = 0;
    //图例的位置
    private int Location = 0;
    //点击时 气泡样式
    private int MARKER = 0;
    public static int NULLLOCATION = 6;
    /**
     * Has no initializer, so it is 0; this matches case 0 in show() and the default Location.
     * show() switches on literal numbers, not on these fields.
     */
    public static int TOP;
    public static int BOTTOM = 1;
    public static int VCENTER = 2;
    public static int HCENTER = 3;
    public static int LEFT = 4;
    public static int RIGHT = 5;
    /**
     * show() appends to this list, so calling show() twice on one builder adds every series again.
     */
    private final List<BarDataSet> barDatas = new ArrayList<>();

    public static BarChartsItem getInstance() {
        return new BarChartsItem();
    }

    public BarChartsItem Content(Context cn) {
        this.context = cn;
        return this;
    }

    /**
     * Replaces the series list; addYValue then appends to whatever list is current, including the
     * one passed here.
     */
    public BarChartsItem YValue(List<List<BarEntry>> Y) {
        this.lists = Y;
        return this;
    }

    public BarChartsItem XValue(List<String> X) {

        this.xlists = X;
        return this;
    }

    public BarChartsItem addYValue(List<BarEntry> Y) {
        this.lists.add(Y);
        return this;
    }

    public BarChartsItem setList(String[] str) {
        this.setList = str;
        return this;
    }

    public BarChartsItem ColorList(int[] str) {
        this.colorList = str;
        return this;
    }

    /**
     * Enables the average limit line; its value comes from showMean.
     */
    public BarChartsItem setLimitLines(boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * 0 selects BarMyMarkerView; any other value selects MyMarkerView.
     */
    public BarChartsItem setMarker(int flag) {
        this.MARKER = flag;
        return this;
    }

    public BarChartsItem showMean(float b) {
        this.Average = b;
        return this;
    }

    public BarChartsItem setLocation(int location) {
        this.Location = location;
        return this;
    }


    public BarChartsItem groupSpace(double a) {
        this.groupSpace = a;
        return this;
    }

    public BarChartsItem barSpace(double a) {
        this.barSpace = a;
        return this;
    }

    public BarChartsItem setWidget(CustomBarChart CC) {
        this.mChart = CC;
        return this;
    }

    public BarChartsItem show() {
        float barWidth = 0.1f;
        if (xlists.size() == 1) {
            barWidth = 0.1f;
        } else {
            // Fits n series into one x unit per group. With groupSpace 0.4, barSpace 0 and 3
            // series, the width is (1-0.4-0)/3 = 0.2, and 3*0.2+0.4 = 1. With barSpace 0.05 and 2
            // series it is (1-0.4-0.1)/2 = 0.25. A single x label keeps 0.1.
            barWidth = (float) ((1.0 - groupSpace - barSpace * lists.size()) / lists.size());
        }
        //分组时使用的间距
        float groupSpace = (float) this.groupSpace;

        float barSpace = (float) this.barSpace;

        for (int i = 0; i < lists.size(); i++) {
            // Series i takes its label from setList[i] and its color from colorList[i], so a
            // shorter array throws ArrayIndexOutOfBoundsException.
            BarDataSet barDataSet = new BarDataSet(lists.get(i), setList[i]);
            barDataSet.setColor(colorList[i]);
            barDatas.add(barDataSet);
        }
        BarData data = new BarData();
        for (int i = 0; i < barDatas.size(); i++) {
            data.addDataSet(barDatas.get(i));
        }
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(12f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are shown as grouped whole numbers, so 1234567.6 is drawn as "1,234,568".
                DecimalFormat decimalFormat = new DecimalFormat("###,###,###");//格式化数值
                String p = decimalFormat.format(value);
                return p;
            }
        });
        mChart.setData(data);
        XAxis xAxis = mChart.getXAxis();
        YAxis axisLeft = mChart.getAxisLeft();
        YAxis axisRight = mChart.getAxisRight();
        axisLeft.setGridLineWidth(0.5f);
        //设置左边Y轴轴线是否显示（false就是不显示）
        axisLeft.setDrawAxisLine(false);
        // For more than one series, groups start at x = 0 and each spans one unit, so centered
        // labels fall at 0.5, 1.5 and so on. A single series instead sets the bar width and a
        // label count equal to its entry count.
        if (lists.size() > 1) {
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawLabels(true);
            mChart.getXAxis().setAxisMinimum(0f);
            mChart.setBorderWidth(200f);
            mChart.getBarData().setBarWidth(barWidth);
            //根据分组的组数 和 分组的大小，自动设置组间距。
            mChart.groupBars(0f, groupSpace, barSpace);//设置刻度到中间
        } else {
            data.setBarWidth(barWidth);
            xAxis.setLabelCount(lists.get(0).size(), false);
        }
        Matrix matrix = new Matrix();
        //x轴按数据个数放大，y轴不变，超过5个时可左右拖动查看
        matrix.postScale(xlists.size() < 6 ? 1f : (float) (postScale(xlists.size(), 5, 0) * 0.8 + 0.5), 1f);
        //设置X轴间隔
        xAxis.setGranularity(1f);
        //显示x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置是否显示x轴网格
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        //设置x轴位置显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴的显示风格
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncating a centered value such as 1.5 gives index 1. Indices outside xlists
                // get an empty label.
                int index = (int) value;
                if (index < 0 || index > (xlists.size() - 1)) {
                    return "";
                } else {
                    return xlists.get(index);
                }
            }
        });
        //隐藏右边Y轴
        axisRight.setEnabled(false);
        //设置轴线的粗细
        axisLeft.setAxisLineWidth(1f);
        //设置网格线的颜色
        axisLeft.setGridColor(Color.rgb(214, 222, 228));
        //右轴分隔线
        axisRight.setDrawGridLines(true);
        //右轴从0开始
        axisRight.setAxisMinimum(0f);
        //设置Y轴显示风格
        if (axisLeft.getLimitLines().size() > 0)
            axisLeft.getLimitLines().clear();
        // Earlier limit lines were cleared just above, so only one average line is drawn per call.
        if (flag) {
            DecimalFormat df = new DecimalFormat("#.0");
            String text = "";
            // The "#.0" pattern formats 0.5 as ".5", so a leading 0 is added to give "0.5"; 12.34
            // becomes "12.3".
            if (df.format(Average).startsWith(".")) {
                text = "平均值:0" + df.format(Average) + "条";
                LimitLine ll1 = new LimitLine(Average, text);
                ll1.setLineColor(Color.RED);
                ll1.setTextColor(Color.RED);
                axisLeft.addLimitLine(ll1);


            } else {
                text = "平均值:" + df.format(Average) + "条";
                LimitLine ll1 = new LimitLine(Average, text);
                ll1.setLineColor(Color.RED);
                ll1.setTextColor(Color.RED);
                axisLeft.addLimitLine(ll1);
            }
        }
        // Cases 0, 1, 2 and 6 set the vertical alignment and cases 3, 4 and 5 set the horizontal
        // one. Any other value leaves the legend unchanged.
        switch (Location) {
            case 1: // BOTTOM
                mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                break;
            case 0: // TOP
                mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                break;
            case 2: // VCENTER
                mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
                break;
            case 3: // HCENTER
                mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                break;
            case 4: // LEFT
                mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                break;
            case 5: // RIGHT
                mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                break;
            case 6: // NULLLOCATION
                mChart.getLegend().setVerticalAlignment(null);
                break;

        }

        //图例
        mChart.getLegend().setEnabled(false);
        //文字描述
        mChart.getDescription().setEnabled(false);
        //禁止双击缩放
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        if (MARKER == 0) {
            BarMyMarkerView mv = new BarMyMarkerView(context, R.layout.custom_bar_marker_view);
            mv.setChartView(mChart); // For bounds control
            mChart.setMarker(mv); // Set the marker to the chart
        } else {
            MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
            mv.setChartView(mChart); // For bounds control
            mChart.setMarker(mv); // Set the marker to the chart
        }
        //禁止双指缩放
        mChart.setPinchZoom(false);
        mChart.setNoDataText("暂无数据");
        mChart.setDrawValueAboveBar(true);
        //设置所有图标事件
        mChart.setTouchEnabled(true);
        //不绘制柱子阴影
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        //设置不同类型的图例效果
        mChart.getLegend().setForm(Legend.LegendForm.SQUARE);
        //设置X轴得位置
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //去掉x轴网格
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setDrawGridLines(true);
        //根据缩放矩阵重新绘制图表
        mChart.getViewPortHandler().refresh(matrix, mChart, false);
        mChart.getAxisLeft().setAxisMinValue(0f);
        //动画显示
        mChart.animateXY(3000, 3000);
        //取消动画效果
        mChart.animate().cancel();

        mChart.invalidate();
        return this;
    }

    /**
     * Divides v1 by v2 and rounds half-up to scale decimals, using BigDecimal built from
     * Double.toString. A negative scale throws IllegalArgumentException, and v2 = 0 makes divide
     * throw ArithmeticException. For example, (12, 5, 0) returns 2.0.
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
