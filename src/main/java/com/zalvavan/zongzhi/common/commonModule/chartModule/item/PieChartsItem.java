/*
 * Configures a CustomPieChart from chained setter state and, optionally, fills a six-column
 * RecyclerView grid with colored labels, one item per slice. getInstance() always returns the same
 * object, so settings persist from one call to the next. show() reads the widget, context,
 * recycler view and entries, and builds a PieDataSet over the entries. It fills two color lists
 * from ColorTemplate palettes, and the slices and grid items index them by the same position, so
 * grid item i matches slice i. When value lines are enabled, labels sit outside the slices and
 * print each entry's data object together with its raw value.
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PieChartsItem {

    /**
     * Single shared instance; every caller sees the fields left by the previous chain.
     */
    private static final PieChartsItem pieChartsItem = new PieChartsItem();
    private CustomPieChart pieChart;
    private RecyclerView mRecyclerView;
    private Context context;
    private String centerText;
    private MyQuickAdapter<PieEntry> adapter;
    private List<PieEntry> mPieList;
    /**
     * Rebuilt inside show(). It supplies slice colors and grid text colors by position.
     */
    private ArrayList<Integer> mColorList;/*饼图颜色*/
    private ArrayList<Integer> mColorTraList;/*背景颜色*/
    /**
     * These flags must not be null, because show() unboxes each one.
     */
    private Boolean centerEnabled = true;
    private Boolean legendEnabled = false;
    private Boolean rawHoleEnabled = true;
    private Boolean rotationEnabled = false;
    private Boolean recyclerViewEnabled = true;
    private Boolean valueLinePartEnabled = true;

    public static PieChartsItem getInstance() {
        return pieChartsItem;
    }

    public PieChartsItem Content(Context context) {
        this.context = context;
        return this;
    }

    public PieChartsItem setWidget(CustomPieChart Widget) {
        this.pieChart = Widget;
        return this;
    }

    public PieChartsItem setRecycler(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        return this;
    }

    public PieChartsItem setLegendEnabled(Boolean bl) {
        this.legendEnabled = bl;
        return this;
    }

    public PieChartsItem setValueLinePartEnabled(Boolean bl) {
        this.valueLinePartEnabled = bl;
        return this;
    }

    public PieChartsItem setRecyclerEnabled(Boolean bl) {
        this.recyclerViewEnabled = bl;
        return this;
    }

    public PieChartsItem setValue(List<PieEntry> list) {
        this.mPieList = list;
        return this;
    }

    public PieChartsItem setCenterEnabled(Boolean bl) {
        this.centerEnabled = bl;
        return this;
    }

    public PieChartsItem setRotationEnabled(Boolean bl) {
        this.rotationEnabled = bl;
        return this;
    }

    public PieChartsItem setDrawHoleEnabled(Boolean bl) {
        this.rawHoleEnabled = bl;
        return this;
    }

    public PieChartsItem setCenterText(String centerText) {
        this.centerText = centerText;
        return this;
    }

    public PieChartsItem show() {
        pieChart.setDrawCenterText(centerEnabled);
        pieChart.setNoDataText("暂无数据");
        // When disabled, no new text is set; setDrawCenterText(false) above already stops center
        // text from drawing.
        if (centerEnabled) {
            pieChart.setCenterText(centerText);
        }
        Description description = new Description();
        description.setTextAlign(Paint.Align.CENTER);
        pieChart.setDescription(description);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationEnabled(true);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(rawHoleEnabled);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the pie radius, so a 3% translucent ring surrounds the
        // white hole.
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(53f);
        pieChart.setDrawEntryLabels(true);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(rotationEnabled);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setEntryLabelColor(context.getResources().getColor(R.color.light_gray));
        pieChart.setDrawSliceText(true);
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(10.f, 22.f, 10.f, 22.f);
        Legend l = pieChart.getLegend();
        l.setEnabled(legendEnabled);
        l.setTextSize(12f);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.CIRCLE);  // set what type of form/shape should be used
        l.setXEntrySpace(15f);
        l.setYEntrySpace(3f);
        l.setFormToTextSpace(15f);
        l.setWordWrapEnabled(true);

        // The empty label leaves nothing for the data set to show in the legend.
        PieDataSet dataSet = new PieDataSet(mPieList, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setColors(mColorList);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(valueLinePartEnabled);

        PieData data = new PieData(dataSet);
        // Both lists are rebuilt on every call, and each palette is appended twice. A palette of
        // 10 colors therefore yields 20 entries.
        mColorList = new ArrayList<>();
        for (int c : ColorTemplate.PIE_COLORS)
            mColorList.add(c);
        for (int c : ColorTemplate.PIE_COLORS)
            mColorList.add(c);
        mColorTraList = new ArrayList<>();
        for (int c : ColorTemplate.PIE_COLORS_TRA)
            mColorTraList.add(c);
        for (int c : ColorTemplate.PIE_COLORS_TRA)
            mColorTraList.add(c);
        // Applies the freshly built list. PieDataSet picks the color for slice i as entry i modulo
        // the list size.
        dataSet.setColors(mColorList);
        if (valueLinePartEnabled) {
            // An offset of 100% starts each leader line at the slice edge, and the first segment
            // is four times as long as the second.
            dataSet.setValueLinePart1OffsetPercentage(100.f);
            dataSet.setValueLinePart1Length(0.8f);
            dataSet.setValueLinePart2Length(0.2f);
            dataSet.setValueLineColor(context.getResources().getColor(R.color.light_gray));
            // Only the entry labels move outside the slices; the value positioning is left
            // unchanged.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry pieEntry, int i, ViewPortHandler viewPortHandler) {
                    // Ignores the percentage passed in and prints the entry's data object and its
                    // raw y value instead. An entry with data "A" and y 12 shows "A  12.0".
                    return pieEntry.getData() + "  " + pieEntry.getY();
                }
            });
            data.setValueTextSize(12.f);
            data.setValueTextColor(Color.BLACK);
        }
        // The layout manager is set even when the grid is disabled; in that case no adapter is
        // attached.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        mRecyclerView.setNestedScrollingEnabled(false);
        if (recyclerViewEnabled) {
            // The adapter shares mPieList with the data set. Each item takes its text color from
            // mColorList and its background from mColorTraList at its layout position, so
            // positions must stay below the length of those lists.
            adapter = new MyQuickAdapter<PieEntry>(R.layout.piechart_color_item, mPieList) {
                @Override
                protected void convert(BaseViewHolder helper, PieEntry sortProduct) {
                    super.convert(helper, sortProduct);
                    ((TextView) helper.getView(R.id.note)).setTextColor(mColorList.get(helper.getLayoutPosition()));
                    helper.setText(R.id.note, sortProduct.getLabel());
                    LinearLayout view = helper.getView(R.id.lin);
                    // The lin view's background must be a GradientDrawable, or this cast throws
                    // ClassCastException.
                    GradientDrawable myGrad = (GradientDrawable) view.getBackground();
                    myGrad.setColor(mColorTraList.get(helper.getLayoutPosition()));
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
        pieChart.setData(data);
        // Null clears any slice left highlighted by a previous show() on this widget.
        pieChart.highlightValues(null);
        // Forces a redraw with the new data and settings.
        pieChart.invalidate();
        return this;
    }
}
