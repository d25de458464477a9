// Stand-in for the FlycoTabLayout library (com.flyco.tablayout, not served): a tab's badge
// (a number, or an empty dot).
package com.flyco.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
