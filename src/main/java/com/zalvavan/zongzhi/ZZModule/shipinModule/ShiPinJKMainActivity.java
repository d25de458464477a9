/*
 * Shows twelve swipeable pages, one list fragment per title, under a sliding tab strip that sits
 * over a ViewPager. onCreate binds the views and then calls initTab. initTab fills the title list,
 * builds one fragment per title in the same order, and hands both lists to a pager adapter that
 * reads them by index. The tab strip and the pager are wired both ways: a tab click moves the
 * pager, and a page change moves the tab.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.fragment.ShiPinJKFragment;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class ShiPinJKMainActivity extends CommonWithToolbarActivity {
    /**
     * Kept in step with stringList, so position i holds the fragment built from title i. The
     * adapter takes its count from this list but its titles from stringList, so both lists must
     * stay the same size.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tl_4)
    SlidingTabLayout mTl4;
    @BindView(R.id.main_viewPager)
    ViewPager mMainViewPager;

    List<String> stringList = new ArrayList<>();
    MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_pin_jkmain);
        // Must run after setContentView and before initTab, because initTab uses the two bound
        // view fields.
        ButterKnife.bind(this);
        setCenterText("视频监看");
        initTab();
    }

    private void initTab() {
        stringList.add("重点关注");
        stringList.add("太原");
        stringList.add("大同");
        stringList.add("晋中");
        stringList.add("阳泉");
        stringList.add("晋城");
        stringList.add("长治");
        stringList.add("朔州");
        stringList.add("忻州");
        stringList.add("吕梁");
        stringList.add("临汾");
        stringList.add("运城");
        // Runs after all titles are added, so both lists end with twelve entries in matching
        // order.
        for (int i = 0; i < stringList.size(); i++) {
            mFragments.add(ShiPinJKFragment.getInstance(stringList.get(i)));
        }

        // FragmentPagerAdapter calls getItem for a position only when the FragmentManager has no
        // fragment for it yet. After recreation, these prebuilt instances may therefore go unused,
        // and the restored fragments are used instead.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mMainViewPager.setAdapter(mAdapter);

        mTl4.setTabWidth(70);
        mTl4.setViewPager(mMainViewPager);
        mMainViewPager.setCurrentItem(0);
        mMainViewPager.setOffscreenPageLimit(0);
        mTl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mMainViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTl4.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Converts pixels to dp by dividing by the display density and adding 0.5 before truncating,
     * which rounds non-negative values to the nearest whole number. For example, 301 px at density
     * 2.0 gives 150.5 + 0.5 = 151.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
