/*
 * Shows a trend line chart of three monthly counts plus two totals, all fetched from two GET
 * endpoints. onCreate binds the views, registers with EventBus, reads the staff's climecode and
 * starts both loads: initData for the chart and initQuShi for the totals. A successful initData
 * response is turned into labels and three Entry series, which initChart draws before dismissing
 * the shared progress dialog pd. The month buttons restyle themselves, store the chosen range in
 * date and reload only the chart. A SaveInfoEvent on the main thread stores a code in shijian and
 * reloads both with climecode "14", keeping the current date.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.QuShiBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.YanPanBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.DoubleLineChartItem;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 领导研判Activity
 */
public class LingdaoYanpanActivity extends CommonWithToolbarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, and set back to
     * null by its unbind.
     */
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    @BindView(R.id.month_3)
    TextView month3;
    @BindView(R.id.month_6)
    TextView month6;
    @BindView(R.id.month_9)
    TextView month9;
    @BindView(R.id.month_12)
    TextView month12;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.gongzuorenyuan)
    TextView gongzuorenyuan;
    @BindView(R.id.zaibianrenshu)
    TextView zaibianrenshu;

    /**
     * X-axis labels, rebuilt on each successful chart load; the index of a label equals the x
     * value of the entries at that index.
     */
    List<String> xList;
    /**
     * Series for the three lines, in the order of the legend names set in initChart.
     */
    List<Entry> yList1 = new ArrayList<>();
    List<Entry> yList2 = new ArrayList<>();
    List<Entry> yList3 = new ArrayList<>();
    private Staff staff;
    /**
     * Month range sent as the "date" parameter, starting at "3"; the month buttons update it so a
     * later SaveInfoEvent reloads with the same range.
     */
    String date="3";
    /**
     * Sent as "shijlx" by both requests; stays empty until a SaveInfoEvent carries a non-null
     * code.
     */
    String shijian="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before the requests start, because their callbacks write to
        // chart and text fields; the isRegistered guard avoids the exception EventBus throws when
        // an object is registered twice.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_yanpan);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCenterText("研判分析");
        staff = ProjectNameApp.getInstance().getStaff();
        initData(date,staff.getClimecode(),shijian);
        initQuShi(staff.getClimecode(),shijian);
    }

    /**
     * Loads the two totals; on success getShangb goes into gongzuorenyuan and getBanj into
     * zaibianrenshu, each turned into text by concatenation with an empty string.
     */
    private void initQuShi(String climecode,String shijlx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", climecode);
        params.put("shijlx",shijlx);

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lingd/shij/qusht")
                .setParams(params)
                .build();
        // Set on the FinalOkGo class right before each request here, so these calls ask for a
        // network response instead of a cached one.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<QuShiBean>() {
            @Override
            public void onSuccess(QuShiBean bean) {
                // This request never shows pd itself; it dismisses the dialog that initData
                // showed, whichever of the two responses arrives first.
                if (pd != null) {
                    pd.dismiss();
                }
                if (bean != null) {
                    gongzuorenyuan.setText(bean.getShangb()+"");
                    zaibianrenshu.setText(bean.getBanj()+"");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Loads the chart data for a month range; pd is shown here and dismissed by initChart on
     * success or by either failure callback.
     */
    private void initData(String date,String climecode,String shijlx) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", climecode);
        params.put("date", date);//月份
        params.put("shijlx",shijlx);

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lingd/shij/qush")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<YanPanBean>() {
            @Override
            public void onSuccess(YanPanBean bean) {
                // Fresh lists on each response, so a reload replaces the old series instead of
                // appending to them.
                xList = new ArrayList<>();
                yList1 = new ArrayList<>();
                yList2 = new ArrayList<>();
                yList3 = new ArrayList<>();
                // Example: an item with month "202401", shangbnum 5, shoulnum 3 and chuzhnum 2 at
                // i = 0 gives the label "2024-01" and the entries (0,5), (0,3) and (0,2); a month
                // string shorter than four characters makes insert throw
                // StringIndexOutOfBoundsException.
                for (int i = 0; i <bean.getData().size() ; i++) {
                    StringBuilder builder = new StringBuilder(bean.getData().get(i).getMonth());
                    xList.add(builder.insert(4,"-").toString());
                    yList1.add(new Entry(i,bean.getData().get(i).getShangbnum()));
                    yList2.add(new Entry(i,bean.getData().get(i).getShoulnum()));
                    yList3.add(new Entry(i,bean.getData().get(i).getChuzhnum()));
                }
                initChart(xList,yList1,yList2,yList3);
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                // An empty or unparsable body comes here instead of onSuccess.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Hands the labels and series to the DoubleLineChartItem singleton, which draws them on
     * mLineChart in non-cubic mode with one legend name per series, in order.
     */
    private void initChart(List<String>xList, List<Entry> yList1, List<Entry>yList2,List<Entry> yList3) {
        mLineChart.invalidate();
        DoubleLineChartItem.getInstance()
                .XValue(xList)
                .setWidget(mLineChart)
                .YValue1(yList1)
                .YValue2(yList2)
                .YValue3(yList3)
                .setList(new String[]{"上报", "受理", "办结"})
                .setCubic(false)
                .Content(this)
                .show();
        //取消进度条
        pd.dismiss();
        // The chart becomes visible only after a successful response has been drawn.
        mLineChart.setVisibility(View.VISIBLE);
    }

    /**
     * sheng opens ChooseMaoDunActivity; each month button gets text_color on white, the other
     * three get select_color on select_color_bg, and then only the chart is reloaded, since the
     * totals request takes no month range.
     */
    @OnClick({R.id.month_3, R.id.month_6, R.id.month_9, R.id.month_12, R.id.sheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sheng:
                startActivity(ChooseMaoDunActivity.class);
                break;
            case R.id.month_3:
                month3.setTextColor(getResources().getColor(R.color.text_color));
                month3.setBackgroundColor(Color.WHITE);
                month6.setTextColor(getResources().getColor(R.color.select_color));
                month6.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month9.setTextColor(getResources().getColor(R.color.select_color));
                month9.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month12.setTextColor(getResources().getColor(R.color.select_color));
                month12.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                // Stored before the reload so that onEventMainThread later reuses this range.
                date="3";
                initData("3",staff.getClimecode(),shijian);
                break;
            case R.id.month_6:
                month6.setTextColor(getResources().getColor(R.color.text_color));
                month6.setBackgroundColor(Color.WHITE);
                month3.setTextColor(getResources().getColor(R.color.select_color));
                month3.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month9.setTextColor(getResources().getColor(R.color.select_color));
                month9.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month12.setTextColor(getResources().getColor(R.color.select_color));
                month12.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date="6";
                initData("6",staff.getClimecode(),shijian);
                break;
            case R.id.month_9:
                month9.setTextColor(getResources().getColor(R.color.text_color));
                month9.setBackgroundColor(Color.WHITE);
                month6.setTextColor(getResources().getColor(R.color.select_color));
                month6.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month3.setTextColor(getResources().getColor(R.color.select_color));
                month3.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month12.setTextColor(getResources().getColor(R.color.select_color));
                month12.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date="9";
                initData("9",staff.getClimecode(),shijian);
                break;
            case R.id.month_12:
                month12.setTextColor(getResources().getColor(R.color.text_color));
                month12.setBackgroundColor(Color.WHITE);
                month9.setTextColor(getResources().getColor(R.color.select_color));
                month9.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month6.setTextColor(getResources().getColor(R.color.select_color));
                month6.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month3.setTextColor(getResources().getColor(R.color.select_color));
                month3.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date="12";
                initData("12",staff.getClimecode(),shijian);
                break;
        }
    }


    /**
     * Runs on the main thread, so the views can be updated here; the code and tag checks are
     * independent, so an event may reload data, relabel sheng, do both or do neither.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        if (event.getCode()!=null) {
            shijian=event.getCode();
            // The reload uses the fixed climecode "14" instead of the staff's value used in
            // onCreate and in the button handlers.
            initData(date,"14",shijian);
            initQuShi("14",shijian);
        }
        if (event.getTag()!=null) {
            sheng.setText(event.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
