/*
 * Configures an MPAndroidChart LineChart in one pass, using settings collected through chained
 * setters on a single shared instance. A caller sets the chart, context, x labels, y entries and
 * options, then calls show(). show() styles the legend and axes, optionally adds an average limit
 * line, builds one LineDataSet, scales the viewport horizontally by label count and hands the data
 * to the chart. The instance is static, so values set by one caller remain for the next unless
 * overwritten. show() reads mChart, xLists and context directly, so setWidget, XValue and Content
 * must come first.
 */
package com.zalvavan.zongzhi.packageModule.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;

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
     * Returned by getInstance. Every field below lives on this one object, so options such as
     * cubic or flag stay set between charts until changed.
     */
    private static final LineChartItem chartItem=new LineChartItem();
    private LineChart mChart;
    private List<Entry> yLists;
    private List<String> xLists;
    /**
     * When true, show() switches to a bare smoothed curve with no axes, legend, values or circles.
     */
    private boolean cubic=false;
    /**
     * When true, show() draws a red limit line at Average on the left axis.
     */
    private boolean flag=false;
    private float Average=0f;
    private Context context;
    /**
     * Label of the single data set, shown in the legend.
     */
    private String setText="";
    public static LineChartItem getInstance(){
        return chartItem;
    }
    public LineChartItem setText(String setText){
        this.setText=setText;
        return this;
    }

    public LineChartItem setCubic(boolean cubic){
        this.cubic=cubic;
        return this;
    }
    public LineChartItem setLimitLines(boolean flag){
        this.flag=flag;
        return this;
    }

    /**
     * 用来显示平均值
     * */
    public LineChartItem showMean(float average){
        // Read only when setLimitLines(true) has been called.
        this.Average=average;
        return this;
    }

    /**
     * Y轴需要显示的值
     * */
    public LineChartItem YValue(List<Entry> yLists){
        this.yLists=yLists;
        return this;
    }
    /**
     * X轴需要显示的值
     * */
    public LineChartItem XValue(List<String> xLists){
        this.xLists=xLists;
        return this;
    }
    public LineChartItem Content(Context context){
        this.context=context;
        return this;
    }
    /**
     *要显示的图表
     * */
    public LineChartItem setWidget(LineChart lineChart){
        this.mChart=lineChart;
        return this;
    }
    /**
     * 确认显示
     * */
    public LineChartItem show(){
        Legend l=mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        //   设置最下方标签的字体大小
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        // 设置标签位置（垂直靠下，水平居左）
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // 设置标签在y方向上的偏移
        l.setYOffset(11f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        // 去除背景网格
        xAxis.setDrawGridLines(false);
        // 去除坐标轴
        xAxis.setDrawAxisLine(false);
        // 设置横坐标（x轴）的原点坐标
        xAxis.setAxisMinimum(0f);
        // 设置横坐标显示值的间距
        xAxis.setGranularity(1f);
        // 设置横坐标显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Maps an x position to a label by index, so value 2.0 returns xLists.get(2). Negative or
        // past-the-end positions get an empty string.
        xAxis.setValueFormatter(new IAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int val = (int) value;
                // 按下标取x轴的文字，越界时显示空串
                if (val >= 0 && val <= xLists.size()-1) {
                    return xLists.get(val);
                } else if (val > xLists.size()-1) {}
                return "";
            }
        });
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setTextColor(Color.BLACK);
        // Starting the left axis at -1 keeps points at y = 0 above the bottom edge of the plot.
        yAxis.setAxisMinimum(-1f);
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        YAxis rightAxis = mChart.getAxisRight();
        // 不显示图表的右边—>y坐标轴或者直线
        rightAxis.setEnabled(false);
        if (flag) {
            // Clears limit lines left by an earlier show() on the same chart, so repeated calls do
            // not stack average lines.
            yAxis.removeAllLimitLines();
            // "#.0" drops the integer digit for values below 1: 0.5 formats as ".5", which becomes
            // "平均值:0.5条" through the branch below; 12.34 formats as "12.3".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            // 平均值小于1时,格式化结果没有整数位,需补上0
            if (decimalFormat.format(Average).startsWith(".")) {
                LimitLine limitLine = new LimitLine(Average, "平均值:" + 0 + decimalFormat.format(Average) + "条");
                limitLine.setLineColor(Color.RED);
                limitLine.setTextColor(Color.RED);
                // 添加平均值限制线
                yAxis.addLimitLine(limitLine);
            } else {
                LimitLine limitLine = new LimitLine(Average, "平均值:" + decimalFormat.format(Average) + "条");
                limitLine.setLineColor(Color.RED);
                limitLine.setTextColor(Color.RED);
                yAxis.addLimitLine(limitLine);
            }
        }
        // 定义一个线型的数据集合，该数据集合中的每一个数据都以一个点显示
        LineDataSet set1=new LineDataSet(yLists, setText);
        // The circle colour set here is replaced with white a few lines below.
        set1.setColor(context.getResources().getColor(R.color.main_zhexian));
        set1.setCircleColor(context.getResources().getColor(R.color.main_zhexian));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setValueTextSize(9f);
        // 填充折线以下区域
        set1.setDrawFilled(true);
        // 设置图例的线宽及大小
        set1.setFormLineWidth(1f);
        set1.setFormSize(0.5f);
        // 圆点颜色设为白色
        set1.setCircleColor(Color.WHITE);
        // 设置渐变样式
        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_red));
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // 根据x轴数据的个数计算横向缩放比例
        Matrix m=new Matrix();
        // Horizontal zoom from the label count. Fewer than 7 labels stay at 1x. Otherwise count/7
        // is rounded to a whole number, multiplied by 0.8, then 0.5 is added. With 20 labels, 20/7
        // = 2.857 rounds to 3, giving 3*0.8+0.5 = 2.9. With exactly 7 labels the factor is 1.3.
        float widthz = xLists.size()<7?1f:(float)(postScale(xLists.size(),7,0)*0.8+0.5);
        m.postScale(widthz, 1f);
        // The scale goes onto the viewport before the data is set; false asks refresh not to
        // invalidate the view.
        mChart.getViewPortHandler().refresh(m, mChart, false);
        LineData data = new LineData(dataSets);
        // The cubic style overrides axis, legend and data-set settings made above, so it must run
        // after them.
        if (cubic) {
            // 不显示x轴
            xAxis.setEnabled(false);
            // 不显示y轴上的label
            yAxis.setEnabled(false);
            // 平滑曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // 不显示图例
            l.setEnabled(false);
            // 不显示数据
            data.setDrawValues(false);
            // 不显示圆点
            set1.setDrawCircles(false);
        }
        mChart.setData(data);
        mChart.getDescription().setEnabled(false);
        // 设置是否可以触摸
        mChart.setTouchEnabled(false);
        // 设置拖动时减速的摩擦系数[0,1),数字越小，减速至0 所需要的时间就越短
        mChart.setDragDecelerationFrictionCoef(0.9f);
        // 设置是否可以拖拽
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        // 不绘制网格背景
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        // 设置拉伸
        mChart.setPinchZoom(true);
        // 设置背景色
        mChart.setBackgroundColor(Color.WHITE);
        // 设置动画在x，y轴上的时长
        mChart.animateXY(500, 500);
        // Returns the same shared instance so calls can be chained.
        return this;
    }
    /**
     * Divides V1 by V2 with BigDecimal, rounding half-up to scale decimal places. Passing the
     * values through Double.toString keeps their short decimal form, so 20/7 at scale 0 gives 3.0.
     * A negative scale throws IllegalArgumentException, and V2 of 0 makes divide throw
     * ArithmeticException.
     */
    public static double postScale(double V1, double V2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1=new BigDecimal(Double.toString(V1));
        BigDecimal b2=new BigDecimal(Double.toString(V2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
