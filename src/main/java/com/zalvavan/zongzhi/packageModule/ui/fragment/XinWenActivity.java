/*
 * Shows one tab per article class fetched from the server, each tab a MainListFragment for that
 * class. onCreate reads the start position and requests the class list. When the list arrives,
 * initPages builds the fragments, an adapter whose titles come from mClasses, and the tab strip.
 * mClasses and mFragments share one order, so a position indexes both. A failed request leaves the
 * pager empty and shows the error as a toast.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.packageModule.adapter.MyViewPagerAdapter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.othermodule.MainListFragment;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.LanMuListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * News (新闻资讯): one tab per article class, each a paged MainListFragment. Opened by the "more"
 * of a class on the home pages; the extra "positionid" is that class's index, whose tab is shown
 * first.
 */
public class XinWenActivity extends CommonWithToolbarActivity {

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    private final List<LanMuListBean.DataBean> mClasses = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinwen);
        setCenterText("新闻资讯");
        mTabLayout = findViewById(R.id.xinwen_tab_layout);
        mViewPager = findViewById(R.id.xinwen_view_pager);
        // A missing extra opens the first tab; a value out of range is corrected in initPages once
        // the class count is known.
        mPosition = getIntent().getIntExtra("positionid", 0);
        requestClasses();
    }

    private void requestClasses() {
        // pd is shown only if it is not already up, and each callback dismisses it.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("siteId", "ff8081815d18f8af015d2b9e847e000f");
        params.put("type", "1");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/getArticleClass")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<LanMuListBean>() {
            @Override
            public void onSuccess(LanMuListBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A result that arrives after the screen has closed, or that carries no data, is
                // dropped and leaves the tabs unchanged.
                if (isFinishing() || bean == null || bean.getData() == null) {
                    return;
                }
                // Cleared first so that a repeated result replaces the classes rather than adding
                // to them.
                mClasses.clear();
                mClasses.addAll(bean.getData());
                initPages();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void initPages() {
        mFragments.clear();
        for (LanMuListBean.DataBean item : mClasses) {
            mFragments.add(MainListFragment.getInstance(item.getName(), item.getId()));
        }
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), this, mFragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mClasses.get(position).getName();
            }
        });
        // All pages stay alive while swiping; the floor of 1 keeps the limit valid when no class
        // comes back.
        mViewPager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        // For example, positionid 5 with 3 classes starts at tab 0.
        int current = mPosition >= 0 && mPosition < mFragments.size() ? mPosition : 0;
        mViewPager.setCurrentItem(current);
        // The tab strip is attached after the adapter is set, since it reads the tab titles from
        // that adapter.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(current);
    }
}
