/*
 * Shows the 楼院管理 screen with three segmented tabs, each backed by a BuildDingFragment created with
 * the key "1", "2" or "3". A ViewPager holds the fragments through MyPagerAdapter. Two listeners
 * keep the tab strip and the pager in step: picking a tab moves the pager, and swiping the pager
 * moves the selected tab. The screen opens on the middle page.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;

public class BuildingManagementActivity extends CommonWithToolbarActivity {
    SegmentTabLayout tabLayoutFather;
    ViewPager mViewPager;
    /**
     * Tab titles in page order. getPageTitle indexes this array by pager position, so entry i must
     * match the fragment added i-th in onCreate.
     */
    private String[] mTitles_3 = {"已通过", "待审核", "未通过"};
    private ArrayList<BuildDingFragment> mFragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_management);
        ButterKnife.bind(this);
        setCenterText("楼院管理");
        //每个标签页对应一个Fragment
        mFragments = new ArrayList<>();
        mFragments.add(BuildDingFragment.newInstance("1"));
        mFragments.add(BuildDingFragment.newInstance("2"));
        mFragments.add(BuildDingFragment.newInstance("3"));
        // setupTabs reaches mFragments through the adapter's getCount and getItem, so the list
        // must be filled before this call.
        setupTabs();

    }


    private void setupTabs() {
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayoutFather.setTabData(mTitles_3);
        tabLayoutFather.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutFather.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens on the second tab. Moving from page 0 fires onPageSelected, which moves the tab
        // strip to match, so this call must come after addOnPageChangeListener.
        mViewPager.setCurrentItem(1);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles_3[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
