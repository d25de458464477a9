// Stand-in for the com.ldf.calendar library (not served): a day cell's view (a view.DayView).
package com.ldf.calendar.interf;

public interface IDayRenderer {

    /** Shows the cell's current day and state. */
    void refreshContent();

    /** A new cell view like this one; each cell of each page gets its own. */
    IDayRenderer copy();
}
