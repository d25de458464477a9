// Stand-in for the com.ldf.calendar library (not served): a tapped day; a day of the month before
// or after also asks to turn the page by -1 or 1.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
