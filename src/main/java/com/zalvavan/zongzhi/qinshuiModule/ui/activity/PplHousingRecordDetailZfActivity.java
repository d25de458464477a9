/*
 * Loads one record's details from the server by the "id" intent extra and shows its five sections
 * as fragments in a tabbed pager. onCreate binds the views and sets up the back button, the
 * loading dialog and the HTTP client, then initData sends a GET. On success, initFeagment builds
 * the fragments from parts of the response bean, attaches the adapter and links the tab strip to
 * the pager. Listeners keep the tab highlight and the current page in step, and force page 0 with
 * a toast whenever mId is the empty string.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.HuJiShowFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.JiBenShowFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.LiuRuShowFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.LiuShouShowFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.ZuLinShowFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.PplHouseRecordDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PplHousingRecordDetailZfActivity extends AppCompatActivity {


    private FragmentManager fm;

    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.id_tool_bar)
    Toolbar mIdToolBar;
    @BindView(R.id.center_text)
    TextView centerText;

    private List<String> mTitle;
    /**
     * Replaced in initFeagment; MyPagerAdapter reads this field through the outer instance at call
     * time, so the adapter sees the list that was current when it was queried.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String dataType;
    private MyPagerAdapter mAdapter;
    private float leftpadding;
    /**
     * Comes from getStringExtra, so it is null when the extra is absent; the "".equals(mId) checks
     * are false for null and treat it like a real id.
     */
    String mId;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    String fangWXXId;

    String zuf;
    String type;
    String dangyuan;
    String hujrk;
    String liudrk;
    String lshry;
    String jiankang;
    String renkouid;
    String zhufangid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_fang);
        // Must follow setContentView, because the binding looks views up in the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);

        mIdToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mId = getIntent().getStringExtra("id");
        centerText.setText("人房信息");
        // Must run before initData, which shows pd and calls finalOkGo.request.
        initFinalOkGo();
        initData();
    }

    private void initFinalOkGo() {
        pd = new JiaZaiDialog(this);
        pd.setCanceledOnTouchOutside(false);
        // Keeps an existing client if one was already created.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
    }

    private void initData() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        // Query parameters are the logged-in staff id from the app singleton, the record id from
        // the intent, and a fixed czlx value.
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("id", mId);
        map.put("czlx", "zf");

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/getCaiJJLMX")
                .setParams(map)
                .build();
        // Set before the request so this fetch does not use a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PplHouseRecordDetailBean>() {
            @Override
            public void onSuccess(PplHouseRecordDetailBean dataBean) {
                // Each callback dismisses the dialog only if it is still showing, so a dialog that
                // is already closed is left alone.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The pager is only filled after a successful response; on either failure callback
                // it is left without an adapter.
                initFeagment(dataBean);
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }

    private void initFeagment(PplHouseRecordDetailBean bean) {
        mTitle = new ArrayList<>();
        // Both lists are indexed by page position, so their add orders must match: position 1
        // gives the title "户籍" and HuJiShowFragment.
        mFragments = new ArrayList<>();
        mTitle.add("基本");
        mTitle.add("户籍");
        mTitle.add("流入");
        mTitle.add("留守");
        mTitle.add("租赁");
        leftpadding = 12;
        // Each fragment receives its own section of the response bean.
        mFragments.add(JiBenShowFragment.newInstance(bean.getJbxx()));
        mFragments.add(HuJiShowFragment.newInstance(bean.getHjxx()));
        mFragments.add(LiuRuShowFragment.newInstance(bean.getLdxx()));
        mFragments.add(LiuShouShowFragment.newInstance(bean.getLsxx()));
        mFragments.add(ZuLinShowFragment.newInstance(bean.getZlxx()));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab strip takes its tab labels from the adapter's getPageTitle, so the adapter has
        // to be set on the pager first.
        tl1.setViewPager(vp);

        // A non-empty or null id gets a tab-select listener and one page listener; the callbacks
        // still check for the empty string each time they run.
        if (!"".equals(mId)) {
            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // With an empty id, any tab tap is sent back to page 0 and a toast is shown.
                    if ("".equals(mId)) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        vp.setCurrentItem(position);
                    }

                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if ("".equals(mId)) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        // Moves the tab highlight to follow a swipe, since swiping changes only
                        // the pager.
                        tl1.setCurrentTab(i);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // An empty id gets two page listeners. The first acts on every scroll callback and the
            // second on each page selection, and both push the pager back to page 0.
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        tl1.setCurrentTab(i);
                    }

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        tl1.setCurrentTab(i);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }


    }


    /**
     * Serves the fragments and titles built in initFeagment, reading the outer fields whenever the
     * pager asks.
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
            // When mId is empty, asking for a title also resets both the pager and the tab strip
            // to position 0.
            if ("".equals(mId)) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Same reset as getPageTitle, run whenever the pager asks for a fragment.
            if ("".equals(mId)) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle. For
     * example, with left 100 and width 200, right is 300, so x = 350 fails x < right and the
     * method returns true. The bounds are exclusive, so a touch exactly on an edge, such as x =
     * 100, also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 点击位置在输入框之外时返回 true
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // A null view or a view that is not an EditText never asks for the keyboard to be hidden.
        return false;
    }

}
