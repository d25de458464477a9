// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

/** The description text of a chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }
}
