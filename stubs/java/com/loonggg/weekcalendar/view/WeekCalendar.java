// Stand-in for the com.loonggg.weekcalendar library (not served): one week of days under the
// weekday names, starting with the week of today. A tap on a day calls OnDateClickListener with it
// as yyyy-MM-dd; a sideways fling shows the week before or after and calls
// OnCurrentMonthDateListener with that week's first day and its month.
package com.loonggg.weekcalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekCalendar extends LinearLayout {

    public interface OnDateClickListener {
        void onDateClick(String time);
    }

    public interface OnCurrentMonthDateListener {
        void onCallbackMonthDate(String currentData, String currentMonth);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BG = Color.parseColor("#3F9CF1");

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView[] dayViews = new TextView[7];
    private final List<String> selectDates = new ArrayList<>();
    private final GestureDetector flingDetector;
    /** Sunday of the week shown. */
    private final Calendar weekStart = Calendar.getInstance();
    private String clickedDate;
    private OnDateClickListener onDateClickListener;
    private OnCurrentMonthDateListener onCurrentMonthDateListener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout names = new LinearLayout(context);
        LinearLayout dates = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setText(WEEK_NAMES[i]);
            name.setGravity(Gravity.CENTER);
            names.addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            day.setPadding(0, padding, 0, padding);
            final int index = i;
            day.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedDate = dateAt(index);
                    showWeek();
                    if (onDateClickListener != null) {
                        onDateClickListener.onDateClick(clickedDate);
                    }
                }
            });
            dayViews[i] = day;
            dates.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(names, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(dates, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        clickedDate = format.format(weekStart.getTime());
        weekStart.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - weekStart.get(Calendar.DAY_OF_WEEK));
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                turnWeek(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        showWeek();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    public void setOnCurrentMonthDateListener(OnCurrentMonthDateListener listener) {
        this.onCurrentMonthDateListener = listener;
    }

    /** Marks these days (yyyy-MM-dd). */
    public void setSelectDates(List<String> dates) {
        selectDates.clear();
        if (dates != null) {
            selectDates.addAll(dates);
        }
        showWeek();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        flingDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return flingDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void turnWeek(int weeks) {
        weekStart.add(Calendar.DAY_OF_MONTH, 7 * weeks);
        showWeek();
        if (onCurrentMonthDateListener != null) {
            onCurrentMonthDateListener.onCallbackMonthDate(dateAt(0),
                    String.valueOf(weekStart.get(Calendar.MONTH) + 1));
        }
    }

    private String dateAt(int index) {
        Calendar day = (Calendar) weekStart.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return format.format(day.getTime());
    }

    private void showWeek() {
        for (int i = 0; i < 7; i++) {
            String date = dateAt(i);
            TextView view = dayViews[i];
            view.setText(String.valueOf(Integer.parseInt(date.substring(8))));
            boolean clicked = date.equals(clickedDate);
            view.setBackgroundColor(clicked ? SELECTED_BG : Color.TRANSPARENT);
            if (clicked) {
                view.setTextColor(Color.WHITE);
            } else if (selectDates.contains(date)) {
                view.setTextColor(SELECTED_BG);
            } else {
                view.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
