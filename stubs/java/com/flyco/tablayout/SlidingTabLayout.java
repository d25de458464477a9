// Stand-in for the FlycoTabLayout library (com.flyco.tablayout, not served): a scrolling row of
// tabs titled by a ViewPager's pages; a tap turns the pager, a page turn moves the selection.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends TabStrip {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setViewPager(ViewPager vp) {
        // A null pager throws NullPointerException here; the library checks it and throws the
        // IllegalStateException below instead.
        PagerAdapter adapter = vp.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        viewPager = vp;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        currentTab = vp.getCurrentItem();
        setTabs(titles, null, null);
        vp.removeOnPageChangeListener(pageListener);
        vp.addOnPageChangeListener(pageListener);
    }

    /**
     * Only page selections are followed; the library also tracks scrolling to slide its indicator.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            SlidingTabLayout.super.setCurrentTab(position);
        }
    };

    /** Turns the pager to this tab's page. */
    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    protected void onTabClick(int position) {
        if (viewPager == null) {
            super.onTabClick(position);
        } else if (viewPager.getCurrentItem() != position) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }
}
