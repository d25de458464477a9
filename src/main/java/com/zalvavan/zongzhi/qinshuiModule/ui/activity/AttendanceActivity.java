/*
 * Loads one month of daily sign-in records for the logged-in staff member and lists them with a
 * count of signed days. onCreate finds the views, then init pins mMonth to day 1 and wires the two
 * arrows, then getData runs. Each arrow shifts mMonth and calls getData again. getData relabels
 * the month, disables the forward arrow in the current month, shows the progress dialog and
 * requests the list. On success it fills the display times, the count and the adapter, and swaps
 * the list with the empty view. All three callbacks close the dialog through hideLoading.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttendanceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 我的考勤: the daily sign-ins of one month, a day per row, signed or not with the time. The arrows
 * move a month back or forward, never past the current month. Signing itself happens in the task
 * centre's sign dialog.
 */
public class AttendanceActivity extends CommonWithToolbarActivity {

    TextView mMonthView;
    TextView mCountView;
    View mPrevView;
    View mNextView;
    RecyclerView mRecyclerView;
    View mNoDataView;

    private ListAdapter mAdapter;
    /**
     * The month shown, always set to its first day.
     */
    private final Calendar mMonth = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        setCenterText("我的考勤");
        mMonthView = findViewById(R.id.tv_attendance_month);
        mCountView = findViewById(R.id.tv_attendance_count);
        mPrevView = findViewById(R.id.iv_attendance_prev);
        mNextView = findViewById(R.id.iv_attendance_next);
        mRecyclerView = findViewById(R.id.rv_attendance);
        mNoDataView = findViewById(R.id.img_nodata);
        init();
        getData();
    }

    private void init() {
        // Day 1 exists in every month, so later add(MONTH, ±1) calls never clamp the day. Only
        // year and month are read afterwards.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mPrevView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back has no lower limit, and Calendar rolls the year, so January 2020
                // minus one month becomes December 2019.
                mMonth.add(Calendar.MONTH, -1);
                getData();
            }
        });
        mNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Together with the arrow disabled in getData, this guard keeps mMonth at or
                // before the current month.
                if (isCurrentMonth()) {
                    return;
                }
                mMonth.add(Calendar.MONTH, 1);
                getData();
            }
        });
    }

    /**
     * Builds a fresh Calendar on each call, so the check follows the device clock even if the
     * screen stays open across a month change.
     */
    private boolean isCurrentMonth() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == mMonth.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == mMonth.get(Calendar.MONTH);
    }

    private void getData() {
        // The same instant is formatted twice: for July 2019 the request gets "2019-07" and the
        // label shows "2019年07月".
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(mMonth.getTime());
        mMonthView.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(mMonth.getTime()));
        mNextView.setEnabled(!isCurrentMonth());
        // pd comes from the base activity and may be null. Showing it only when it is not already
        // up avoids a second show when the arrows are tapped quickly.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        params.put("month", month);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qianDGL/findQDList")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                // A null result from parsing is treated as an empty month, so the empty view
                // appears instead of a crash.
                List<AttendanceBean> list = GsonUtil.stringToList(response, AttendanceBean.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                int signed = 0;
                for (AttendanceBean bean : list) {
                    if (bean.isAttend()) {
                        signed++;
                        // "2019-07-10 09:34:12" is shown as "09:34:12".
                        String time = bean.getTime();
                        // A time with no space is shown whole.
                        int space = time.indexOf(' ');
                        bean.setDisplayTime(space >= 0 ? time.substring(space + 1) : time);
                    } else {
                        // Unsigned days get an empty string, so their time column stays blank.
                        bean.setDisplayTime("");
                    }
                }
                // With 12 signed rows this reads "本月已签到12天".
                mCountView.setText(String.format(Locale.CHINA, "本月已签到%d天", signed));
                mAdapter.setNewData(list);
                // The empty view and the list are always set to opposite visibilities.
                if (list.isEmpty()) {
                    mNoDataView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mNoDataView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                hideLoading();
                // The server's msg is passed to the base handler, and the user sees a fixed
                // parse-error toast.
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

    private void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private static class ListAdapter extends MyQuickAdapter<AttendanceBean> {

        ListAdapter() {
            // No initial data is given; rows arrive only through setNewData in getData.
            super(R.layout.item_attendance, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendanceBean item) {
            helper.setText(R.id.tv_attendance_date, item.getDate());
            helper.setText(R.id.tv_attendance_status, item.isAttend() ? "已签到" : "未签到");
            helper.setText(R.id.tv_attendance_time, TextUtils.isEmpty(item.getDisplayTime()) ? "" : item.getDisplayTime());
        }
    }
}
