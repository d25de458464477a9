/*
 * Shows the share of vacant, rented and self-used houses for the current staff member's area as a
 * pie chart, with a three-column color legend. onCreate sets up the grid, then initData fetches
 * the counts using the staff member's climecode. On success the counts become percentages, rounded
 * to two decimals of the fraction, and showPieChart sets up the chart and fills the legend from
 * the same entry list. The progress dialog pd is shown before the request and dismissed on every
 * outcome through hideLoading.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.HouseDetailBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description:房屋详情
 */
public class HouseDetailActivity extends CommonWithToolbarActivity {
    @BindView(R.id.mZZZBPieChart)
    PieChart mZZZBPieChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Added to on each successful response and never cleared; the chart and the legend adapter
     * share this list.
     */
    private final List<PieEntry> ZZZBpieEntries = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        setCenterText("房屋详情");
        initView();
        initData();
    }

    private void initView() {
        // Three columns, one per slice.
        recyclerView.setLayoutManager( new GridLayoutManager(this,3));

    }

    private void initData() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        // The area code of the signed-in staff member selects which houses are counted.
        params.put("climecode", staff.getClimecode());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/wgywcx/fangw")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<HouseDetailBean>() {
            @Override
            public void onSuccess(final HouseDetailBean result) {
                hideLoading();
                // A null result hides the dialog but leaves the chart empty.
                if (result != null) {
                    // Taking the max with 1 keeps the divisor nonzero when all three counts are 0,
                    // which gives three 0% slices.
                    int total=Math.max(1, result.getKongzh()+result.getZn()+result.getZycnt());
                    float  kz=result.getKongzh();
                    float  zz=result.getZn();
                    float  zy=result.getZycnt();
                    float  kz_b=kz/total;
                    float  zz_b=zz/total;
                    // For counts 1, 2 and 3 the total is 6, and the fractions are about 0.1667,
                    // 0.3333 and 0.5.
                    float  zy_b=zy/total;

                    // Locale.US forces a dot as the decimal separator, so Float.valueOf can parse
                    // the string back.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数，不足的补0
                    String kz_b_s = df.format(kz_b);
                    String zz_b_s = df.format(zz_b);
                    String zy_b_s = df.format(zy_b);
                    // The rounded fraction times 100: 0.1667 becomes "0.17", about 17, so the
                    // example gives 17, 33 and 50.
                    ZZZBpieEntries.add(new PieEntry(Float.valueOf(kz_b_s)*100, "空置"));
                    ZZZBpieEntries.add(new PieEntry(Float.valueOf(zz_b_s)*100, "租赁"));
                    ZZZBpieEntries.add(new PieEntry(Float.valueOf(zy_b_s)*100, "自用"));
                    showPieChart(mZZZBPieChart, ZZZBpieEntries);
                }
            }
            @Override
            public void onNoSuccess(String statusCode) {
                super.onNoSuccess(statusCode);
                hideLoading();
                ToastUtils.showShortToast( "数据解析错误");
            }
            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                hideLoading();
                ToastUtils.showShortToast( error.getMsg());
            }
        });
    }

    private void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
    /**
     * Builds the pie and the legend from one list, so slice i and legend row i share a label and a
     * color.
     */
    private void showPieChart(PieChart pieChart, final List<PieEntry> pieList) {
        //设置分组
        PieDataSet pieDataSet = new PieDataSet(pieList, "");
        // 设置分组颜色
        final ArrayList<Integer> colors = new ArrayList<>();
        // Three fixed colors, used for the entries in order.
        int[] MATERIAL_COLORS = {Color.rgb(31, 120, 180), Color.rgb(166, 206, 227), Color.rgb(178, 223, 138)};
        for (int index = 0; index < 3; index++)
            colors.add(MATERIAL_COLORS[index]);
        pieDataSet.setColors(colors);
        //设置数据
        PieData pieData = new PieData(pieDataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        //设置半透明圆环的半径, 0为透明
        pieChart.setTransparentCircleRadius(0f);
        //基数,0-360，，表示饼状图开始的位置
        pieChart.setRotationAngle(-15f);
        //不同块之间的间隔
        pieDataSet.setSliceSpace(1f);
        //是否允许点击突出
        pieDataSet.setHighlightEnabled(true);
        //隐藏图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        //设置中间圆的半径
        pieChart.setHoleRadius(15f);
        //图表四周的额外边距
        pieChart.setExtraOffsets(26f, 5f, 26f, 5f);
        //设置能否转动
        pieChart.setRotationEnabled(false);
        //设置能否点击突出
        pieChart.setHighlightPerTapEnabled(true);
        // Animates the slices in over 1400 ms.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawCenterText(false);
        pieData.setDrawValues(true);
        // PercentFormatter only appends a percent sign here, because the values are already scaled
        // to 0-100.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        pieChart.postInvalidate();

        MyQuickAdapter  adapter=new MyQuickAdapter<PieEntry>(R.layout.shijianleixing_zhanbi_item,pieList) {
            @Override
            protected void convert(BaseViewHolder helper, PieEntry item) {
                super.convert(helper, item);

                helper.setText(R.id.txt2,item.getLabel());
                // Colors each legend cell by its position, which matches the slice colors because
                // both follow the same list order.
                helper.setBackgroundColor(R.id.txt,colors.get(helper.getLayoutPosition()));
            }
        };
        recyclerView.setAdapter(adapter);
    }
}
