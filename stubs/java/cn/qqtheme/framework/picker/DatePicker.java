// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/**
 * Date picker: year/month/day, year/month or month/day columns, no time.
 * See DateTimePicker and WheelPicker.
 */
public class DatePicker extends DateTimePicker {
    private OnDatePickListener onDatePickListener;

    /** Marker of the listeners a DatePicker calls. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity, mode, NONE);
    }

    public void setRangeStart(int year, int month, int day) {
        setDateRangeStart(year, month, day);
    }

    /** (year, month), or (month, day) in MONTH_DAY mode. */
    public void setRangeStart(int yearOrMonth, int monthOrDay) {
        setDateRangeStart(yearOrMonth, monthOrDay);
    }

    public void setRangeEnd(int year, int month, int day) {
        setDateRangeEnd(year, month, day);
    }

    /** (year, month), or (month, day) in MONTH_DAY mode. */
    public void setRangeEnd(int yearOrMonth, int monthOrDay) {
        setDateRangeEnd(yearOrMonth, monthOrDay);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        updateColumns();
    }

    /** (year, month), or (month, day) in MONTH_DAY mode. */
    public void setSelectedItem(int yearOrMonth, int monthOrDay) {
        if (dateMode == MONTH_DAY) {
            selectedMonth = yearOrMonth;
            selectedDay = monthOrDay;
        } else {
            selectedYear = yearOrMonth;
            selectedMonth = monthOrDay;
        }
        updateColumns();
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(
                    getSelectedYear(), getSelectedMonth(), getSelectedDay());
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth());
        } else if (onDatePickListener instanceof OnMonthDayPickListener) {
            ((OnMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedMonth(), getSelectedDay());
        }
    }
}
