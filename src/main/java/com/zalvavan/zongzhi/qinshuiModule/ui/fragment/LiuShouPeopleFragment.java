/*
 * Fetches per-category people counts for the staff member's area, turns them into percentage
 * slices and draws them as a pie chart with a three-column colour legend below it. onCreateView
 * binds the views, sets the grid layout and starts mainsData. Its success callback converts the
 * JSON rows into PieEntry values and passes them to showPieChart. showPieChart builds both the
 * chart data and the legend adapter from the same entry list and colour list, so slice i and
 * legend row i share a colour.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.PeopleBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiuShouPeopleFragment extends CommonFragment {
    /**
     * View fields that the request callback draws into, so they must be bound before mainsData
     * runs.
     */
    PieChart mZZZBPieChart;
    Unbinder unbinder;
    RecyclerView recyclerView;
   
    /**
     * Slice values for the chart; each successful response replaces this with a new list instead
     * of clearing it, so a list already given to an adapter is not changed afterwards.
     */
    private List<PieEntry>  ZZZBpieEntries= new ArrayList<>();
    /**
     * Rows of the last response, cleared and refilled on each success.
     */
    private final List<PeopleBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_liushou_people, container, false);
        unbinder = ButterKnife.bind(this, rootView);


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

       mainsData();
        return rootView;
    }
    /**
     * Requests the counts with type 1 and the staff member's area code; GsonUtil parses the
     * response string as a JSON array of PeopleBean rows.
     */
    private void mainsData() {

        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        params.put("type", "1");//1留守 2男女

        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")

                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/wgywcx/rk")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String toJson) {
                ZZZBpieEntries = new ArrayList<>();

                if (toJson != null) {
                    mList.clear();
                    List<PeopleBean> o = GsonUtil.stringToList(toJson, PeopleBean.class);

                    mList.addAll(o);
                    // The first pass sums all counts so that the second pass can express each row
                    // as a share of the total.
                    int sumCnt=0;
                    for(int i=0;i<mList.size();i++){
                        sumCnt+=mList.get(i).getCnt();
                    }

                    // Locale.US keeps the decimal separator a dot, so Float.valueOf can parse the
                    // formatted text whatever the device locale is.
                    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    for (int i = 0; i < mList.size(); i++) {

                        float percent = (float)mList.get(i).getCnt()/sumCnt;//计算每个百分比
                        // The share is rounded to two decimals before scaling, so slices hold
                        // whole percentages: counts 2 and 1 give 2/3 = 0.666…, formatted "0.67"
                        // and stored as 67, and 1/3 becomes 33.
                        Float data = Float.valueOf(df.format(percent))*100;
                        ZZZBpieEntries.add(new PieEntry(data, mList.get(i).getName()));
                    }

                }
                // Runs even when the response is null, and then draws the chart from an empty
                // entry list.
                showPieChart(mZZZBPieChart, ZZZBpieEntries);
            }



            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure only the pd dialog is closed, if it is still showing; the chart and
                // legend keep their previous content.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }


    private void showPieChart(PieChart pieChart, final List<PieEntry> pieList) {
        PieDataSet pieDataSet = new PieDataSet(pieList, "");
        final List<Integer> colorList=new ArrayList<>();
        int[] colors = new int[]{Color.rgb(16,21,102), Color.rgb(184, 74, 91), Color.rgb(178, 223, 138),Color.rgb(5,89,251),Color.rgb(166, 206, 227)};
        // The colour list has max(5, entries) items and cycles the five colours, so with 7
        // entries, entries 5 and 6 reuse the first two colours. Because it is at least as long as
        // the entry list, the legend can look up a colour for every row position.
        for(int i=0;i<Math.max(colors.length, pieList.size());i++){
            colorList.add(colors[i % colors.length]);
        }
        pieDataSet.setColors(colorList);
        PieData pieData = new PieData(pieDataSet);


        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);//设置右下角文本描述

        //图标的透明区域
        pieChart.setTransparentCircleRadius((float) 0);
        pieChart.setRotationAngle(-15);//设置饼图的初始化角度
        pieDataSet.setSliceSpace(1f);//设置两个分离的区域的距离
        pieDataSet.setHighlightEnabled(true);//设置是否能让各个区域发光

        pieChart.getLegend().setEnabled(false);


        pieChart.setHoleRadius((float) 15);//设置中心空心的半径

        pieChart.setExtraOffsets(26, 5, 26, 5);//饼状图左右边距
        pieChart.setRotationEnabled(false);//设置饼状图能否被拖动
        pieChart.setHighlightPerTapEnabled(true);//设置点击的区域(Chart.java方法)是否有高亮效果
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置动画效果

        pieChart.setDrawEntryLabels(false);//是否在饼图上显示标签

        pieChart.setDrawCenterText(false);

        pieData.setDrawValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);//设置饼图文字大小
        pieData.setValueTextColor(Color.WHITE);//设置饼图文字颜色
        pieChart.setData(pieData);
        pieChart.postInvalidate();

       MyQuickAdapter adapter = new MyQuickAdapter<PieEntry>(R.layout.shijianleixing_zhanbi_item, pieList) {
            @Override
            protected void convert(BaseViewHolder helper, PieEntry item) {
                super.convert(helper, item);
                helper.setText(R.id.txt2,item.getLabel());
                helper.setBackgroundColor(R.id.txt,colorList.get(helper.getLayoutPosition()));
            }
        };
       recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
