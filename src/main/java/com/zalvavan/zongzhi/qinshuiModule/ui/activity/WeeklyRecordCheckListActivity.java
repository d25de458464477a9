/*
 * Shows the logged-in staff member's weekly work reports in a sticky-header list, filtered by
 * month and review status. Each time the screen resumes it resets to the first page and calls
 * requestList, which sends a paged GET request and loads the results into the adapter. The
 * callback either replaces the list and switches to the no-data view when it is empty, or appends
 * a later page, and on every outcome it ends the refresh, load-more and progress indicators.
 * initDataPick opens a year-month picker whose confirm button is handled by a separate listener,
 * and tapping a row opens that report's detail screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.WeeklyResponseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.adapter.WeeklyRecordListAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview.StickyListHeadersListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WeeklyRecordCheckListActivity extends CommonWithToolbarActivity implements AdapterView.OnItemClickListener {

    /**
     * One-based page number sent with each request; a value of 1 makes requestList replace the
     * list, and any other value makes it append.
     */
    public int page = 1;
    public int pageSize = 10;

    @BindView(R.id.commapp_list)
    StickyListHeadersListView mListView;
    @BindView(R.id.commapp_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private WeeklyRecordListAdapter mAdapter;
    /**
     * Holds the adapter's item count after the most recent successful response.
     */
    private int mCurrentCount = 0;

    @BindView(R.id.rl_no_data)
    RelativeLayout noDataView;
    AlertDialog dialog;

    /**
     * Sent unchanged as the shenHZhT request parameter; it starts as an empty string.
     */
    String shzt = "";
    String year;
    String month;

    /**
     * Only selectYear and selectMonth go into the request; year and month receive the same
     * starting values.
     */
    String selectYear;
    String selectMonth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeklyrecord_check_list);
        ButterKnife.bind(this);
        setCenterText("工作周报");

        String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // With the yyyy-MM-dd format, substring(0, 4) is the four-digit year and substring(5, 7)
        // the zero-padded two-digit month.
        year = selectYear = curDate.substring(0, 4);
        month = selectMonth = curDate.substring(5, 7);

        setRightImg(R.mipmap.icon_filter);
        // Filter dialog: review status and month
        setRightImgClick(new WeeklyRecordCheckFilterClickListener(this));

        init();
    }

    private void init() {
        mListView.setOnItemClickListener(this);//adapter的点击
        mListView.setAreHeadersSticky(true);
        mListView.setFastScrollEnabled(false);
        mAdapter = new WeeklyRecordListAdapter(this);
        mListView.setAdapter(mAdapter);

    }

    TextView txtMonth;

    /**
     * Callers may set page before calling this, because the callback reads page when the response
     * arrives to decide whether to replace or append.
     */
    final void requestList() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        map.put("clientStaffId", staff.getId());
        map.put("allclimecode", staff.getClimecode());
        // The year and month are joined with no separator, so a four-digit year and a two-digit
        // month give a six-character value.
        map.put("month", selectYear + selectMonth);
        map.put("shenHZhT", shzt);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/inspect/wgyrz")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<WeeklyResponseBean>() {
            @Override
            public void onSuccess(WeeklyResponseBean personalData) {
                List<WeeklyResponseBean.WeeklyRecordBean> data = personalData.getData();
                // The first page clears the adapter first, so a reload never keeps rows from an
                // earlier filter.
                if (page == 1) {
                    mAdapter.clear();
                    mAdapter.setData(data);
                    int count = mAdapter.getCount();
                    // When nothing comes back, the refresh layout and the list inside it are
                    // hidden so that only the no-data view shows.
                    if (count == 0) {
                        mRefreshLayout.setVisibility(View.GONE);//刷新控件
                        noDataView.setVisibility(View.VISIBLE);
                        mCurrentCount = count;
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);//刷新控件
                        noDataView.setVisibility(View.GONE);
                        mCurrentCount = count;
                    }
                } else {
                    // Later pages append only; the no-data view keeps whatever visibility the
                    // first page gave it.
                    mAdapter.addData(data);
                    int count = mAdapter.getCount();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mCurrentCount = count;
                }
                // Every callback path calls hideLoading, so the spinner and the refresh indicators
                // never stay open after a response.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Ends both refresh and load-more, whichever one is active, and dismisses pd only if it exists
     * and is showing.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * The selyear and selmouth arguments are defaults that the TextView's text replaces when it
     * parses.
     */
    final void initDataPick(final TextView textView, int startyear, int startmouth, int stopyear, int stopmouth, int selyear, int selmouth) {
        final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        View darkTop = View.inflate(this, R.layout.picker_top, null);
        final View darkFoot = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(darkFoot);
        picker.setHeaderView(darkTop);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(stopyear, stopmouth);
        picker.setRangeStart(startyear, startmouth);
        String tdate = textView.getText().toString().trim();
        // The text must be in yyyy-MM form. Text such as "…-07" gives Calendar.MONTH 6, which the
        // +1 turns into 7. If parsing fails, the exception is ignored and the passed values stay.
        if (!TextUtils.isEmpty(tdate)) {
            DateFormat df = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            try {
                Date td = df.parse(tdate);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(td);
                selyear = calendar.get(Calendar.YEAR);
                selmouth = calendar.get(Calendar.MONTH) + 1;
            } catch (Exception ignored) {
            }
        }
        picker.setSelectedItem(selyear, selmouth);
        picker.setResetWhileWheel(false);
        // The confirm button is inside the footer layout, so its click is attached there rather
        // than through the picker.
        View con = darkFoot.findViewById(R.id.picker_sub);
        con.setOnClickListener(new WeeklyRecordCheckMonthConfirmListener(this, picker, textView));
        picker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume reloads the first page and replaces the list, for
        // example after returning from a detail screen.
        page = 1;
        requestList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeeklyResponseBean.WeeklyRecordBean item = mAdapter.getItem(position);
        // Passes the record's id, review status, week code and week string to the detail screen.
        WeeklyRecordCheckActivity.startActivity(this, item.getId(), item.getReviewStatus(),item.getWeekCode(),item.getWeekStr());
    }
}
