/*
 * Opens three wheel pickers and forwards each pick to a listener held in a static field: year with
 * quarter, year with month, and date with time to the minute. All state is static. The constructor
 * only records the activity, and each show method does nothing until one has been made. A later
 * constructor call or setter replaces the earlier value for every caller, so the last screen to
 * register receives the pick.
 */
package com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils;

import android.app.Activity;
import android.widget.NumberPicker;

import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearListener;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthDayHourMinuteListener;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.WheelPicker;

/**
 * The time filters of the list screens. A screen registers itself as listener once, then, on a
 * tap, makes a ShowTimePickerUtils with itself (the activity the picker opens over) and shows the
 * picker it needs; the pick goes to the registered listener.
 */
public class ShowTimePickerUtils {
    /**
     * Index 0 to 3 holds quarters 1 to 4, so YearQuarterPicker subtracts one when it opens the
     * wheel and adds one when it reads it back.
     */
    private static final String[] QUARTERS = {"第一季度", "第二季度", "第三季度", "第四季度"};
    /**
     * First year offered by the year-quarter and year-month wheels and by the date wheel of the
     * date-time picker.
     */
    private static final int START_YEAR = 2000;

    /**
     * Static, so it stays after the screen that set it is gone, until a later constructor call
     * replaces it.
     */
    private static Activity sActivity;
    private static MyTimePickerYearListener sYearListener;
    private static MyTimePickerYearMonthListener sYearMonthListener;
    private static MyTimePickerYearMonthDayHourMinuteListener sYearMonthDayHourMinuteListener;

    public ShowTimePickerUtils(Activity activity) {
        sActivity = activity;
    }

    public static void setMyTimePickerYearListener(MyTimePickerYearListener listener) {
        sYearListener = listener;
    }

    public static void setMyTimePickerYearMonthListener(MyTimePickerYearMonthListener listener) {
        sYearMonthListener = listener;
    }

    public static void setMyTimePickerYearMonthDayHourMinuteListener(MyTimePickerYearMonthDayHourMinuteListener listener) {
        sYearMonthDayHourMinuteListener = listener;
    }

    /**
     * Year and quarter, opening on this year and the given quarter (1 to 4).
     */
    public static void showTimehPickerYear(int quarter) {
        // Without an activity there is nothing to open the picker over, so the call is dropped
        // silently.
        if (sActivity == null) {
            return;
        }
        // The current year becomes endYear, so the year wheel runs from START_YEAR up to this
        // year; a quarter outside 1 to 4 is clamped in the constructor.
        new YearQuarterPicker(sActivity, Calendar.getInstance().get(Calendar.YEAR), quarter).show();
    }

    /**
     * Year and month, opening on this month. The title names the list being filtered.
     */
    public static void showTimehPickerYearMonth(String title) {
        if (sActivity == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        DatePicker picker = new DatePicker(sActivity, DateTimePicker.YEAR_MONTH);
        picker.setTitleText(title);
        picker.setRangeStart(START_YEAR, 1);
        picker.setRangeEnd(now.get(Calendar.YEAR), 12);
        // Calendar.MONTH counts from 0, so one is added for the wheel's 1 to 12. In July MONTH is
        // 6 and the picker opens on 7.
        picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The listener is read when the user picks, not when the picker is shown, so a
                // setter called in between decides who gets the result.
                if (sYearMonthListener != null) {
                    sYearMonthListener.doYearMouth(year, month);
                }
            }
        });
        picker.show();
    }

    /**
     * Date and time to the minute, opening on now.
     */
    public static void showTimePickerYearMonthDayHourMinute() {
        if (sActivity == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(sActivity, DateTimePicker.YEAR_MONTH_DAY, DateTimePicker.HOUR_24);
        picker.setDateRangeStart(START_YEAR, 1, 1);
        // The range ends on 31 December of next year, one year past the year-month picker, which
        // stops at this year.
        picker.setDateRangeEnd(now.get(Calendar.YEAR) + 1, 12, 31);
        picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (sYearMonthDayHourMinuteListener != null) {
                    sYearMonthDayHourMinuteListener.doYearMouthDayHourMinute(year, month, day, hour, minute);
                }
            }
        });
        picker.show();
    }

    /**
     * Two wheels: the years from START_YEAR to this year, and the four quarters.
     */
    private static class YearQuarterPicker extends WheelPicker {
        private final int endYear;
        private int selectedYear;
        private int selectedQuarter;
        private NumberPicker yearColumn;
        private NumberPicker quarterColumn;

        YearQuarterPicker(Activity activity, int year, int quarter) {
            super(activity);
            this.endYear = year;
            this.selectedYear = year;
            // Clamped to 1..4: 0 becomes 1 and 7 becomes 4, so QUARTERS[selectedQuarter - 1] in
            // onSubmit stays in range.
            this.selectedQuarter = Math.max(1, Math.min(4, quarter));
        }

        @Override
        protected List<NumberPicker> makeColumns() {
            yearColumn = makeNumberColumn(START_YEAR, endYear, selectedYear, false);
            quarterColumn = makeLabelColumn(QUARTERS, selectedQuarter - 1);
            List<NumberPicker> list = new ArrayList<>();
            list.add(yearColumn);
            list.add(quarterColumn);
            return list;
        }

        @Override
        protected void onWheelChanged(NumberPicker column) {
            if (column == yearColumn) {
                // The year column was built from START_YEAR to endYear, so its value is the year
                // itself.
                selectedYear = column.getValue();
            } else if (column == quarterColumn) {
                // The quarter column was opened at index selectedQuarter - 1, so its value is read
                // as a 0-based index and one is added to get back 1..4.
                selectedQuarter = column.getValue() + 1;
            }
        }

        @Override
        protected void onSubmit() {
            if (sYearListener != null) {
                // Sends the year as text and the quarter's label. For example, 2019 and quarter 3
                // give "2019" and "第三季度".
                sYearListener.doYear(String.valueOf(selectedYear), QUARTERS[selectedQuarter - 1]);
            }
        }
    }
}
