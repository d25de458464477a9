/*
 * Shows the anti-fraud case list as three tabs over a ViewPager, with each page a FanZhaFragment
 * created for one type code. onCreate inflates the layout, binds views and then calls init, which
 * builds titles, fragments, the adapter and the tab data. After that, tab taps move the pager and
 * pager swipes move the tab highlight, keeping both on the same index.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.domain.HomeTabEntity;

import java.util.ArrayList;

public class FanZanListActivity extends CommonWithToolbarActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    private static final String TAB_PROCESSING = "待办";
    private static final String TAB_ABOUT_TO_START = "经办";
    private static final String TAB_FINISHED = "已办";
    /**
     * Type codes handed to FanZhaFragment.newInstance, one per page; they are strings, not ints.
     */
    public static final String TYPE_PROCESSING = "1";
    public static final String TYPE_ABOUT_TO_START = "2";
    public static final String TYPE_FINISHED = "0";
    private Activity mActivity;
    private String mTitles[];
    CommonTabLayout mTabLayout;
    ViewPager mViewPager;
    private FanZhaFragment mFragments[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_zan_details);
        // Binding must come after setContentView so that mTabLayout and mViewPager are found
        // before init uses them.
        ButterKnife.bind(this);
        setCenterText("反诈案件");
        mActivity = this;
        init();
    }

    private void init() {
        mTitles = new String[]{TAB_PROCESSING, TAB_ABOUT_TO_START, TAB_FINISHED};
        // Index i of mFragments is the page shown under mTitles[i], so both arrays must keep the
        // same length; in index order the fragments get type codes 0, 1 and 2.
        mFragments = new FanZhaFragment[]{FanZhaFragment.newInstance(TYPE_FINISHED),
                FanZhaFragment.newInstance(TYPE_PROCESSING),
                FanZhaFragment.newInstance(TYPE_ABOUT_TO_START)};
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(this);

        // One HomeTabEntity per title, so the tab count equals mTitles.length and matches the
        // adapter's getCount.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String type : mTitles) {
            tabEntities.add(new HomeTabEntity(type));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(this);

    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap selects the same index in the pager; the indexes line up because the tabs and
        // the page count both come from mTitles.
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
        // Reverse direction: a swipe highlights the tab at the new page index.
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class PagerAdapter extends FragmentStatePagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mTitles while getItem indexes mFragments, so a length mismatch
            // would break the pager.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating a new one, so each position
            // always maps to the same fragment object.
            return mFragments[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive instead of being destroyed
        }
    }


}
