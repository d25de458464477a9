/*
 * Draws a housing-analysis pie chart. onCreate binds mTypeChart and reads the optional code. It
 * then styles the chart once in initPieChart and fills it through setTypeChartData with three
 * values of 1234. Finally getData requests housing figures for the code, or for the staff member's
 * climecode when the code is empty. initPieChart must run before setTypeChartData because it
 * creates mPieDataSet, which setTypeChartData fills with entries and colors; request failures
 * close pd if it is showing and show a toast.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Desc： 住房分析
 */
public class HousingAnalysisActivity extends CommonWithToolbarActivity {

    private static final String PARAMS_CODE = "code";

    PieChart mTypeChart;

    private String code;
    /**
     * One data set is reused for every fill; it is null until initPieChart creates it.
     */
    private PieDataSet mPieDataSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_housing);
        ButterKnife.bind(this);
        setCenterText("住房分析");
        code = getIntent().getStringExtra(PARAMS_CODE);
        init();
        getData();
    }

    private void init() {
        initPieChart();

        List<Integer> data = new ArrayList<>();
        // Three equal values give three slices of one third each, one in each color of the switch
        // below.
        data.add(1234);data.add(1234);data.add(1234);
        setTypeChartData(mTypeChart,0,data);
    }

    private void initPieChart(){
        // A radius of 0 removes the translucent ring drawn around the centre hole.
        mTypeChart.setTransparentCircleRadius(0);
        // Extra padding around the pie in dp, given as left, top, right, bottom.
        mTypeChart.setExtraOffsets(26, 5, 26, 5);
        mTypeChart.setRotationEnabled(false);
        mTypeChart.setHighlightPerTapEnabled(true);
        // On first draw the slices animate in over 1400 ms with an ease-in-out quadratic curve.
        mTypeChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mTypeChart.setDrawEntryLabels(false);
        mTypeChart.setDrawCenterText(false);
        Description description = new Description();
        description.setEnabled(false);
        mTypeChart.setDescription(description);
        mTypeChart.getLegend().setEnabled(false);

        mPieDataSet = new PieDataSet(null, "");
        // Empties the library's default color list so it holds only the colors added per entry in
        // setTypeChartData.
        mPieDataSet.resetColors();
        mPieDataSet.setSliceSpace(1);
        mPieDataSet.setHighlightEnabled(true);
    }

    /**
     * Builds one PieEntry per value, all with the same label, which is not drawn because entry
     * labels are off. It also appends one color per entry, and slice i takes color i from the
     * list. The list is cleared only in initPieChart, so a later call appends after the colors
     * already there.
     */
    private void setTypeChartData(PieChart mTypeChart, int position, List<Integer> typeList){
        List<PieEntry> entries = new ArrayList<>();
        int size = typeList.size();
        for (int i = 0; i < size; i++) {
            int value = typeList.get(i);
            entries.add(new PieEntry(value, "类型"));

            int color;
            // Colors repeat every three entries: indices 0 and 3 get #FDD648, 1 and 4 get #1ACDFE,
            // 2 and 5 get #2CD1BB.
            switch (i%3){
                case 0:
                    color = Color.parseColor("#FDD648");
                    break;
                case 1:
                    color = Color.parseColor("#1ACDFE");
                    break;
                default:
                    color = Color.parseColor("#2CD1BB");
                    break;
            }
            mPieDataSet.addColor(color);
        }
        mPieDataSet.setValues(entries);

        PieData pieData = new PieData(mPieDataSet);
        pieData.setDrawValues(true);
        // Values are drawn with two decimals and digit grouping, so 1234 appears as 1,234.00.
        pieData.setValueFormatter(new DefaultValueFormatter(2));
        pieData.setValueTextSize(12.0f);
        pieData.setValueTextColor(Color.WHITE);

        mTypeChart.setData(pieData);
        // postInvalidate queues a redraw and may be called from any thread.
        mTypeChart.postInvalidate();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Null and "" both fall back to the staff's climecode, which needs a staff object on
        // ProjectNameApp.
        if(!TextUtils.isEmpty(code)){
            params.put("climecode",code);
        }else{
            params.put("climecode",ProjectNameApp.getInstance().getStaff().getClimecode());
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/lingdt/quygk/zhuftj")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>(){

            @Override
            public void onNoSuccess(String error) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

            @Override
            public void onSuccess(String t) {

            }
        });
    }

    /**
     * The code is stored under PARAMS_CODE for onCreate to read back.
     */
    public static void startActivity(Context context, String code){
        Intent intent = new Intent(context,HousingAnalysisActivity.class);
        intent.putExtra(PARAMS_CODE,code);
        context.startActivity(intent);
    }
}
