// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** Formats large values with a suffix: 1500 gives "1.5k", 2000000 gives "2m". */
public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return makePretty(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return makePretty(value);
    }

    private String makePretty(double number) {
        int i = 0;
        double abs = Math.abs(number);
        while (abs >= 1000 && i < SUFFIX.length - 1) {
            abs /= 1000;
            number /= 1000;
            i++;
        }
        return mFormat.format(number) + SUFFIX[i];
    }
}
