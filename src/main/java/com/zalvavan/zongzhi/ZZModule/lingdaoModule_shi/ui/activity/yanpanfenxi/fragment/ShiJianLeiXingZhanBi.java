/*
 * Draws a pie chart of percentage shares, with a two-column RecyclerView acting as its legend.
 * When the view is created it binds the views, gives the list a grid layout and requests the
 * shares for the staff member's climecode. The success callback turns each entry with a non-zero
 * count into a PieEntry and passes the list to showPieChart. showPieChart styles the chart and
 * builds an adapter over those same entries. Chart and list share one entry list and one colour
 * list, so legend row n matches slice n.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.shijianleixingzhanbiBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiJianLeiXingZhanBi extends CommonFragment {
    Unbinder unbinder;

    @BindView(R.id.zzzbPieChart)
    PieChart mZZZBPieChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ld_shi_ypfx_sjlxzb, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The legend shows two rows per line. The layout manager is set here, before any response
        // arrives, because showPieChart only attaches the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mainsData();
        return view;
    }

    private void mainsData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        OkBase ok = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/zhihzhl/lingdt/yanpfx/gelshjzhb").setParams(params).build();
        finalOkGo.request(ok, new Callback<shijianleixingzhanbiBean>() {
            @Override
            public void onSuccess(shijianleixingzhanbiBean indexBean) {
                // A new list is built for each response, so entries from an earlier response never
                // carry over.
                ZZZBpieEntries =new ArrayList<>();
                if (indexBean.getData().size() >0){
                    for (int i = 0; i < indexBean.getData().size(); i++) {
                        // Entries with a zero count are skipped, so they get neither a slice nor a
                        // legend row.
                        if (indexBean.getData().get(i).getCnt() !=0){
                            // The slice value is the number before the first percent sign in
                            // zhanb, so "12.5%" gives 12.5f; the label is the entry's name.
                            ZZZBpieEntries.add(new PieEntry(Float.valueOf(indexBean.getData().get(i).getZhanb().split("%")[0]), indexBean.getData().get(i).getName()));
                        }
                    }
                }
                // This is also reached when data is empty; the chart then gets an empty data set
                // and the legend no rows.
                showPieChart(mZZZBPieChart, ZZZBpieEntries);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });

    }
    /**
     * Configures pieChart from pieList, then gives the RecyclerView an adapter over that same
     * list, so the slices and the legend rows stay in the same order.
     */
    private void showPieChart(PieChart pieChart, final List<PieEntry> pieList) {
        PieDataSet dataSet = new PieDataSet(pieList,"");
        ArrayList<Integer> colors = new ArrayList<>();
        // Five colours; the chart reuses them in turn past the fifth slice, and the legend
        // swatches do the same.
        int[] COLORFUL_COLORS = {Color.rgb(16, 21, 102),Color.rgb(184, 74, 91),Color.rgb(178, 223, 138),Color.rgb(5, 89, 251),Color.rgb(166, 206, 227)};
        for (int i = 0; i < 5; i++) {
            colors.add(COLORFUL_COLORS[i]);
        }
        dataSet.setColors(colors);
        final PieData pieData = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setRotationAngle(-15);
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);
        // The chart's own legend is hidden because the RecyclerView rows take its place.
        pieChart.getLegend().setEnabled(false);
        pieChart.setHoleRadius(15f);
        pieChart.setExtraOffsets(26, 5, 26, 5);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // Slice names are not drawn on the chart; they appear only in the legend rows.
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawCenterText(false);
        pieData.setDrawValues(true);
        // PercentFormatter formats each value and appends a percent sign. Percent mode is not
        // switched on for the chart, so the shown numbers are the parsed zhanb values themselves.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);

        // setData comes after all styling calls; postInvalidate then queues the redraw.
        pieChart.setData(pieData);
        pieChart.postInvalidate();

        MyQuickAdapter quickAdapter = new MyQuickAdapter<PieEntry>(R.layout.shijianleixing_zhanbi_item,pieList) {
            @Override
            protected void convert(BaseViewHolder helper, PieEntry item) {
                super.convert(helper, item);
                helper.setText(R.id.txt2,item.getLabel());
                // Row n takes the colour of slice n; colours repeat past the fifth entry, as
                // they do in the chart.
                helper.setBackgroundColor(R.id.txt,colors.get(helper.getLayoutPosition() % colors.size()));
            }
        };
        recyclerView.setAdapter(quickAdapter);
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the entries from the most recent response and is replaced on each success.
     */
    private List<PieEntry> ZZZBpieEntries=new ArrayList<>();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
