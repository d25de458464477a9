/*
 * Shows a month calendar of punch-clock history. On create, and on every month page change, it
 * requests that month's records and fills three monthly count labels. It marks each returned day
 * on the calendar and keeps the records in a map keyed by their date string. Selecting a day looks
 * that key up and, if a record exists, shows the scheduled start and end times next to the actual
 * punch times, labelling and colouring each as on time or abnormal. A request counter drops
 * responses that arrive after a newer month was requested, and a one-time refresh on first window
 * focus redraws the pager around today.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.PunchClockHistoryBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.PunchClockHistoryDayView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PunchClockHistoryActivity extends CommonWithToolbarActivity implements OnSelectDateListener, MonthPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * Output pattern for both the scheduled times and the actual punch times, shown as hours and
     * minutes.
     */
    public static final String DATE_FORMAT_DISPLAY = "HH:mm";

    /**
     * Parses the full timestamp of an actual punch, year through second, all digits with no
     * separators.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMddHHmmss";
    /**
     * Parses the four-digit scheduled start or end time; displayPunchData also compares punch
     * times against this raw string directly.
     */
    private static final String PATTERN_SERVER_FROM2 = "HHmm";
    /**
     * Builds the lookup key from a selected date: year 1234, month 7, day 9 gives "12340709". A
     * record is found only when the server's date strings use this same form, and %4d pads short
     * years with spaces, not zeros.
     */
    private static final String FORMAT_KEY = "%4d%02d%02d";

    TextView titleView;
    MonthPager calendarView;

    TextView punchTimesView;
    TextView punchedTimesView;
    TextView unPunchTimesView;

    TextView openTimeView;
    TextView startStatusView;

    TextView closeTimeView;
    TextView closeStatusView;

    Group punchedGroup;
    Group endGroup;

    private CalendarViewAdapter calendarAdapter;
    /**
     * Records of the month last requested, keyed by each record's date string. The map is cleared
     * as soon as a new request starts, so day taps made while that request is pending hide the
     * details.
     */
    private Map<String, PunchClockHistoryBean.PunchBean> punchHistoryData;
    /**
     * Set after the first window focus, so the pager refresh in onWindowFocusChanged runs just
     * once.
     */
    private boolean initiated;
    /**
     * Incremented for each month request; only the response of the latest one is applied.
     */
    private int historyRequestId;

    /**
     * Both parsers are created in init, which runs before the first request, so the callbacks and
     * displayPunchData can rely on them.
     */
    private DateFormat serverDateTimeParser;
    private DateFormat serverTimeParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punchclock_history);

        setCenterLayout(R.layout.title_punchclock_history);
        // Binding must come before init, because init and initMonthPager write to the bound title
        // and calendar views.
        ButterKnife.bind(this);

        init();
        // The first load is for the current month with isFirst set, so today's details are
        // selected once the data arrives.
        requestNetwork();
    }

    private void init() {
        CalendarDate today = new CalendarDate();
        setTitle(today.getYear(), today.getMonth());

        initMonthPager();

        serverDateTimeParser = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);
        serverTimeParser = new SimpleDateFormat(PATTERN_SERVER_FROM2, Locale.CHINA);
    }

    private void initMonthPager() {
        // This one day view is the template the adapter uses to draw every day cell.
        PunchClockHistoryDayView dayView = new PunchClockHistoryDayView(this);
        calendarAdapter = new CalendarViewAdapter(this,
                this,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                dayView);
        calendarView.setAdapter(calendarAdapter);
        // The start page is set before the page listener is added, so this initial positioning
        // does not fire onPageSelected and start a second request.
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, this);
        calendarView.addOnPageChangeListener(this);
    }

    private void setTitle(int year, int month) {
        // Year 1234 and month 7 show as "1234-07".
        String title = String.format(Locale.CHINA, "%d-%02d", year, month);
        titleView.setText(title);
    }

    private void requestNetwork() {
        CalendarDate today = new CalendarDate();
        getHistory(today.getYear(), today.getMonth(), today.getDay(), true);
    }

    /**
     * Requests one month's records. The day is used only when isFirst is true, to select that day
     * after loading.
     */
    private void getHistory(final int year, final int month, final int day, final boolean isFirst) {
        // pd is the superclass's progress dialog, and every callback branch checks for null before
        // dismissing it.
        if (null != pd && !pd.isShowing()) pd.show();

        if (null == punchHistoryData) {
            punchHistoryData = new HashMap<>();
        } else {
            punchHistoryData.clear();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("wanggyid", ProjectNameApp.getInstance().getStaff().getId());
        // The month parameter is the year followed by the zero-padded month: 1234 and 7 become
        // "123407".
        params.put("niany", String.format(Locale.CHINA, "%d%02d", year, month));
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wenhfwzhxdk/getydkjl")
                .setParams(params)
                .build();
        // Captures this request's number. A later getHistory increments the field, so any older
        // response no longer matches.
        final int requestId = ++historyRequestId;
        finalOkGo.request(okBase, new Callback<PunchClockHistoryBean>() {
            @Override
            public void onSuccess(PunchClockHistoryBean responseBean) {
                // A stale success returns before touching pd, which is left for the newer
                // request's callback to dismiss.
                if (requestId != historyRequestId) return;
                PunchClockHistoryBean.StatisticsBean statisticsBean = responseBean.getStatistics();
                String punch = statisticsBean.getPunch();
                String punched = statisticsBean.getPunched();
                String unPunch = statisticsBean.getUnPunch();
                punchTimesView.setText(String.format(Locale.CHINA, "本月应打卡次数：%s次", punch));
                punchedTimesView.setText(String.format(Locale.CHINA, "本月已打卡次数：%s次", punched));
                unPunchTimesView.setText(String.format(Locale.CHINA, "本月未打卡次数：%s次", unPunch));

                // Builds a status map for the calendar marks and a map of full records for the
                // detail view, both keyed by the same date string. A later record with a repeated
                // date replaces the earlier one.
                Map<String, PunchClockHistoryBean.PunchBean> punchData = new HashMap<>();
                Map<String, String> statusMap = new HashMap<>();
                List<PunchClockHistoryBean.PunchBean> punchBeans = responseBean.getList();
                for (PunchClockHistoryBean.PunchBean bean : punchBeans) {
                    String time = bean.getDate();
                    statusMap.put(time, bean.getStatus());
                    punchData.put(time, bean);
                }
                calendarAdapter.setMarkData(statusMap);
                punchHistoryData.putAll(punchData);

                // Hides the details first, then selects the requested day, which shows them again
                // only if that day has a record.
                if (isFirst) {
                    punchedGroup.setVisibility(View.GONE);
                    CalendarDate todayData = new CalendarDate(year, month, day);
                    onSelectDate(todayData);
                }

                if (null != pd && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onNoSuccess(String message) {
                // On either failure path the counts and calendar marks keep the previous month's
                // values, while the record map stays empty, so day taps show no details until a
                // later request succeeds.
                super.onNoSuccess(message);
                if (null != pd && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Moving the pager fires onPageSelected, which retitles the screen and loads the new month.
     */
    public void onLastMonthClick() {
        calendarView.setCurrentItem(calendarView.getCurrentPosition() - 1);
    }

    public void onNextMonthClick() {
        calendarView.setCurrentItem(calendarView.getCurrentPosition() + 1);
    }

    /**
     * Called by the calendar when a day is tapped, and directly after the first load. It shows the
     * details group only when the loaded month has a record under that day's key.
     */
    @Override
    public void onSelectDate(CalendarDate date) {
        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDay();

        String key = String.format(Locale.CHINA, FORMAT_KEY, year, month, day);
        if (punchHistoryData.containsKey(key)) {
            PunchClockHistoryBean.PunchBean punchBean = punchHistoryData.get(key);
            displayPunchData(punchBean);
            punchedGroup.setVisibility(View.VISIBLE);
        } else {
            punchedGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Fills four views. Each scheduled time is reformatted from "HHmm" to "HH:mm", or blanked if
     * it is empty or cannot be parsed. Each actual punch shows a not-punched label when empty;
     * otherwise it shows its hour and minute with a normal or abnormal label and colour.
     */
    private void displayPunchData(PunchClockHistoryBean.PunchBean punchBean) {
        SimpleDateFormat displaySimpleTimeFormat = new SimpleDateFormat(DATE_FORMAT_DISPLAY, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();

        String openTime = punchBean.getOpenTimeSystem();
        if (!TextUtils.isEmpty(openTime)) {
            try {
                Date displayOpenTime = serverTimeParser.parse(openTime);
                openTimeView.setText(displaySimpleTimeFormat.format(displayOpenTime));
            } catch (Exception e) {
                openTimeView.setText("");
            }
        } else {
            openTimeView.setText("");
        }

        String openTimePunch = punchBean.getOpenTime();
        if (TextUtils.isEmpty(openTimePunch)) {
            startStatusView.setText("未打卡");
            startStatusView.setTextColor(Color.parseColor("#DC2552"));
        } else {
            try {
                Date displayOpenStatus = serverDateTimeParser.parse(openTimePunch);
                calendar.setTime(displayOpenStatus);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                String caclTime = String.format(Locale.CHINA, "%02d%02d", hour, minute);
                // Both strings are four digits, so string order matches time order. A punch at
                // "0852" against a start of "0900" compares below zero and counts as on time,
                // while "0905" counts as abnormal.
                if (caclTime.compareTo(openTime) <= 0) {
                    startStatusView.setText(String.format(Locale.CHINA, "正常打卡（%02d:%02d）", hour, minute));
                    startStatusView.setTextColor(Color.parseColor("#32CFB6"));
                } else {
                    startStatusView.setText(String.format(Locale.CHINA, "时间异常（%02d:%02d）", hour, minute));
                    startStatusView.setTextColor(Color.parseColor("#DC2552"));
                }
            } catch (Exception e) {
                startStatusView.setText("时间异常");
                startStatusView.setTextColor(Color.parseColor("#DC2552"));
            }
        }

        String closeTime = punchBean.getCloseTimeSystem();
        if (!TextUtils.isEmpty(closeTime)) {
            try {
                Date displayCloseTime = serverTimeParser.parse(closeTime);
                closeTimeView.setText(displaySimpleTimeFormat.format(displayCloseTime));
            } catch (Exception e) {
                closeTimeView.setText("");
            }
        } else {
            closeTimeView.setText("");
        }

        String closeTimePunch = punchBean.getCloseTime();
        if (TextUtils.isEmpty(closeTimePunch)) {
            closeStatusView.setText("未打卡");
            closeStatusView.setTextColor(Color.parseColor("#DC2552"));
        } else {
            try {
                Date displayCloseStatus = serverDateTimeParser.parse(closeTimePunch);
                calendar.setTime(displayCloseStatus);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                String caclTime = String.format(Locale.CHINA, "%02d%02d", hour, minute);
                // For the end time the rule reverses: the punch must be at or after the scheduled
                // time. "1805" against "1800" is normal, and "1755" is abnormal.
                if (caclTime.compareTo(closeTime) >= 0) {
                    closeStatusView.setText(String.format(Locale.CHINA, "正常打卡（%02d:%02d）", hour, minute));
                    closeStatusView.setTextColor(Color.parseColor("#32CFB6"));
                } else {
                    closeStatusView.setText(String.format(Locale.CHINA, "时间异常（%02d:%02d）", hour, minute));
                    closeStatusView.setTextColor(Color.parseColor("#DC2552"));
                }
            } catch (Exception e) {
                closeStatusView.setText("时间异常");
                closeStatusView.setTextColor(Color.parseColor("#DC2552"));
            }
        }
    }

    /**
     * Passes the calendar's request to show a neighbouring month on to the pager.
     */
    @Override
    public void onSelectOtherMonth(int offset) {
        calendarView.selectOtherMonth(offset);
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter reuses a list of pager views across positions, so the position is reduced
        // modulo the list size: with 3 views, position 10 maps to index 1.
        List<com.ldf.calendar.view.Calendar> calendarList = calendarAdapter.getPagers();
        int size = calendarList.size();
        int selectIndex = position % size;
        com.ldf.calendar.view.Calendar currentCalendar = calendarList.get(selectIndex);
        if (null != currentCalendar) {
            CalendarDate seedDate = currentCalendar.getSeedDate();
            int year = seedDate.getYear();
            int month = seedDate.getMonth();
            int day = seedDate.getDay();
            setTitle(year, month);
            CalendarDate today = new CalendarDate();
            // For the current month, today's day is passed; otherwise the seed date's day is used.
            // With isFirst false, neither one triggers a selection.
            if (today.getYear() == year && today.getMonth() == month) {
                getHistory(year, month, today.getDay(), false);
            } else {
                getHistory(year, month, day, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //没用，仅仅是接口实现的需要
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //没用，仅仅是接口实现的需要
    }

    @Override
    public void transformPage(View page, float position) {
        // Alpha falls with distance from the centre: position 0 gives 1, ±0.75 gives 0.5, and ±1
        // gives 0.
        page.setAlpha((float) Math.sqrt(1.0F - Math.abs(position)));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the first focus, after layout, the adapter is refreshed once around today and the
        // title is reset to the current month.
        if (hasFocus && !initiated){
            refreshMonthPager();
            initiated = true;
        }
    }

    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        setTitle(today.getYear(), today.getMonth());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes an empty map rather than null, so the adapter is left with no marked days.
        calendarAdapter.setMarkData(new HashMap<String, String>());
    }
}
