// Stand-in for the com.ldf.calendar library (not served): the pager of month pages; page
// CURRENT_DAY_INDEX is the adapter's seed month, one page before or after is a month before or after.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class MonthPager extends ViewPager {

    public static final int CURRENT_DAY_INDEX = 1000;

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    /** Without a fixed height the pager is as tall as its tallest page. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
