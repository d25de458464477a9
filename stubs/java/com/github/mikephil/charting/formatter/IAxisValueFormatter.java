// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Formats the labels of an axis. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
