// Stand-in for the Android-PickerView 4.x library (com.bigkoo.pickerview, not served): the time picker is a dialog of NumberPickers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the time each time a wheel changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
