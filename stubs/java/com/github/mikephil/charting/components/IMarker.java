// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** The view shown on a highlighted value. */
public interface IMarker {
    MPPointF getOffset();

    /** Called with the highlighted entry each time a value is highlighted. */
    void refreshContent(Entry e, Highlight highlight);
}
