package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds two tabs, 通知 and 通报, each a TZGGFragment, and shows server-supplied counts in the tongg
 * and tongb badges.
 */
public class TongZhTBaoFragment extends CommonFragment {

    SegmentTabLayout mTablayout;
    ViewPager mVpager;
    TextView tongg;
    TextView tongb;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home1, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mTitles = new String[]{"通知", "通报"};
        // The order must match mTitles, because tab i shows mFragments.get(i).
        mFragments.add(TZGGFragment.getInstance("通知"));
        mFragments.add(TZGGFragment.getInstance("通报"));
        tl_3();
        initData();
    }

    private void initData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("staffid", staff.getId());

        final OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/tbgl/tongb/getFenlWeiD")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<WeiDuShuBean>() {
            @Override
            public void onSuccess(WeiDuShuBean s) {
                // A count of zero hides its badge with INVISIBLE, so the badge keeps its space in
                // the layout.
                if (s != null) {
                    tongg.setText(s.getWdgg() + "");
                    tongg.setVisibility(s.getWdgg() == 0 ? View.INVISIBLE : View.VISIBLE);
                    tongb.setText(s.getWdtg() + "");
                    tongb.setVisibility(s.getWdtg() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void tl_3() {
        mVpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTablayout.setTabData(mTitles);
        // This listener and the page listener below keep the tabs and the pager in step in both
        // directions.
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Counts are refreshed on resume only while this fragment is the visible page.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null finalOkGo guards against requesting before setup. On first creation, init
        // loads the counts.
        if (isVisibleToUser && finalOkGo != null) {
            initData();
        }
    }


    /**
     * getItem returns the instances built in init rather than creating new ones.
     */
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
