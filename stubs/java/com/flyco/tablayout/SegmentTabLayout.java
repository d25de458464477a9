// Stand-in for the FlycoTabLayout library (com.flyco.tablayout, not served): a segmented row of
// text tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    public void setTabData(String[] titles) {
        setTabs(Arrays.asList(titles), null, null);
    }
}
