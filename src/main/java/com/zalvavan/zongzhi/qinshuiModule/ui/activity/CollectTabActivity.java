/*
 * Shows two tabs of saved items. Each title is given to a CollectListFragment, and one fragment is
 * built per title before the pager gets its adapter. Tab bar and pager stay in step both ways: a
 * tab pick moves the pager, and a swipe moves the tab indicator.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.domain.HomeTabEntity;

import java.util.ArrayList;

/**
 * 我的收藏: the saved articles and the saved events, one CollectListFragment per tab. The fragment
 * shows articles for the title "新闻" and events for any other title.
 */
public class CollectTabActivity extends CommonWithToolbarActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener {

    private static final String TAB_NEWS = "新闻";
    private static final String TAB_EVENT = "事件";

    CommonTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * The order here fixes both the fragment order and the tab order. Index 0 is the news tab,
     * which opens first.
     */
    private final String[] mTitles = {TAB_NEWS, TAB_EVENT};
    private Fragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_tab);
        setCenterText("我的收藏");
        mTabLayout = findViewById(R.id.tab_collect_tablayout);
        mViewPager = findViewById(R.id.vp_collect_pager);
        init();
    }

    private void init() {
        mFragments = new Fragment[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            // All fragments are created up front and kept in mFragments, so getItem returns the
            // same instance each time it is asked.
            mFragments[i] = CollectListFragment.getInstance(mTitles[i]);
        }
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
        // Registers the page listener before the tab listener. Each listener only calls setCurrent
        // on the other widget, so neither sets off the other again.
        mViewPager.addOnPageChangeListener(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new HomeTabEntity(title));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // The position is the tab index, which equals the pager index because both come from
        // mTitles.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab in step after a swipe.
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            // The page count equals the number of titles.
            return mFragments.length;
        }
    }
}
