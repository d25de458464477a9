/*
 * Renders one calendar cell: each refresh reads the cell's date and state from the inherited day
 * field, sets the today label and background, then the selection background and text colour, then
 * a marker image from the mark data, and finally hands off to the base refresh. The render methods
 * rely on the four view fields that the binding fills in the constructor.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.zalvavan.zongzhi.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * 自定义DayView实现类.
 */
public class CustomDayView extends DayView {
    /**
     * Captured once when the view is built and compared by equals against each cell's date; a copy
     * made through copy() captures its own.
     */
    private final CalendarDate today;

    TextView          dateView;
    ImageView         markerView;
    View              selectedBgView;
    View              todayBgView;

    public CustomDayView(Context context, int resId) {
        super(context, resId);
        ButterKnife.bind(this);

        today = new CalendarDate();
    }

    @Override public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        // Text and today background depend only on the date, colour and selection background only
        // on the state; both are set on every refresh so nothing from the cell's previous content
        // is left showing.
        renderToday(date);
        renderSelect(state);
        renderMarker(date, state);
        super.refreshContent();
    }

    protected void renderToday(CalendarDate date) {
        if (date != null) {
            if (date.equals(today)) {
                dateView.setText("今");
                todayBgView.setVisibility(VISIBLE);
            } else {
                dateView.setText(String.valueOf(date.day));
                todayBgView.setVisibility(GONE);
            }
        }
    }

    protected void renderSelect(State state) {
        if (state == State.SELECT) {
            selectedBgView.setVisibility(VISIBLE);
            int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            dateView.setTextColor(color);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBgView.setVisibility(GONE);
            // Days of the adjacent months get the same white with partial alpha, so they read
            // dimmer than current-month days.
            dateView.setTextColor(Color.parseColor("#50FFFFFF"));
        } else {
            selectedBgView.setVisibility(GONE);
            dateView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    // 根据日期去加载背景
    protected void renderMarker(CalendarDate date, State state) {
        // The key is the year padded to four places, then a two-digit month and day, so month 3
        // and day 5 end in 0305; it has to match the keys held in the mark map.
        String key = String.format(Locale.CHINA, "%4d%02d%02d", date.year, date.month, date.day);
        HashMap<String, String> makeMap = Utils.loadMarkData();
        if (makeMap.containsKey(key)) {
            markerView.setVisibility(VISIBLE);
            String makerText = makeMap.get(key);
            renderMarker(state, makerText, markerView);
        } else {
            markerView.setVisibility(GONE);
        }
    }

    protected void renderMarker(State state, String marker, ImageView markerView) {
        if (state == State.SELECT) {
            markerView.setVisibility(VISIBLE);
            markerView.setBackgroundResource(R.drawable.calendar_mark_selected);
        } else {
            markerView.setVisibility(VISIBLE);
            markerView.setBackgroundResource(R.drawable.calendar_mark);
            // Enabled is true only when the stored text is exactly 0, and false for any other text
            // or null.
            markerView.setEnabled("0".equals(marker));
        }
    }

    @Override public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
