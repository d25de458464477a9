/*
 * Builds a horizontal bar chart with one bar set per inner list of BarEntry, grouped side by side
 * when there is more than one set, with category labels, thousands-separated value labels and an
 * optional red average line. The setters fill fields on a fresh object from getInstance(). show()
 * turns each list into a BarDataSet named from setList and colored from colorList at the same
 * index, hands the data to the chart, then sizes and groups the bars and styles the axes.
 * setWidget() must be called before show(), and colorList and setList need an entry for every
 * series.
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.HorizontalBarChart;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HorBarChartsItem {
    /**
     * Codes for setLocation(); show() switches on the same numbers. 0 to 2 set the legend's
     * vertical alignment, 3 to 5 its horizontal alignment, and 6 sets the vertical alignment to
     * null.
     */
    public static int TOP=0;
    public static int BOTTOM=1;
    public static int VCENTER=2;
    public static int HCENTER=3;
    public static int LEFT=4;
    public static int RIGHT=5;
    public static int NULLLOCATION=6;

    /**
     * Fractions of each one-unit x slot: the gap around a group and the gap between bars within
     * it. show() derives the bar width from both.
     */
    private double groupSpace=0.4;
    private double barSpace=0;
    private HorizontalBarChart mChart;
    private String[] setList;
    private Context context;
    private boolean flag=false;
    private float Average=0;
    private int Location=0;
    private int[] colorList;
    private List<List<BarEntry>> lists=new ArrayList<>();
    private List<String> xlists=new ArrayList<>();

    /**
     * show() appends one data set per series here on each call; because getInstance() returns a
     * new object, every builder chain starts with this list empty.
     */
    private final List<BarDataSet> barDatas = new ArrayList<>();

    /**
     * Each call returns a new object, so no settings carry over from an earlier chart.
     */
    public static HorBarChartsItem getInstance(){
        return new HorBarChartsItem();
    }

    public HorBarChartsItem Content(Context context){
        this.context=context;
        return this;
    }

    public HorBarChartsItem YValue(List<List<BarEntry>> vList){
        this.lists=vList;
        return this;
    }
    public HorBarChartsItem XValue(List<String> vList){
        this.xlists=vList;
        return this;
    }
    /**
     * Appends one series to whatever list YValue() set, or to the initial empty list; calling
     * YValue() afterwards replaces the series appended so far.
     */
    public HorBarChartsItem addYValue(List<BarEntry> vList){
        this.lists.add(vList);
        return this;
    }

    public HorBarChartsItem setList(String[] vList){
        this.setList=vList;
        return this;
    }

    public HorBarChartsItem ColorList(int[] vList){
        this.colorList=vList;
        return this;
    }
    /**
     * 是否开启平均值线
     * @param flag
     * @return
     */
    public HorBarChartsItem setLimitLines(boolean flag){
        this.flag =flag;
        return this;
    }

    /**
     * 展示平均线
     * @param Average
     * @return
     */
    public HorBarChartsItem showMean(float Average){
        this.Average =Average;
        return this;
    }

    /**
     *图例位置
     * @param Location,
     * @return
     */
    public HorBarChartsItem setLocation(int Location){
        this.Location =Location;
        return this;
    }

    /**
     * 两个直径柱间距离
     * @param groupSpace
     * */
    public HorBarChartsItem groupSpace(double groupSpace){
        this.groupSpace =groupSpace;
        return this;
    }

    /**
     * 每个直径柱间距离
     * @param barSpace
     * */
    public HorBarChartsItem barSpace(double barSpace){
        this.barSpace=barSpace;
        return this;
    }

    /**
     * 控件
     * @param mChart
     * */
    public HorBarChartsItem setWidget(HorizontalBarChart mChart){
        this.mChart = mChart;
        return this;
    }

    public HorBarChartsItem show(){
        float groupSpace =(float)this.groupSpace ;
        float barSpace =(float)this.barSpace ;
        float barWidth;
        // With a single category label, the bar width is fixed at 0.1 instead of coming from the
        // formula.
        if(xlists.size()==1){
            barWidth=0.1f;
        }else {
            // Width chosen so that n bars, n bar gaps and the group gap fill one x unit: (1 -
            // groupSpace - barSpace*n)/n. With the defaults 0.4 and 0 and two series this gives
            // 0.3; with three series and barSpace 0.05 it gives (1 - 0.4 - 0.15)/3 = 0.15.
            barWidth=(float)((1-this.groupSpace-this.barSpace *lists.size())/lists.size());
        }

        for (int i=0;i<lists.size();i++){
            // setList[i] and colorList[i] are read for every series, so both arrays need at least
            // lists.size() entries.
            BarDataSet barDataSet = new BarDataSet(lists.get(i),setList[i]);
            barDataSet.setColor(colorList[i]);
            barDatas.add(barDataSet);
        }
        BarData barData = new BarData();
        for (int i = 0; i < barDatas.size(); i++){
            barData.addDataSet(barDatas.get(i));
        }

        barData.setDrawValues(true);

        barData.setValueTextColor(Color.BLACK);
        barData.setValueTextSize(12f);
        // Values print as whole numbers with grouping separators in the default locale; for
        // example, 1234567.8 becomes "1,234,568".
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat df2  = new DecimalFormat("###,###,###");
                String mval=df2.format(value);
                return mval;

            }
        });
        // The data is attached before the layout steps below because getBarData() and groupBars()
        // work on the chart's current data.
        mChart.setData(barData);

        mChart.setNoDataText("暂无数据");

        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setDrawAxisLine(false);
        // With several series the bars are grouped: groupBars(0, ...) starts the first group at x
        // = 0 and places each set's bars within its one-unit group. Centered axis labels then sit
        // under the middle of each group.
        if(lists.size()>1){
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawLabels(true);
            mChart.getXAxis().setAxisMinimum(0f);
            mChart.setBorderWidth(200);
            mChart.getBarData().setBarWidth(barWidth);
            mChart.groupBars(0f, groupSpace, barSpace);
        }else {
            barData.setBarWidth(barWidth);
            // A single series keeps plain bars at their own x values, with one label requested per
            // entry; lists.get(0) requires at least one series to have been supplied.
            xAxis.setLabelCount(lists.get(0).size(),false);
        }
        Matrix xx=new Matrix();
        // Zoom grows with the label count: 1 under 7 labels, otherwise size/7 rounded half-up,
        // times 0.8, plus 0.5. So 14 labels give 2 * 0.8 + 0.5 = 2.1.
        float xScale=xlists.size()<7?1:(float)(postScale(xlists.size(),7d,0)*0.8+0.5);
        xx.postScale(xScale,1f);
        mChart.getXAxis().setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        // 设置X轴坐标值的显示方向
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴值的样式
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis position to an index into xlists; positions past the end of
                // the list get an empty label.
                int mVave=(int)  value;
                if(mVave>=0&&mVave<=xlists.size()-1){
                    return xlists.get(mVave);
                }else {
                    if(mVave>xlists.size()-1){
                        mVave=0;
                    }

                    return "";
                }
            }
        });
        //右边y轴不显示
        rightAxis.setEnabled(false);
        //左边y轴属性
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGridColor(Color.rgb(214,222,228));
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0);

        // Existing limit lines are cleared first, so a repeated show() on this chart does not
        // stack average lines.
        if(leftAxis.getLimitLines().size() > 0){
            leftAxis.getLimitLines().clear();
        }
        if(flag){
            DecimalFormat df = new DecimalFormat("0.0");
            // "0.0" keeps the leading zero, so 0.5 shows as "0.5".
            if(this.Average<1){
                LimitLine limit = new LimitLine(this.Average,"平均值:"+df.format(this.Average)+"条");
                limit.setLineColor(Color.RED);
                limit.setTextColor(Color.RED);
                leftAxis.addLimitLine(limit);
            }else {
                LimitLine limit = new LimitLine(this.Average,"平均值:"+df.format(this.Average)+"条");
                limit.setLineColor(Color.RED);
                limit.setTextColor(Color.RED);
                leftAxis.addLimitLine(limit);
            }

        }
        // Location defaults to 0, the TOP case; values outside 0 to 6 change nothing.
        switch (this.Location){
            case 0:
                mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

                break;
            case 1:
                mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                break;
            case 2:
                mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
                break;
            case 3:
                mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                break;
            case 4:
                mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                break;
            case 5:
                mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                break;
            case 6:
                mChart.getLegend().setVerticalAlignment(null);
                break;
            default:break;

        }
        mChart.getLegend().setEnabled(false);

        mChart.getDescription().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        //获取此图表的右轴
        mChart.getAxisRight().setEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setDrawValueAboveBar(true);
        mChart.setTouchEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.getLegend().setForm(Legend.LegendForm.SQUARE);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setDrawGridLines(true);
        // Applies the x zoom computed above to the chart's viewport.
        mChart.getViewPortHandler().refresh(xx, mChart, false);

        mChart.getAxisLeft().setAxisMinValue(0f);
        // Animates both axes over 3000 ms each.
        mChart.animateXY(3000,3000);
        mChart.invalidate();

        return this;
    }

    /**
     * Rounds v1 / v2 half-up to scale decimal places, using BigDecimals built from the doubles'
     * string forms. With scale 0, 20 / 7 gives 3.0. A negative scale throws
     * IllegalArgumentException.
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
