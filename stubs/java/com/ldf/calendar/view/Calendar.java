// Stand-in for the com.ldf.calendar library (not served): one month page, six week rows of day
// cells (copies of the day renderer); a tap on a cell selects its day through the adapter.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

import java.util.GregorianCalendar;

/**
 * Here a page is a LinearLayout holding a real child view per day cell, and taps arrive through
 * each cell's click listener; the library's Calendar is a plain View that draws each day renderer
 * onto its own canvas and finds the tapped cell from touch events.
 */
public class Calendar extends LinearLayout {

    private static final int CELLS = 42;

    private final CalendarViewAdapter adapter;
    private final boolean mondayFirst;
    private final DayView[] cells = new DayView[CELLS];
    private final Day[] days = new Day[CELLS];
    private CalendarDate seedDate;

    public Calendar(Context context, CalendarViewAdapter adapter, IDayRenderer renderer,
                    CalendarAttr.WeekArrayType weekArrayType) {
        super(context);
        this.adapter = adapter;
        this.mondayFirst = weekArrayType == CalendarAttr.WeekArrayType.Monday;
        setOrientation(VERTICAL);
        for (int row = 0; row < CELLS / 7; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                DayView cell = (DayView) renderer.copy();
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (days[index] != null) {
                            Calendar.this.adapter.onDayClick(days[index]);
                        }
                    }
                });
                cells[index] = cell;
                week.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The day this page was built around; its month is the page's month. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed, from the week row holding its first day. */
    public void showDate(CalendarDate seed) {
        seedDate = seed;
        GregorianCalendar cursor = new GregorianCalendar(seed.year, seed.month - 1, 1);
        int dayOfWeek = cursor.get(java.util.Calendar.DAY_OF_WEEK);
        int lead = mondayFirst ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < CELLS; i++) {
            CalendarDate date = new CalendarDate(cursor.get(java.util.Calendar.YEAR),
                    cursor.get(java.util.Calendar.MONTH) + 1, cursor.get(java.util.Calendar.DAY_OF_MONTH));
            days[i] = new Day(date, State.CURRENT_MONTH);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        refresh();
    }

    /** Recomputes each cell's state from the selected day and redraws the cells. */
    public void refresh() {
        if (seedDate == null) {
            return;
        }
        CalendarDate selected = adapter.getSelectedDate();
        int seedMonths = seedDate.year * 12 + seedDate.month;
        for (int i = 0; i < CELLS; i++) {
            CalendarDate date = days[i].getDate();
            int months = date.year * 12 + date.month;
            State state;
            if (months < seedMonths) {
                state = State.PAST_MONTH;
            } else if (months > seedMonths) {
                state = State.NEXT_MONTH;
            } else if (date.equals(selected)) {
                state = State.SELECT;
            } else {
                state = State.CURRENT_MONTH;
            }
            days[i].setState(state);
            cells[i].setDay(days[i]);
        }
    }
}
