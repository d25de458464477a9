// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/** A labelled list of entries and how their values are shown. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The first entry whose x equals xValue, or null. */
    T getEntryForXValue(float xValue);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    List<Integer> getColors();

    int getColor(int index);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueFormatter(IValueFormatter f);

    IValueFormatter getValueFormatter();

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    void setHighlightEnabled(boolean enabled);

    boolean isHighlightEnabled();
}
