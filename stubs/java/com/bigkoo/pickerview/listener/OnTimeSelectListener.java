// Stand-in for the Android-PickerView 4.x library (com.bigkoo.pickerview, not served): the time picker is a dialog of NumberPickers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen time when "确定" is clicked, with the view given to show(View). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
