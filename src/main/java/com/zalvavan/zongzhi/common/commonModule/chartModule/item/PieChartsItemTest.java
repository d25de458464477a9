/*
 * Configures a CustomPieChart with percentage value labels outside the slices and a marker view
 * for tapped slices, reusing one shared instance. show() reads the widget, context, center text
 * and entries. It chooses a palette by entry count and appends that palette twice before giving it
 * to the data set. After drawing, it clears the widget and context fields, so setWidget() and
 * Content() must be called again before every show().
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PieChartsItemTest {

    /**
     * Shared singleton; flags and entries persist between callers.
     */
    private static final PieChartsItemTest pieChartsItem = new PieChartsItemTest();
    private CustomPieChart pieChart;
    private Context context;
    private String centerText;
    private MyQuickAdapter<PieEntry> adapter;
    private List<PieEntry> mPieList;
    private ArrayList<Integer> mColorList;
    private ArrayList<Integer> mColorList2;
    private ArrayList<Integer> mColorTvList;/*文字颜色*/
    private ArrayList<Integer> mColorTraList;/*背景颜色*/
    private Boolean centerEnabled = true;
    private Boolean legendEnabled = false;
    private Boolean rawHoleEnabled = true;
    private Boolean rotationEnabled = false;
    private Boolean recyclerViewEnabled = true;
    private Boolean valueLinePartEnabled = true;

    public static PieChartsItemTest getInstance() {
        return pieChartsItem;
    }

    public PieChartsItemTest Content(Context context) {
        this.context = context;
        return this;
    }

    public PieChartsItemTest setWidget(CustomPieChart Widget) {
        this.pieChart = Widget;
        return this;
    }

    public PieChartsItemTest setLegendEnabled(Boolean bl) {
        this.legendEnabled = bl;
        return this;
    }

    public PieChartsItemTest setValueLinePartEnabled(Boolean bl) {
        this.valueLinePartEnabled = bl;
        return this;
    }

    public PieChartsItemTest setRecyclerEnabled(Boolean bl) {
        this.recyclerViewEnabled = bl;
        return this;
    }

    public PieChartsItemTest setValue(List<PieEntry> list) {
        this.mPieList = list;
        return this;
    }

    public PieChartsItemTest setCenterEnabled(Boolean bl) {
        this.centerEnabled = bl;
        return this;
    }

    public PieChartsItemTest setRotationEnabled(Boolean bl) {
        this.rotationEnabled = bl;
        return this;
    }

    public PieChartsItemTest setDrawHoleEnabled(Boolean bl) {
        this.rawHoleEnabled = bl;
        return this;
    }

    public PieChartsItemTest setCenterText(String centerText) {
        this.centerText = centerText;
        return this;
    }

    public PieChartsItemTest show() {
        pieChart.setNoDataText("暂无数据");//没有数据时显示的文字
        pieChart.setUsePercentValues(true);//设置value是否用显示百分百
        pieChart.getDescription().setEnabled(false);//设置pieChart图表的描述
        pieChart.setExtraOffsets(5, 5, 5, 5);//设置pieChart图表上下左右的偏移，类似于外边距
        pieChart.setDragDecelerationFrictionCoef(0.95f);//设置pieChart图表转动阻力摩擦系数[0,1]
        // The text is set regardless of the flag; setDrawCenterText below decides whether it is
        // drawn.
        pieChart.setCenterText(centerText);//设置饼状图中间的文字
        pieChart.setCenterTextColor(context.getResources().getColor(R.color.pie_line));
        pieChart.setCenterTextSize(14f);
        // This later call overrides the 5-unit offsets set above, so the chart ends up with
        // margins of 50 on the left and right and 25 on the top and bottom.
        pieChart.setExtraOffsets(50f, 25f, 50f, 25f);
        pieChart.setDrawHoleEnabled(rawHoleEnabled);//是否绘制饼状图中间的圆
        pieChart.setHoleColor(Color.WHITE);//设置中间圆的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);//设置圆环的颜色
        pieChart.setTransparentCircleAlpha(110);//设置圆环的透明度[0,255]
        pieChart.setHoleRadius(50f);//中间圆的半径
        pieChart.setTransparentCircleRadius(53f);//设置圆环的半径值
        pieChart.setDrawCenterText(centerEnabled);
        pieChart.setRotationAngle(0);//设置pieChart图表起始角度
        pieChart.setRotationEnabled(rotationEnabled);//设置pieChart图表是否可以手动旋转
        pieChart.setHighlightPerTapEnabled(true);//设置piecahrt图表点击Item高亮是否可用


        PieDataSet dataSet = new PieDataSet(mPieList, "");
        dataSet.setSelectionShift(5f);//设置饼图某一部分被选中是凸出部分的大小

        dataSet.setSliceSpace(1.5f);//设置饼块之间的间隔


        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();//设置饼状图的提示文本
        l.setEnabled(legendEnabled);
        l.setTextSize(12f);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.CIRCLE);  // set what type of form/shape should be used
        l.setXEntrySpace(15f);
        l.setYEntrySpace(3f);
        l.setFormToTextSpace(15f);
        l.setWordWrapEnabled(true);


        pieChart.setDrawEntryLabels(true);//是否显示标签
        pieChart.setEntryLabelTextSize(10f);//设置标签的字体大小
        pieChart.setEntryLabelColor(context.getResources().getColor(R.color.pie_line));//设置标签字体的颜色VALUE


        // Attaches a marker built from custom_marker_view. MPAndroidChart draws it over
        // highlighted slices, which the tap highlighting enabled above makes possible.
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);


        mColorList = new ArrayList<>();
        mColorList2 = new ArrayList<>();
        // With 9 or more entries the set takes PIE_COLORS. With 8 or fewer it takes PIE_COLORS_2.
        // Either way the palette is appended twice.
        if (mPieList.size() > 8) {
            for (int c : ColorTemplate.PIE_COLORS) {
                mColorList.add(c);
            }
            for (int c : ColorTemplate.PIE_COLORS) {
                mColorList.add(c);
            }
            dataSet.setColors(mColorList);
        } else {
            for (int c : ColorTemplate.PIE_COLORS_2) {
                mColorList2.add(c);
            }
            for (int c : ColorTemplate.PIE_COLORS_2) {
                mColorList2.add(c);
            }
            dataSet.setColors(mColorList2);
        }


        mColorTraList = new ArrayList<>();
        for (int c : ColorTemplate.PIE_COLORS_TRA)
            mColorTraList.add(c);
        for (int c : ColorTemplate.PIE_COLORS_TRA)
            mColorTraList.add(c);

        // A 115% offset starts the leader line a little outside the slice edge. Its long first
        // segment and short second segment point to the value label.
        dataSet.setValueLinePart1OffsetPercentage(115.f);
        dataSet.setValueLinePart1Length(0.9f);
        dataSet.setValueLinePart2Length(0.1f);
        dataSet.setValueLineWidth(0.5f);
        dataSet.setValueLineColor(context.getResources().getColor(R.color.LineColor));
        // Only the values move outside the slices, and each is joined to its slice by the line
        // configured above. The entry labels stay on the slices.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // Because setUsePercentValues(true) is on, each value arrives as a share of the total.
        // Entries of 1 and 3 therefore show as 25.0 % and 75.0 %.
        pieData.setValueFormatter(new PercentFormatter());//设置pieData格式


        pieData.setValueTextSize(9f);//设置pieData字体大小
        pieData.setValueTextColor(context.getResources().getColor(R.color.pie_line));//设置pieData字体颜色


        pieChart.setData(pieData);

        // Runs after setData, so it applies to the data set the chart actually holds.
        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawValues(true);/*是否绘制饼块上的百分比*/

        pieChart.highlightValues(null);//传入的是一个Highlight型。这个类用于返回从某个坐标轴获取点

        pieChart.invalidate();//更新
        // Drops the references once drawing has been scheduled. A later show() without setWidget()
        // and Content() throws NullPointerException on the first chart call.
        pieChart = null;
        context = null;
        return this;
    }
}
