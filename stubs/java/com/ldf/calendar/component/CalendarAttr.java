// Stand-in for the com.ldf.calendar library (not served): calendar options.
package com.ldf.calendar.component;

public class CalendarAttr {

    public enum CalendarType {
        WEEK, MONTH
    }

    /** The first day of a week row. */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
