/*
 * Shows a toolbar screen whose centered heading is set with setCenterText, with a two-tab strip
 * above a pager of two fragments. onCreate inflates the layout, binds the views, then calls init
 * and initTab in that order. init must run first because setTabData and the pager adapter both
 * read the lists it fills. Tapping a tab moves the pager to the same index, so the order of
 * mFragments must match mTitles.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.fragment.JiJiangYuQiFragment;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.fragment.YiJingYuQiFragment;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyViewPagerAdapter;
import com.zalvavan.zongzhi.packageModule.adapter.NoScrollViewPager;
import com.zalvavan.zongzhi.packageModule.domain.HomeTabEntity;

import java.util.ArrayList;

public class ShiJianYuJingActivity extends CommonWithToolbarActivity {
    @BindView(R.id.tabLayout_father)
    CommonTabLayout mTabLayoutFather;
    @BindView(R.id.main_viewPager)
    NoScrollViewPager mMainViewPager;

    // 定义数据
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    // 定义要显示的fragment的列表
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    // 要显示的标题
    private final String[] mTitles = {
            "即将到期",
            "已经逾期",
    };

    /**
     * Built in initTab over mFragments and kept in a field so notifyDataSetChanged can be called
     * on it after it is set on the pager.
     */
    MyViewPagerAdapter myViewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianyujing);
        ButterKnife.bind(this);
        // Empties the standard title; the visible heading comes from setCenterText on the next
        // line instead.
        setTitle("");
        setCenterText("事件预警");
        init();
        initTab();
    }

    // 初始化数据
    private void init() {
        // Index 0 holds JiJiangYuQiFragment and index 1 holds YiJingYuQiFragment; these are the
        // positions the tab listener passes to the pager, so they must line up with mTitles.
        Fragment fragmentJiJiangDaoQi = new JiJiangYuQiFragment();
        mFragments.add(fragmentJiJiangDaoQi);
        Fragment fragmentYiJingYuQi = new YiJingYuQiFragment();
        mFragments.add(fragmentYiJingYuQi);
        // Adds one tab entity per title, so the strip shows exactly mTitles.length tabs, which is
        // two here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new HomeTabEntity(mTitles[i]));
        }
    }

    private void initTab() {

        // Tab data is set before the adapter exists; both steps only need the lists that init has
        // already filled.
        setViewPager();
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), this, mFragments);
        mMainViewPager.setAdapter(myViewPagerAdapter);
        myViewPagerAdapter.notifyDataSetChanged();
    }


    private void setViewPager() {

        // 绑定“父”布局tab与“父”布局viewpager
        mTabLayoutFather.setTabData(mTabEntities);
        mTabLayoutFather.setIconGravity(Gravity.CENTER_VERTICAL);
        mTabLayoutFather.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {//viewpager监听事件改变更新数据内容
                // The tab position is used directly as the pager page index, e.g. tapping the
                // second tab (position 1) shows YiJingYuQiFragment.
                mMainViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

}
