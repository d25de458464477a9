/*
 * Calendar day cell built on layout_calendar_day that picks a marker drawable from the day's flag
 * string.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.zalvavan.zongzhi.R;

public class PunchClockHistoryDayView extends CustomDayView {
    public PunchClockHistoryDayView(Context context){
        super(context, R.layout.layout_calendar_day);
    }

    @Override
    protected void renderMarker(State state, String flag, ImageView markerView) {
        // flag must not be null, because a switch on a null String throws NullPointerException.
        // Flag "1" uses a selected variant when the day is selected. Flags "2" and "3" each use
        // one drawable whatever the state, and any other value hides the marker.
        switch(flag){
            case "1":
                if(state == State.SELECT){
                    markerView.setBackgroundResource(R.drawable.calendar_mark_selected);
                }else{
                    markerView.setBackgroundResource(R.drawable.calendar_mark);
                }
                break;
            case "2":
                markerView.setBackgroundResource(R.drawable.calendar_mark_unpunch1);
                break;
            case "3":
                markerView.setBackgroundResource(R.drawable.calendar_mark_unpunch2);
                break;
            default:
                markerView.setVisibility(View.GONE);
        }
    }

    @Override
    public IDayRenderer copy() {
        // Returns a new instance built on the same context rather than sharing this one.
        return new PunchClockHistoryDayView(context);
    }
}
