/*
 * Shows one series of BarEntry values as a horizontal bar chart, labeling categories from xList
 * and printing each value as a whole percent. A single shared instance from getInstance() holds
 * the widget, the lists and the legend label. show() applies the axis, legend and value styling,
 * attaches the data, then stretches the view along y when there are many labels. setWidget() must
 * be called first, and because the instance is shared, lists set by an earlier caller stay until
 * they are replaced.
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChartItem {
    private HorizontalBarChart mChart;
    private String setText;
    private List<BarEntry> yList=new ArrayList<>();
    private List<String> xList=new ArrayList<>();

    /**
     * Created once and returned by every getInstance() call, so all callers configure the same
     * object.
     */
    private static final HorizontalBarChartItem chartItem =new HorizontalBarChartItem();
    public static HorizontalBarChartItem getInstance(){
       return chartItem;
    }

    public HorizontalBarChartItem XValue(List<String> vList){
        this.xList =vList;
        return this;
    }

    public HorizontalBarChartItem YValue(List<BarEntry> vList){
        this.yList =vList;
        return this;
    }
    public HorizontalBarChartItem setWidget(HorizontalBarChart mChart){
        this.mChart = mChart;
        return this;
    }

    public HorizontalBarChartItem setText(String vText){
        this.setText =vText;
        return this;
    }

    public HorizontalBarChartItem show(){
        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int mVave=(int)  value;
                // The axis position is truncated to an int index into xList, so 3.0 and 3.9 both
                // give xList.get(3); anything past the end of the list gets an empty label.
                if(mVave>=0&&mVave<=xList.size()-1){
                    return xList.get(mVave);
                }else {
                    if(mVave>xList.size()-1){
                        mVave=0;
                    }

                    return "";
                }
            }
        });
        //获取到y轴的左边
        mChart.getAxisLeft().setEnabled(false);
        //设置了y轴的右边
        YAxis rightAxis = mChart.getAxisRight();
        //绘制y轴右侧的轴线
        rightAxis.setDrawAxisLine(true);
        //绘制网格线
        rightAxis.setDrawGridLines(false);

        // Lets the chart add half a bar width at each end of the x range, so the outermost bars
        // are drawn in full.
        mChart.setFitBars(true);
        mChart.animateY(2500);
        Legend mLegend  = mChart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(true);
        mLegend.setFormSize(8f);
        mLegend.setXEntrySpace(4f);

        // The whole yList becomes one data set, labeled in the legend by setText.
        BarDataSet mBarDataSet=new BarDataSet(yList,setText);
        BarData mBarData=new BarData(mBarDataSet);
        mBarData.setDrawValues(true);
        mBarData.setValueTextColor(Color.BLACK);
        mBarData.setValueTextSize(12f);
        // Both overridden methods truncate toward zero and append "%", so 45.9 shows as "45%" and
        // -0.5 as "0%".
        mBarData.setValueFormatter(new LargeValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "%";
            }
        });
        mBarData.setBarWidth(0.5f);
        mBarData.setDrawValues(true);
        mBarData.setValueTextColor(Color.BLACK);
        // These repeat the settings above; the text size 10 replaces the earlier 12, so values are
        // drawn at 10.
        mBarData.setValueTextSize(10f);
        mChart.setData(mBarData);

        Matrix xx=new Matrix();
        // Zoom grows with the label count: 1 under 7 labels, otherwise size/7 rounded half-up,
        // times 0.8, plus 0.5. So 21 labels give 3 * 0.8 + 0.5 = 2.9.
        float xScale=xList.size()<7?1:(float)(postScale(xList.size(),7d,0)*0.8+0.5);
        // Here the factor goes on the matrix's y scale, and x stays 1.
        xx.postScale(1f,xScale);

        //设置描述信息
        mChart.getDescription().setEnabled(false);
        //能否双击缩放
        mChart.setDoubleTapToZoomEnabled(false);
        //能否进行手动缩放
        mChart.setPinchZoom(false);
        //画完后，如果显示数值，则设置是否在柱形上面
        mChart.setDrawValueAboveBar(true);
        //设置touch事件
        mChart.setTouchEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.getLegend().setForm(Legend.LegendForm.SQUARE);
        //x坐标轴的标签在顶部还是底部
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制X轴上的网格线
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getViewPortHandler().refresh(xx, mChart, false);
        // These alignments replace the BOTTOM and LEFT set on the legend earlier in show().
        mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mChart.getAxisLeft().setAxisMinValue(0f);
        mChart.animateXY(3000, 3000);
        mChart.invalidate();
        return this;
    }

    /**
     * Divides v1 by v2 with BigDecimal and rounds half-up to scale places. show() passes scale 0,
     * so 10 / 7 gives 1.0 and 11 / 7 gives 2.0. A negative scale throws IllegalArgumentException.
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
