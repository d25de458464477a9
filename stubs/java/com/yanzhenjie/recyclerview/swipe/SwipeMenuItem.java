// Stand-in for the com.yanzhenjie.recyclerview.swipe 1.x library (not served):
// one button of a row's swipe menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem {

    final Context context;
    int background;
    String text;
    int textColor;
    int width;
    int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /**
     * Keeps the raw id; the library's item turns it into a Drawable at once.
     */
    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
