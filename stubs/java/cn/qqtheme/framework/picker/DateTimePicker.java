// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date and time picker. Date columns by date mode (year/month/day, year/month or month/day), time
 * columns by time mode (hour/minute, 24 or 12 hours, or none). Each column holds the number
 * itself; the selection stays within the date range (default 1900-01-01..2100-12-31) and time
 * range (default 00:00..23:59). Getters give month, day, hour and minute with two digits.
 * See WheelPicker for driving it from a test.
 */
public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    protected final int dateMode;
    protected final int timeMode;
    protected int startYear = 1900, startMonth = 1, startDay = 1;
    protected int endYear = 2100, endMonth = 12, endDay = 31;
    protected int startHour = 0, startMinute = 0;
    protected int endHour = 23, endMinute = 59;
    protected int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private boolean resetWhileWheel = true;
    private NumberPicker yearColumn, monthColumn, dayColumn, hourColumn, minuteColumn;
    private OnDateTimePickListener onDateTimePickListener;

    /** Marker of the listeners a DateTimePicker calls. */
    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    /** Year/month/day with the given time mode. */
    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
        if (dateMode == MONTH_DAY) {
            startYear = endYear = selectedYear;
        }
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** (year, month), or (month, day) in MONTH_DAY mode. */
    public void setDateRangeStart(int yearOrMonth, int monthOrDay) {
        if (dateMode == MONTH_DAY) {
            startMonth = yearOrMonth;
            startDay = monthOrDay;
        } else {
            startYear = yearOrMonth;
            startMonth = monthOrDay;
            startDay = 1;
        }
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** (year, month), or (month, day) in MONTH_DAY mode. */
    public void setDateRangeEnd(int yearOrMonth, int monthOrDay) {
        if (dateMode == MONTH_DAY) {
            endMonth = yearOrMonth;
            endDay = monthOrDay;
        } else {
            endYear = yearOrMonth;
            endMonth = monthOrDay;
            endDay = daysInMonth(endYear, endMonth);
        }
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
        updateColumns();
    }

    /** Whether a wheel's change moves the later wheels back to their first items. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return fillZero(selectedMonth);
    }

    public String getSelectedDay() {
        return fillZero(selectedDay);
    }

    public String getSelectedHour() {
        return fillZero(selectedHour);
    }

    public String getSelectedMinute() {
        return fillZero(selectedMinute);
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(
                    getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedHour(), getSelectedMinute());
        }
    }

    @Override
    protected List<NumberPicker> makeColumns() {
        clampSelection();
        List<NumberPicker> list = new ArrayList<>();
        yearColumn = monthColumn = dayColumn = hourColumn = minuteColumn = null;
        if (dateMode == YEAR_MONTH_DAY || dateMode == YEAR_MONTH) {
            yearColumn = makeNumberColumn(startYear, endYear, selectedYear, false);
            list.add(yearColumn);
        }
        if (dateMode != NONE) {
            monthColumn = makeNumberColumn(1, 12, selectedMonth, true);
            list.add(monthColumn);
        }
        if (dateMode == YEAR_MONTH_DAY || dateMode == MONTH_DAY) {
            dayColumn = makeNumberColumn(1, 31, selectedDay, true);
            list.add(dayColumn);
        }
        if (timeMode == HOUR_24 || timeMode == HOUR_12) {
            // Both time modes get an hour wheel of 0 to 23 in this stub. In the AndroidPicker
            // library, HOUR_12 mode limits the hours to 1 to 12.
            hourColumn = makeNumberColumn(0, 23, selectedHour, true);
            list.add(hourColumn);
            minuteColumn = makeNumberColumn(0, 59, selectedMinute, true);
            list.add(minuteColumn);
        }
        updateColumns();
        return list;
    }

    /** Takes the changed wheel's value; with resetWhileWheel the later wheels go to their start. */
    @Override
    protected void onWheelChanged(NumberPicker column) {
        int value = column.getValue();
        if (column == yearColumn) {
            selectedYear = value;
            if (resetWhileWheel) {
                selectedMonth = 1;
                selectedDay = 1;
            }
        } else if (column == monthColumn) {
            selectedMonth = value;
            if (resetWhileWheel) {
                selectedDay = 1;
            }
        } else if (column == dayColumn) {
            selectedDay = value;
        } else if (column == hourColumn) {
            selectedHour = value;
            if (resetWhileWheel) {
                selectedMinute = 0;
            }
        } else if (column == minuteColumn) {
            selectedMinute = value;
        } else {
            return;
        }
        clampSelection();
        updateColumns();
    }

    /** Narrows the month/day/minute wheels to what the range allows for the selection. */
    protected void updateColumns() {
        if (monthColumn != null) {
            int min = selectedYear == startYear ? startMonth : 1;
            int max = selectedYear == endYear ? endMonth : 12;
            setRange(monthColumn, min, max, selectedMonth);
        }
        if (dayColumn != null) {
            int min = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
            int max = selectedYear == endYear && selectedMonth == endMonth
                    ? Math.min(endDay, daysInMonth(selectedYear, selectedMonth))
                    : daysInMonth(selectedYear, selectedMonth);
            setRange(dayColumn, min, max, selectedDay);
        }
        if (hourColumn != null) {
            setRange(hourColumn, startHour, endHour, selectedHour);
        }
        if (minuteColumn != null) {
            int min = selectedHour == startHour ? startMinute : 0;
            int max = selectedHour == endHour ? endMinute : 59;
            setRange(minuteColumn, min, max, selectedMinute);
        }
    }

    /** Moves the selection into the date and time ranges. */
    private void clampSelection() {
        selectedMonth = Math.max(1, Math.min(12, selectedMonth));
        selectedDay = Math.max(1, Math.min(daysInMonth(selectedYear, selectedMonth), selectedDay));
        int date = selectedYear * 10000 + selectedMonth * 100 + selectedDay;
        int start = startYear * 10000 + startMonth * 100 + startDay;
        int end = endYear * 10000 + endMonth * 100 + endDay;
        if (date < start) {
            selectedYear = startYear;
            selectedMonth = startMonth;
            selectedDay = startDay;
        } else if (date > end) {
            selectedYear = endYear;
            selectedMonth = endMonth;
            selectedDay = Math.min(endDay, daysInMonth(endYear, endMonth));
        }
        int time = selectedHour * 60 + selectedMinute;
        if (time < startHour * 60 + startMinute) {
            selectedHour = startHour;
            selectedMinute = startMinute;
        } else if (time > endHour * 60 + endMinute) {
            selectedHour = endHour;
            selectedMinute = endMinute;
        }
    }

    protected static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Math.max(0, Math.min(11, month - 1)), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
