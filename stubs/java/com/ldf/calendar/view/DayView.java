// Stand-in for the com.ldf.calendar library (not served): a day cell built from a layout; the app's
// subclasses fill it in refreshContent from `day`.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    void setDay(Day day) {
        this.day = day;
        refreshContent();
    }

    @Override
    public void refreshContent() {
        invalidate();
    }
}
