/*
 * onCreate finds the views, init fills mYearMonths with the three month keys and wires every
 * click, and selectMonth(0) then loads the current month. Each month switch goes through
 * selectMonth, which records mSelected, restyles the tabs and calls getStatistics with that
 * month's key. A successful answer fills the total and the adapter or, when the list is empty,
 * shows the no-data view in place of the list. mSelected is the state all handlers share: row and
 * ranking clicks send mYearMonths[mSelected], and the callback compares against it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.IntegralStatisticsResponseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 绩效统计: the score of one of the last three months, by kind of work (times and points), with
 * the month's total. A row opens that kind's details for the month; 月度排名 opens the county and
 * township ranking of the month.
 */
public class IntegralStatisticsActivity extends CommonWithToolbarActivity {

    /**
     * The current month and the two before it, sent as yyyyMM.
     */
    private static final int MONTH_COUNT = 3;

    /**
     * Indexed like mYearMonths: entry i is the tab for mYearMonths[i], with 0 the current month.
     */
    TextView[] mMonthViews;
    TextView mTotalView;
    View mRankingView;
    RecyclerView mRecyclerView;
    View mNoDataView;

    /**
     * Filled once in init, newest first; index 0 is the current month and each later index is one
     * month earlier.
     */
    private final String[] mYearMonths = new String[MONTH_COUNT];
    /**
     * Index of the shown month in mYearMonths and mMonthViews, written only by selectMonth.
     */
    private int mSelected = 0;
    private ListAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntegralStatisticsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_statistics_month);
        setCenterText("绩效统计");
        mMonthViews = new TextView[]{
                findViewById(R.id.tv_statistics_month1),
                findViewById(R.id.tv_statistics_month2),
                findViewById(R.id.tv_statistics_month3)};
        mTotalView = findViewById(R.id.tv_statistics_total);
        mRankingView = findViewById(R.id.tv_statistics_ranking);
        mRecyclerView = findViewById(R.id.rv_integral_statistics);
        mNoDataView = findViewById(R.id.img_nodata);
        // init must come first, because selectMonth sends mYearMonths[0], which stays null until
        // init fills it, and the adapter it feeds is also created there.
        init();
        selectMonth(0);
    }

    private void init() {
        SimpleDateFormat ymFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Each step below moves back from the first of a month, so the three keys are always
        // consecutive months.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < MONTH_COUNT; i++) {
            mYearMonths[i] = ymFormat.format(calendar.getTime());
            // Calendar.MONTH counts from 0, hence the +1: a January calendar gives MONTH 0 and the
            // label 1月.
            mMonthViews[i].setText(String.format(Locale.CHINA, "%d月", calendar.get(Calendar.MONTH) + 1));
            // Copied to a final local so each listener keeps its own tab index while the loop
            // variable moves on.
            final int index = i;
            mMonthViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already shown does nothing, so no duplicate request is sent.
                    if (index != mSelected) {
                        selectMonth(index);
                    }
                }
            });
            // Going back from January moves the calendar to December of the year before, so the
            // keys stay right across a year change.
            calendar.add(Calendar.MONTH, -1);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(DividerDrawable.getDividerDrawable(getResources(), Color.parseColor("#F4F4F4"), 18, 14));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new ListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralStatisticsResponseBean.IntegralStatisticsBean item = mAdapter.getItem(position);
                // Checked because getItem can return null; such a click opens nothing.
                if (item != null) {
                    // Sends the row's name and code with the selected month key; for example, the
                    // second tab sends mYearMonths[1], one month back.
                    IntegralDetailsActivity.startIntegralDetailsActivity(IntegralStatisticsActivity.this,
                            item.getName(), mYearMonths[mSelected], item.getCode());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mRankingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralDetailsActivity.startIntegralRankingActivity(IntegralStatisticsActivity.this,
                        mYearMonths[mSelected], null);
            }
        });
    }

    private void selectMonth(int index) {
        mSelected = index;
        for (int i = 0; i < MONTH_COUNT; i++) {
            // Only the tab at index is selected and shown in white; the other two get dark text.
            mMonthViews[i].setSelected(i == index);
            mMonthViews[i].setTextColor(i == index
                    ? ContextCompat.getColor(this, R.color.white) : Color.parseColor("#333333"));
        }
        // The old list stays on screen until the new month's answer arrives.
        getStatistics(mYearMonths[index]);
    }

    private void getStatistics(final String yearMonth) {
        // pd is shown only if it exists and is not already up, so quick month switches do not show
        // it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("month", yearMonth);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/inspect/jfqk/tj")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<IntegralStatisticsResponseBean>() {
            @Override
            public void onSuccess(IntegralStatisticsResponseBean response) {
                hideLoading();
                // An answer for a month no longer selected is dropped.
                if (!yearMonth.equals(mYearMonths[mSelected])) {
                    return;
                }
                // A null response or list counts as empty and a null or empty total as 0, so such
                // an answer ends in the no-data view.
                List<IntegralStatisticsResponseBean.IntegralStatisticsBean> list = null;
                String total = null;
                if (response != null) {
                    list = response.getList();
                    total = response.getTotal();
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                mTotalView.setText(total == null || total.isEmpty() ? "0" : total);
                mAdapter.setNewData(list);
                // After each successful load, exactly one of the no-data view and the list is
                // visible.
                mNoDataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                hideLoading();
                // Any non-success answer gives the same fixed toast; msg only goes to the
                // superclass.
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                hideLoading();
                // Unlike onNoSuccess, a failure shows the error text carried by ErrorInfo.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Dismisses pd only when it exists and is showing, so every callback path can call it without
     * checking first.
     */
    private void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Static, so the adapter holds no reference to the activity; each row shows the name, the
     * times followed by 次 and the points followed by 分.
     */
    private static class ListAdapter extends MyQuickAdapter<IntegralStatisticsResponseBean.IntegralStatisticsBean> {

        ListAdapter() {
            // Starts with no data; setNewData in getStatistics supplies each month's list.
            super(R.layout.item_integral_statistics, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralStatisticsResponseBean.IntegralStatisticsBean item) {
            helper.setText(R.id.tv_statistics_name, item.getName());
            // A null count shows as 0, so the row reads 0次 rather than null次.
            helper.setText(R.id.tv_statistics_times, String.format(Locale.CHINA, "%s次", item.getTimes() == null ? "0" : item.getTimes()));
            helper.setText(R.id.tv_statistics_integral, String.format(Locale.CHINA, "%s分", item.getIntegral() == null ? "0" : item.getIntegral()));
        }
    }
}
