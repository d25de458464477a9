// Stand-in for the com.ldf.calendar library (not served): what one cell of a page shows.
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {

    private final CalendarDate date;
    private State state;

    Day(CalendarDate date, State state) {
        this.date = date;
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    void setState(State state) {
        this.state = state;
    }
}
