/*
 * Shows the signed-in staff member's weekly reports in a sticky-header list with pull-to-refresh
 * and paged load-more, optionally narrowed to one year and month. Every list load goes through
 * getList, which posts a paged query and then either replaces or appends adapter data depending on
 * which page it asked for. onResume, refresh, load-more, the month picker and its extra all-button
 * each reset or advance the shared page counter before calling it. The edit title action fetches
 * the current weeks, shows them in an option picker and opens the edit screen for the chosen week,
 * while tapping a row opens that record; both load paths close the progress dialog and refresh
 * spinners through hideLoading.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.picker.DatePicker;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.picker.OptionPicker;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.WeekBean;
import com.zalvavan.zongzhi.packageModule.domain.WeeklyResponseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.adapter.WeeklyRecordListAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview.StickyListHeadersListView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WeeklyRecordListActivity extends CommonWithToolbarActivity implements AdapterView.OnItemClickListener,
        DatePicker.OnYearMonthPickListener, OptionPicker.OnOptionPickListener {

    /**
     * Assigned by WeeklyRecordListActivity_ViewBinding during ButterKnife.bind; null before that
     * and after unbind.
     */
    StickyListHeadersListView mListView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout noDataView;

    /**
     * page is the 1-based page number of the next request; all load paths share it, so each
     * callback compares it with its own request number.
     */
    public int page = 1, pageSize = 10;
    private int mCurrentCount = 0;
    private WeeklyRecordListAdapter mAdapter;
    /**
     * Month is 1-12; together with the year it forms the filter, which is sent only when isAll is
     * false.
     */
    private int mYear, mMonth;
    private DatePicker datePicker;  // 时间选择控件
    private OptionPicker mWeekPicker;  // 周报选择控件
    private Staff mStaff;
    /**
     * Kept in the same order as the option picker's entries, so a picked index maps straight back
     * to a week.
     */
    private List<WeekBean> mWeekList;  // 获取当前周列表
    /**
     * True means no month filter is sent; picking a date clears it and the picker's all action
     * sets it again.
     */
    private boolean isAll = true;  //全部按钮的切换

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeklyrecord_list);
        setRightLayout(R.layout.layout_weeklyrecrodlist_title);

        // Must follow setContentView and setRightLayout so the list, refresh layout and title
        // targets exist when the binding looks them up in the window.
        ButterKnife.bind(this);

        // Toolbar设置
        setCenterText("我的周报");

        // 初始化信息
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1-12, the form that the search value
        // and the picker use.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        // Cached here; getList reads its id on every request, while getWeekData reads the staff
        // from the app again.
        mStaff = ProjectNameApp.getInstance().getStaff();

        // 刷新事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page, so the response replaces the
                // adapter contents.
                page = 1;
                getList(true, mYear, mMonth);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; if it fails, the error callbacks step page back so
                // the next load-more retries the same page.
                page++;
                getList(true, mYear, mMonth);
            }
        });

        // StickyListHeader初始化
        initStickyHeaderList();
    }

    private void initStickyHeaderList() {
        mListView.setOnItemClickListener(this);
        mListView.setAreHeadersSticky(true);
        mListView.setFastScrollEnabled(false);
        mAdapter = new WeeklyRecordListAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as a reload
        // on return from the edit screen, without the progress dialog.
        page = 1;
        getList(false, mYear, mMonth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing any open picker keeps its dialog window from outliving the activity.
        if (datePicker != null && datePicker.isShowing()) {
            datePicker.dismiss();
        }
        if (mWeekPicker != null && mWeekPicker.isShowing()) {
            mWeekPicker.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeeklyResponseBean.WeeklyRecordBean item = mAdapter.getItem(position);
        // Opens the edit screen for an existing record, passing its id, editable flag, week code
        // and week label.
        WeeklyRecordEditActivity.startActivity(this, item.getId(), item.isEditable(), item.getWeekCode(), item.getWeekStr());
    }

    /**
     * 周报列表数据
     */
    private void getList(boolean isShowWaiting, final int year, int month) {
        // The waiting dialog is optional because onResume reloads silently while user-triggered
        // loads show it.
        if (isShowWaiting && pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        // Snapshot of the page this call asks for; page may change before the response arrives,
        // and the callbacks use the snapshot to decide whether the result still applies.
        final int requestPage = page;
        map.put("staffid", mStaff.getId());
        // When filtering, the value is the year followed by the zero-padded month, so month 3
        // gives the year digits then 03, matched with like against shangBShJ.
        if (!isAll) {
            String condition = "[{\"searchVal\":\"" + String.format(Locale.CHINA, "%d%02d", year, month) + "\",\"isCaseSensitive\":true,\"searchPro\":\"shangBShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]";
            map.put("searchCondition", condition);

        }

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/gongzzhb/getByStaff")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<WeeklyResponseBean>() {
            @Override
            public void onSuccess(final WeeklyResponseBean personalData) {
                List<WeeklyResponseBean.WeeklyRecordBean> data = personalData.getData();
                if (requestPage == 1) {
                    mAdapter.clear();
                    mAdapter.setData(data);
                    int count = mAdapter.getCount();
                    // Zero rows hides the whole refresh layout and shows the no-data view instead.
                    if (count == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        mCurrentCount = count;
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        mCurrentCount = count;
                    }
                } else if (requestPage == page) {
                    mAdapter.addData(data);
                    int count = mAdapter.getCount();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mCurrentCount = count;
                }

                // Runs for a dropped response as well, so the spinners and dialog still close.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Undo the load-more increment only if no later reset or increment has replaced
                // it; because requestPage must exceed 1, page stays at least 1.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    /**
     * 周报信息
     */
    private void getWeekData() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> map = new HashMap<>();
        // Reads the staff from the app singleton rather than from mStaff.
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());

        // The callback takes the body as a String and parses it itself with GsonUtil.
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/gongzzhb/getCurrentWeeks")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Any error while parsing or building the labels falls into the catch, which
                    // reports through onNoSuccess with the same toast as a rejected response.
                    List<WeekBean> weekBeanList = GsonUtil.stringToList(response, WeekBean.class);
                    int count = weekBeanList.size();
                    String[] weekArr = new String[count];
                    for (int i = 0; i < count; i++) {
                        // Picker labels come from each week's status text, index-aligned with
                        // weekBeanList.
                        weekArr[i] = weekBeanList.get(i).getWeekStatusText();
                    }

                    mWeekList = weekBeanList;
                    // With no weeks no picker is shown, but the empty list is still stored and the
                    // loading state cleared.
                    if (count > 0) {
                        showWeekDialog(weekArr);
                    }

                    hideLoading();
                } catch (Exception e) {
                    onNoSuccess(response);
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 周报选择
     */
    private void showWeekDialog(String[] weeks) {
        // A picker already on screen is closed and replaced, so a repeated tap shows a single
        // picker built from the newest week labels.
        if (mWeekPicker != null && mWeekPicker.isShowing()) {
            mWeekPicker.dismiss();
            mWeekPicker = null;
        }

        mWeekPicker = new OptionPicker(this, weeks);
        mWeekPicker.setOnOptionPickListener(this);
        if (!mWeekPicker.isShowing()) {
            mWeekPicker.show();
        }
    }

    @Override
    public void onOptionPicked(int index, String item) {
        // The bounds check keeps an index outside the stored week list from reaching get; the edit
        // screen receives the negated passed flag plus the week's code and text, with no record
        // id, unlike a row tap.
        if (index > -1 && index < mWeekList.size()) {
            WeekBean weekBean = mWeekList.get(index);
            WeeklyRecordEditActivity.startActivity(this, !weekBean.isPassed(), weekBean.getCode(), weekBean.getText());
        }
    }

    private void hideLoading() {
        // Both are finished because the load may have come from either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * 编辑
     */
    public void onEditClick() {
        // Only fetches the weeks; the picker and navigation follow from the callback and
        // onOptionPicked.
        getWeekData();
    }

    /**
     * 时间选择
     */
    public void onCalendarClick() {
        // Created once and reused; picks are delivered to this activity's onDatePicked.
        if (datePicker == null) {
            datePicker = new CustomDatePicker(this);
            datePicker.setOnDatePickListener(this);
        }
        if (!datePicker.isShowing()) {
            // Each opening preselects the current filter year and month.
            datePicker.setSelectedItem(mYear, mMonth, 1);
            datePicker.show();
        }
    }

    @Override
    public void onDatePicked(String year, String month) {
        try {
            // Picking a month switches to filtered mode and restarts at page 1 with the progress
            // dialog.
            isAll = false;
            mYear = Integer.parseInt(year);
            mMonth = Integer.parseInt(month);
            page = 1;
            getList(true, mYear, mMonth);
        } catch (Exception e) {
        }
    }

    /**
     * 重写时间选择控件
     */
    class CustomDatePicker extends DatePicker {

        private CustomDatePicker(Activity activity) {
            super(activity, 1);
        }

        /**
         * Clears the month filter and reloads page 1; the year and month arguments are ignored by
         * getList while isAll is true.
         */
        final void onAll() {
            isAll = true;
            page = 1;
            getList(true, mYear, mMonth);
        }

        @Override
        protected View makeHeaderView() {
            // Builds a vertical stack as the header: a divider line, the all button, another
            // divider, then the submit button; activity, the colors and submitText come from
            // DatePicker.
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setBackgroundColor(topBackgroundColor);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // One params object is shared by both buttons, each taking the full width.
            RelativeLayout.LayoutParams lp_wrap = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view_line = new View(activity);
            view_line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view_line.setBackgroundColor(topLineColor);
            linearLayout.addView(view_line);

            // 全部
            Button btnAll = new Button(activity);
            btnAll.setLayoutParams(lp_wrap);
            btnAll.setGravity(Gravity.CENTER);
            btnAll.setText("全部");
            btnAll.setBackgroundColor(Color.TRANSPARENT);
            // submitTextColor is a color resource id, so it is resolved through ContextCompat.
            btnAll.setTextColor(ContextCompat.getColor(activity, submitTextColor));
            btnAll.setTextSize(18);
            btnAll.setOnClickListener(new WeeklyRecordPickerAllClickListener(this));
            linearLayout.addView(btnAll);

            View view_line2 = new View(activity);
            view_line2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view_line2.setBackgroundColor(topLineColor);
            linearLayout.addView(view_line2);

            Button button = new Button(activity);
            button.setLayoutParams(lp_wrap);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(submitText)) {
                button.setText(submitText);
            }
            button.setTextColor(ContextCompat.getColor(activity, submitTextColor));
            button.setTextSize(18);
            button.setOnClickListener(new WeeklyRecordPickerSubmitListener(this));
            linearLayout.addView(button);

            return linearLayout;
        }
    }
}
