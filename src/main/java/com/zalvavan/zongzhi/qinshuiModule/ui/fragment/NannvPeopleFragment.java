/*
 * Fetches male/female head counts for the staff member's area and shows them as a percentage pie
 * chart with a two-column legend. init prepares the chart settings and a reusable PieDataSet once.
 * Each successful response computes the percentage entries, adds one colour per entry to that data
 * set and stores the same colour on each row for the legend adapter. showPieChart then swaps the
 * entries into the data set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class NannvPeopleFragment extends CommonFragment {

    private Unbinder unbinder;
    /**
     * Bound view fields that init writes to, so binding must come before init.
     */
    TextView txtTitle;

    RecyclerView recyclerView;
    PieChart pieChart;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_liushou_people, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        getData();
        return  rootView;
    }

    /**
     * Must run before getData, because the response callback uses genderAdapter and pieDataSet,
     * which are created here.
     */
    private void init() {
        txtTitle.setText("男女比例");

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(genderAdapter= new GenderAdapter());


        initPieChart();
    }

    private void initPieChart() {
        pieChart.setTransparentCircleRadius((float) 0);
        pieChart.setRotationAngle(-15);//设置饼图的初始化角度

        pieChart.setHoleRadius((float) 15);//设置中心空心的半径

        pieChart.setExtraOffsets(26, 5, 26, 5);//饼状图左右边距
        pieChart.setRotationEnabled(false);//设置饼状图能否被拖动
        pieChart.setHighlightPerTapEnabled(true);//设置点击的区域(Chart.java方法)是否有高亮效果
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置动画效果

        pieChart.setDrawEntryLabels(false);//是否在饼图上显示标签
        pieChart.setDrawCenterText(false);

        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);


        pieChart.getLegend().setEnabled(false);

        // Created with no values; showPieChart supplies them later through setValues. resetColors
        // empties the colour list, so the first response's addColor calls line up with its entries
        // by index.
        pieDataSet = new PieDataSet(null, "");
        pieDataSet.resetColors();
        pieDataSet.setSliceSpace(1f);//设置两个分离的区域的距离
        pieDataSet.setHighlightEnabled(true);//设置是否能让各个区域发光



    }
    private GenderAdapter genderAdapter;
    private  PieDataSet pieDataSet;
    private void getData() {

     mainsData();

    }
    /**
     * Same request as the left-behind chart but with type 2; empty or null text clears the legend
     * and draws an empty chart.
     */
    private void mainsData() {

        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        params.put("type", "2");//1留守 2男女

        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")

                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/wgywcx/rk")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String toJson) {
                List<PieEntry> entries = new ArrayList<PieEntry>();
                if (!TextUtils.isEmpty(toJson)) {
                    List<PeopleBean> list2 = GsonUtil.stringToList(toJson, PeopleBean.class);
                    int allCount=0;
                    int len = list2.size();
                    for(int i=0;i<len;i++){
                       int cnt = list2.get(i).getCnt();
                       allCount+=cnt;
                    }

                    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

                    for (int i = 0; i < len; i++) {
                        PeopleBean peopleBean = list2.get(i);
                        float percent = (float) peopleBean.getCnt()/allCount;//计算每个百分比
                        String name = peopleBean.getName();
                        // The share is rounded to two decimals, then scaled: counts 3 and 1 give
                        // 0.75 → 75 and 0.25 → 25.
                        Float data = Float.valueOf(df.format(percent))*100;
                        entries.add(new PieEntry(data, name));

                         // The colour is chosen by name: 男 gets dark blue, 女 gets rose and any
                         // other name gets white; every branch overwrites this initial value.
                         int color=Color.rgb(16,21,102);
                        if ("男".equals(name)) {
                            color=Color.rgb(16,21,102);
                        }
                        else if ("女".equals(name)) {
                            color=Color.rgb(184, 74, 91);
                        } else{

                            color=Color.rgb(255, 255, 255);
                        }

                        // The same colour goes to the slice, by entry order, and to the bean, so
                        // the legend row drawn by GenderAdapter matches its slice.
                        pieDataSet.addColor(color);
                        peopleBean.setColor(color);
                    }

                    // The legend shows the parsed rows themselves, in the same order as the
                    // entries.
                    genderAdapter.setNewData(list2);
                }
                else{
                    genderAdapter.setNewData(new ArrayList<PeopleBean>());
                }
                showPieChart(pieChart, entries);
            }



            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the pd dialog is closed; the previous chart and legend remain.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }


    private void showPieChart(PieChart pieChart, final List<PieEntry> pieList) {
        // Reuses the data set prepared in initPieChart, so its slice spacing, highlighting and
        // colours carry over and only the values change.
        pieDataSet.setValues(pieList);
        PieData pieData = new PieData(pieDataSet);

        pieData.setDrawValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);//设置饼图文字大小
        pieData.setValueTextColor(Color.WHITE);//设置饼图文字颜色
        pieChart.setData(pieData);
        pieChart.postInvalidate();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Adapter for the legend cells. It starts with no data, and each row takes its colour from its
     * bean, which the response callback sets, not from its position.
     */
    private class GenderAdapter extends MyQuickAdapter<PeopleBean> {
        public GenderAdapter() {
            super(R.layout.shijianleixing_zhanbi_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PeopleBean item) {
            helper.setText(R.id.txt2, item.getName());
            helper.setBackgroundColor(R.id.txt,item.getColor());

        }
    }
}
