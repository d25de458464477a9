/*
 * Shows the house and people records for one house id, taken from the intent extra "mId", as two
 * tabs backed by a ViewPager of two fragments. Switching pages by tapping a tab or by swiping
 * swaps which toolbar button is visible and re-queries the server for that page. An empty result
 * hides that page's button, resets it to "管理" and posts a CodeBean over EventBus. The buttons
 * toggle their own label and post other CodeBean codes, and a ZhuangtaiEvent triggers a fresh
 * query. EventBus registration starts in onCreate and ends in onDestroy.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.FangWuBean;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.HouseFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.PeopleFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 沁水人房集成-信息采集
 */
public class XinxiCaijiActivity extends CommonActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * mRightbtn belongs to the people page and mRightbtn2 to the house page; each one's text, "管理"
     * or "完成", is the toggle state that onViewClicked reads.
     */
    @BindView(R.id.rightbtn)
    TextView mRightbtn;
    @BindView(R.id.rightbtn2)
    TextView mRightbtn2;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.vp_2)
    ViewPager mVp2;
    /**
     * The order must match mTitles_3: index 0 is the house fragment and index 1 the people
     * fragment, and the position checks below rely on this.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles_3 = {"房屋", "人员"};

    /**
     * May be null if the intent lacks "mId". It is shared by both fragments and both queries, sent
     * as "id" for houses and "fwid" for people.
     */
    String fangWXXId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_caiji);
        ButterKnife.bind(this);
        // EventBus throws if an object is registered twice, so registration is skipped when it
        // already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fangWXXId = getIntent().getStringExtra("mId");
        mFragments.add(HouseFragment.getInstance(fangWXXId));
        mFragments.add(PeopleFragment.getInstance(fangWXXId));

        // Loads the house page's state first, because the pager opens on page 0.
        initFangWuInfo();
        tl_3();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void tl_3() {
        mVp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With only two pages, this keeps both fragments alive, so swiping does not recreate them.
        mVp2.setOffscreenPageLimit(2);
        mTabLayout_3.setTabData(mTitles_3);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp2.setCurrentItem(position);

                // Position 0 is the house page: show only its button and refresh its data. Any
                // other position is treated as the people page.
                if (position == 0) {
                    //房屋
                    mRightbtn.setVisibility(View.GONE);
                    mRightbtn2.setVisibility(View.VISIBLE);
                    initFangWuInfo();
                } else {
                    mRightbtn.setVisibility(View.VISIBLE);
                    mRightbtn2.setVisibility(View.GONE);
                    initPeopleInfo();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the segment tabs in step when the user swipes instead of tapping.
                mTabLayout_3.setCurrentTab(position);

                if (position == 0) {
                    //房屋
                    mRightbtn.setVisibility(View.GONE);
                    mRightbtn2.setVisibility(View.VISIBLE);
                    initFangWuInfo();
                } else {
                    mRightbtn.setVisibility(View.VISIBLE);
                    mRightbtn2.setVisibility(View.GONE);
                    initPeopleInfo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        mVp2.setCurrentItem(0);
    }

    private void initPeopleInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The staff id comes from the app-wide logged-in staff object and goes with every query.
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("fwid", fangWXXId);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/getZhuFGLXX")
                .setParams(map)
                .build();
        // The cache is turned off so each page switch or event reflects the server's current data.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);//设置没有缓存模式
        finalOkGo.request(okBase, new Callback<PeopleBean>() {
            @Override
            public void onSuccess(PeopleBean peopleBean) {
                // The sum is 0 only when both person lists are empty. In that case the button is
                // hidden, its label reset and "guanli_peo" posted, the same code that "完成" sends.
                if(peopleBean.getOverseasPersonnelList().size()+peopleBean.getHousingPersonnelList().size()<=0){
                    mRightbtn.setText("管理");
                    mRightbtn.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CodeBean("guanli_peo"));
                }else{
                    mRightbtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // pd is the progress dialog inherited from CommonActivity and is closed only if it
                // is showing. On failure the people query also shows the error message, but the
                // house query does not.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });

    }

    /**
     * 查找房屋数据是否集成
     */
    private void initFangWuInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("id", fangWXXId);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/getFangWXX4Once")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);//设置没有缓存模式
        finalOkGo.request(okBase, new Callback<FangWuBean>() {
            @Override
            public void onSuccess(FangWuBean fangWuBean) {
                // A null list leaves the house button unchanged, while an empty list hides it,
                // resets it to "管理" and posts "guanli".
                if (fangWuBean.getWzhxx() != null) {
                    if (fangWuBean.getWzhxx().size() <= 0) {
                        mRightbtn2.setText("管理");
                        mRightbtn2.setVisibility(View.GONE);
                        EventBus.getDefault().post(new CodeBean("guanli"));
                    } else {
                        mRightbtn2.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Serves the fragments in mFragments as they are, so the page count equals the list size (2).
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
            return mTitles_3[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.rightbtn, R.id.rightbtn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightbtn:
                String s2 = mRightbtn.getText().toString();
                // The label works as a two-state toggle. "管理" changes to "完成" and posts "del_peo",
                // "完成" changes back and posts "guanli_peo", and any other label does nothing.
                switch (s2) {
                    case "管理":
                        mRightbtn.setText("完成");
                        EventBus.getDefault().post(new CodeBean("del_peo"));
                        break;
                    case "完成":
                        mRightbtn.setText("管理");
                        EventBus.getDefault().post(new CodeBean("guanli_peo"));//已经集成后的，再管理
                        break;
                }
                break;
            case R.id.rightbtn2:
                String s = mRightbtn2.getText().toString();
                // The same toggle for the house page, posting "del" and "guanli" instead.
                switch (s) {
                    case "管理":
                        mRightbtn2.setText("完成");
                        EventBus.getDefault().post(new CodeBean("del"));
                        break;
                    case "完成":
                        mRightbtn2.setText("管理");
                        EventBus.getDefault().post(new CodeBean("guanli"));//已经集成后的，再管理
                        break;
                }
                break;
        }
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    //主线程，UI线程才能做某些操作
    public void onEventMainThread(ZhuangtaiEvent msg) {
        // "people" refreshes the people query and "house" the house query; any other message is
        // ignored. Delivery is on the main thread, so the callbacks' view changes stay on the UI
        // thread.
        if (msg.getMsg().equals("people")) {
            initPeopleInfo();
        } else if (msg.getMsg().equals("house")) {
            initFangWuInfo();
        }
    }

}
