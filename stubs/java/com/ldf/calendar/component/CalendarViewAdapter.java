// Stand-in for the com.ldf.calendar library (not served): feeds a MonthPager three recycled month
// pages, keeps the selected day and the day markers, and tells the listener which day was tapped.
// Pages are shown by month.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Map;

public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGES = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /** The pager position each page shows, or -1. */
    private final int[] positions = new int[PAGES];
    private final OnSelectDateListener onSelectDateListener;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        this.onSelectDateListener = onSelectDateListener;
        for (int i = 0; i < PAGES; i++) {
            calendars.add(new Calendar(context, this, dayView, weekArrayType));
            positions[i] = -1;
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /** Shows the markers (date text to flag) on every page. */
    public void setMarkData(Map<String, String> markData) {
        Utils.setMarkData(markData);
        for (Calendar calendar : calendars) {
            calendar.refresh();
        }
    }

    /** Builds the pages again around this day, which becomes the selected day. */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        selectedDate = date;
        for (int i = 0; i < PAGES; i++) {
            if (positions[i] != -1) {
                calendars.get(i).showDate(monthAt(positions[i]));
            }
        }
    }

    /** A tapped cell: it becomes the selected day; a day of another month also turns the page. */
    public void onDayClick(Day day) {
        selectedDate = day.getDate();
        for (Calendar calendar : calendars) {
            calendar.refresh();
        }
        if (onSelectDateListener == null) {
            return;
        }
        onSelectDateListener.onSelectDate(day.getDate());
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
    }

    private CalendarDate monthAt(int position) {
        int offset = position - MonthPager.CURRENT_DAY_INDEX;
        int months = seedDate.year * 12 + (seedDate.month - 1) + offset;
        return new CalendarDate(Math.floorDiv(months, 12), Math.floorMod(months, 12) + 1,
                offset == 0 ? seedDate.day : 1);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % PAGES;
        Calendar calendar = calendars.get(index);
        positions[index] = position;
        calendar.showDate(monthAt(position));
        ViewParent parent = calendar.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = position % PAGES;
        // The page may already show another position, reached from the other side.
        if (positions[index] == position) {
            container.removeView((View) object);
            positions[index] = -1;
        }
    }
}
