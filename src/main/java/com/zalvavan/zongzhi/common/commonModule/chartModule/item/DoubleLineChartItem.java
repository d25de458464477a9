/*
 * Draws up to three filled line series on an MPAndroidChart LineChart, with category labels on the
 * x axis and an optional red average line. Callers chain the setters to store the widget, the
 * Context, the series, their legend names and the flags, then call show(), which reads all of that
 * state and applies it to the chart in one pass. show() uses mChart and context without a null
 * check, so setWidget() and Content() must be called before it. getInstance() hands out one shared
 * object, so values set by an earlier caller stay in place until they are overwritten.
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

public class DoubleLineChartItem {
    private LineChart mChart;
    private boolean cubic=false;
    //限制线
    private boolean flag=false;
    private int mScale=3;
    /**
     * Y value where the limit line is drawn, and the number printed in its label; show() reads it
     * only when flag is true.
     */
    private float Average=0;
    private  Context context;
    private String setText="";
    /**
     * Legend labels by series: show() reads setList[0], [1] and [2] for yLists1, yLists2 and
     * yLists3, but only for a series whose list is non-empty, so the array must reach each index
     * in use.
     */
    private String[] setList;
    /**
     * Each list is one series, and show() creates no data set for an empty one. The setters store
     * the caller's list reference itself, not a copy.
     */
    private List<Entry> yLists1=new ArrayList<>();
    private List<Entry> yLists2=new ArrayList<>();
    private List<Entry> yLists3=new ArrayList<>();
    private List<String> xLists=new ArrayList<>();
    /**
     * Created once and returned by every getInstance() call, so a chain that skips a setter
     * inherits the previous caller's value, for example an old yLists3 still drawn as a third
     * line.
     */
    private static final DoubleLineChartItem chartItem=new DoubleLineChartItem();
    public static DoubleLineChartItem getInstance(){
        return chartItem;
    }

    /**
     * 设计图内容
     * @param text
     * @return
     */
    public DoubleLineChartItem setText(String text){
        this.setText =text;
        return this;
    }
    /**
     * 简洁模式：隐藏坐标轴、图例和数值
     * @param cubic
     * @return
     */
    public DoubleLineChartItem setCubic(boolean cubic){
        this.cubic =cubic;
        return this;
    }
    /**
     * 是否开启平均值线
     * @param flag
     * @return
     */
    public DoubleLineChartItem setLimitLines(boolean flag){
        this.flag =flag;
        return this;
    }

    /**
     * 展示平均线
     * @param Average
     * @return
     */
    public DoubleLineChartItem showMean(float Average){
        this.Average =Average;
        return this;
    }

    public DoubleLineChartItem showmScale(int mScale){
        this.mScale =mScale;
        return this;
    }

    public DoubleLineChartItem YValue1(List<Entry> yLists){
        this.yLists1 =yLists;
        return this;
    }
    public DoubleLineChartItem YValue2(List<Entry> yLists){
        this.yLists2 =yLists;
        return this;
    }
    public DoubleLineChartItem YValue3(List<Entry> yLists){
        this.yLists3 =yLists;
        return this;
    }
    public DoubleLineChartItem XValue(List<String> xLists){
        this.xLists =xLists;
        return this;
    }
    public DoubleLineChartItem setList(String[] setList){
        this.setList =setList;
        return this;
    }

    public DoubleLineChartItem Content(Context context){
        this.context=context;
        return this;
    }


    public DoubleLineChartItem setWidget(LineChart mChart){
        this.mChart = mChart;
        return this;
    }

    public DoubleLineChartItem show(){
        //标签
        Legend mLegend = mChart.getLegend();

        // 设置标示，就是那个一组y的value的
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(12f);
        mLegend.setTextSize(13f);
        mLegend.setTextColor(context.getResources().getColor(R.color.main_title));
        mLegend.setXEntrySpace(15f);
        mLegend.setYEntrySpace(10f);
        mLegend.setFormToTextSpace(5f);
        //显示位置
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);

        //X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(context.getResources().getColor(R.color.main_title));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Category labels are mapped only when xLists has entries; otherwise the axis keeps the
        // chart's default numeric labels.
        if(xLists.size()>0){
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis position is truncated to an index, so 2.0 and 2.7 both read
                    // xLists.get(2); positions past the end of the list get an empty label.
                    int mVave=(int)  value;
                    if(mVave>=0&&mVave<=xLists.size()-1){
                        return xLists.get(mVave);
                    }else {
                        if(mVave>xLists.size()-1){
                                mVave=0;
                        }
                        return "";
                    }

                }
            });
        }

        //y轴
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setGridColor(Color.rgb(214,222,228));
        axisLeft.setDrawAxisLine(false);
        // The left axis starts at 0 whatever the smallest entry is.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        YAxis rightYAxis = mChart.getAxisRight();
        //不显示右侧的轴
        rightYAxis.setEnabled(false);
        //平均值线
        axisLeft.removeAllLimitLines();
        if(flag){
            // The pattern "#.0" keeps one decimal but no leading zero, so 0.5 formats as ".5"
            // while 12.34 gives "12.3".
            DecimalFormat df = new DecimalFormat("#.0");
            // For a value under 1 the label gets a "0" prepended, turning ".5" into "0.5"; apart
            // from that, both branches build the same red line at Average.
            if(df.format(this.Average).startsWith(".")){
                LimitLine limit = new LimitLine(this.Average,"平均值:0"+df.format(this.Average)+"条");
                limit.setLineColor(Color.RED);
                limit.setTextColor(Color.RED);
                axisLeft.addLimitLine(limit);
            }else {
                LimitLine limit = new LimitLine(this.Average,"平均值:"+df.format(this.Average)+"条");
                limit.setLineColor(Color.RED);
                limit.setTextColor(Color.RED);
                axisLeft.addLimitLine(limit);
            }


        }


        // Data sets are added in series order 1, 2, 3, skipping empty ones, so a chart with only
        // yLists2 and yLists3 has two sets whose legend names still come from setList[1] and
        // setList[2].
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        if(yLists1.size()>0){
            LineDataSet mLineDataSet = new LineDataSet(yLists1,setList[0]);
            mLineDataSet.setColor(context.getResources().getColor(R.color.line1));
            mLineDataSet.setCircleColor(context.getResources().getColor(R.color.line1));
            mLineDataSet.setLineWidth(1f);
            mLineDataSet.setCircleRadius(3f);
            mLineDataSet.setDrawCircleHole(false);
            mLineDataSet.setFillColor(context.getResources().getColor(R.color.lineapl1));
            //高亮十字线
            mLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
            mLineDataSet.setValueTextColor(context.getResources().getColor(R.color.line1));
            //显示数值
            mLineDataSet.setValueTextSize(11f);
            //填充面积设置成 true(四线)
            mLineDataSet.setDrawFilled(true);
            dataSets.add(mLineDataSet);

        }

        if(yLists2.size()>0){
            LineDataSet mLineDataSet = new LineDataSet(yLists2,setList[1]);
            mLineDataSet.setColor(context.getResources().getColor(R.color.line2));
            mLineDataSet.setCircleColor(context.getResources().getColor(R.color.line2));
            mLineDataSet.setLineWidth(1f);
            mLineDataSet.setCircleRadius(3f);
            mLineDataSet.setFillColor(context.getResources().getColor(R.color.lineapl2));
            //作用:设置圆点是否空心
            mLineDataSet.setDrawCircleHole(false);
            mLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
            mLineDataSet.setValueTextColor(context.getResources().getColor(R.color.line2));
            mLineDataSet.setValueTextSize(11f);
            //填充面积设置成 true(四线)
            mLineDataSet.setDrawFilled(true);
            dataSets.add(mLineDataSet);
        }
        if(yLists3.size()>0){

            LineDataSet mLineDataSet = new LineDataSet(yLists3, setList[2]);

            mLineDataSet.setColor(context.getResources().getColor(R.color.line3));
            mLineDataSet.setCircleColor(context.getResources().getColor(R.color.line3));
            mLineDataSet.setLineWidth(1f);
            mLineDataSet.setCircleRadius(3f);
            // Only the third series sets an explicit fill alpha of 65; the first two keep the
            // library's default fill transparency.
            mLineDataSet.setFillAlpha(65);
            mLineDataSet.setFillColor(context.getResources().getColor(R.color.lineapl3));
            mLineDataSet.setValueTextColor(context.getResources().getColor(R.color.line3));
            //作用:设置圆点是否空心
            mLineDataSet.setDrawCircleHole(false);
            //高亮十字线
            mLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
            //显示数值
            mLineDataSet.setValueTextSize(11f);
            //填充面积设置成 true(四线)
            mLineDataSet.setDrawFilled(true);
            dataSets.add(mLineDataSet);


        }
        Matrix xx=new Matrix();
        // Horizontal zoom grows with the label count. Under 7 labels it stays 1; otherwise size/7
        // is rounded half-up to a whole number, multiplied by 0.95 and raised by 0.5. For 10
        // labels, 10/7 ≈ 1.43 rounds to 1, giving 1.45; for 20 labels, ≈ 2.86 rounds to 3, giving
        // 3.35.
        float xScale=xLists.size()<7?1:(float)(postScale(xLists.size(),7d,0)*0.95+0.5);
        // Only x is scaled; the y factor of 1 leaves the vertical range as it is.
        xx.postScale(xScale,1f);
        LineData data = new LineData(dataSets);
        // This runs after the axes and legend were configured, so simple mode overrides their
        // enabled state and also hides point values.
        if(cubic){
            xAxis.setEnabled(false);
            axisLeft.setEnabled(false);
            mLegend.setEnabled(false);
            data.setDrawValues(false);
        }
        mChart.setData(data);
        // Applies the zoom matrix to the chart's viewport, so with many labels only part of the x
        // range fits on screen at once.
        mChart.getViewPortHandler().refresh(xx,mChart,false);
        // Extra padding of 10 at the top and 20 on the right, none left or bottom.
        mChart.setExtraOffsets(0, 10, 20, 0);
        //拖动时高亮
        mChart.setHighlightPerDragEnabled(true);
        // Animates along x for 500 ms; the 0 for y means no vertical animation.
        mChart.animateXY(500, 0); //数据显示动画
        mChart.getDescription().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setTouchEnabled(true);
        mChart.getViewPortHandler().refresh(xx, mChart, false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.invalidate();
        return this;
    }



    /**
     * Divides v1 by v2 in BigDecimal arithmetic, building each number from Double.toString so the
     * division starts from the printed decimal values, and rounds half-up to scale decimal places.
     * With scale 0 the result is a whole number: 11 / 7 = 1.571... becomes 2.0. A negative scale
     * throws IllegalArgumentException, and a v2 of 0 makes divide throw ArithmeticException.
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
