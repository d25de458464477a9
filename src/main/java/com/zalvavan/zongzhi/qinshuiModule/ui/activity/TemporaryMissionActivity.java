/*
 * Shows special tasks as three paged lists (processing, about to start, finished), each a
 * TempMissionListFragment created with one of the TYPE_ codes, and keeps a tab bar in step with
 * the pager in both directions. The toolbar's right image opens a lazily built filter dialog. Its
 * radio group sets mFilter, and its confirm button, through FilterConfirmListener, calls onFilter,
 * which passes mFilter to every fragment. ButterKnife binds the views in onCreate, before init
 * uses them.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.domain.HomeTabEntity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.TempMissionListFragment;

import java.util.ArrayList;

public class TemporaryMissionActivity extends CommonWithToolbarActivity implements OnTabSelectListener
        , ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Tab titles, in the order init pairs them with TYPE_PROCESSING, TYPE_ABOUT_TO_START and
     * TYPE_FINISHED.
     */
    private static final String TAB_PROCESSING = "进行中";
    private static final String TAB_ABOUT_TO_START = "即将开始";
    private static final String TAB_FINISHED = "已结束";

    /**
     * Type codes passed to each fragment; their order does not follow the tab order, since the
     * finished tab uses "0".
     */
    public static final String TYPE_PROCESSING = "1";//进行中
    public static final String TYPE_ABOUT_TO_START = "2";//即将开始
    public static final String TYPE_FINISHED = "0";//已结束

    // bound by TemporaryMissionActivity_ViewBinding
    CommonTabLayout mTabLayout;
    ViewPager mViewPager;

    private String[] mTitles;
    private Activity mActivity;
    /**
     * Created on the first showFilterDialog call and reused after that, so its listeners are
     * attached only once; FilterConfirmListener also reads it.
     */
    AlertDialog mFilterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_mission);
        // Must come before init, which uses mViewPager and mTabLayout.
        ButterKnife.bind(this);
        setCenterText("专项任务");
        mActivity = TemporaryMissionActivity.this;
        setRightImg(R.mipmap.icon_filter);
        init();
    }

    private void init() {

        mTitles = new String[]{TAB_PROCESSING, TAB_ABOUT_TO_START, TAB_FINISHED};

        // Three fragments, one per title. getCount uses mTitles.length and getItem indexes this
        // array, so both must keep the same length.
        mFragments = new TempMissionListFragment[3];
        mFragments[0] = TempMissionListFragment.newInstance(TYPE_PROCESSING);
        mFragments[1] = TempMissionListFragment.newInstance(TYPE_ABOUT_TO_START);
        mFragments[2] = TempMissionListFragment.newInstance(TYPE_FINISHED);
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            tabEntities.add(new HomeTabEntity(mTitle));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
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
        // Mirrors onTabSelect: a swipe moves the tab, and a tab tap moves the pager.
        mTabLayout.setCurrentTab(position);

        }

    /**
     * 右上角过滤
     */
    public void onFilterClick() {
        showFilterDialog();
    }

    /**
     * 过滤弹窗
     */
    public void showFilterDialog() {
        if (mFilterDialog == null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_tempmission_filter, null, false);
            ((RadioGroup) view.findViewById(R.id.rg_tempmission_filter)).setOnCheckedChangeListener(this);
            view.findViewById(R.id.btn_ok).setOnClickListener(new FilterConfirmListener(TemporaryMissionActivity.this));
            mFilterDialog = new AlertDialog.Builder(mActivity)
                    .setView(view)
                    .create();
            Window window = mFilterDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // Skips show when the dialog is already visible, so repeated taps on the filter icon do
        // nothing.
        if (!mFilterDialog.isShowing()) {
            mFilterDialog.show();
        }
    }

    //过滤
    final void onFilter() {
        // mFilter is null until a radio button has been checked, and it is passed on as is.
        for (TempMissionListFragment f : mFragments) {
            f.onFilter(mFilter);
        }
    }


    private TempMissionListFragment[] mFragments;

    private class PagerAdapter extends FragmentStatePagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Stores the instance the adapter actually attached, which may be a restored one
            // rather than the one from init, so onFilter reaches the live fragments.
            mFragments[position] = (TempMissionListFragment) item;
            return item;
        }

        /**
         * Empty: the super call that removes the page is never made, so pages and their mFragments
         * entries stay in place.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private String mFilter;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id to a filter code: completed gives "1", uncompleted gives "0", and
        // any other id gives an empty string.
        switch (checkedId) {
            case R.id.rb_tempmission_completed:
                mFilter = "1";
                break;
            case R.id.rb_tempmission_uncompleted:
                mFilter = "0";
                break;
            default:
                mFilter = "";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-visible dialog before the activity goes away; the reference is cleared
        // only in that case.
        if (mFilterDialog != null && mFilterDialog.isShowing()) {
            mFilterDialog.dismiss();
            mFilterDialog = null;

        }

    }


}
