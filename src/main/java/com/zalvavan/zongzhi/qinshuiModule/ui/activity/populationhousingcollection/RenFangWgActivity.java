/*
 * Shows a five-tab pager for entering person and housing details, with a SlidingTabLayout tied to
 * a ViewPager. onCreate reads ids and "1"/other flags from the intent, then initFeagment builds
 * the tabs: real fragments when mId is non-empty, otherwise the basic fragment plus four
 * NullFragment placeholders with paging locked to page 0. EventBus is registered in onCreate and
 * unregistered in onDestroy; SaveInfoEvent recolours tab dots, and PersonnelDataTypeChangeEvent
 * replaces mId and dataType, which child fragments read through getDataType and getHousingId.
 * Touch dispatch hides the soft keyboard when a tap lands outside the focused EditText.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.RefshEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment.NullFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.HuJiFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.JiBenFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.LiuRuFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.LiuShouFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.ZuLinFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：人房采集页面
 *
 */

public class RenFangWgActivity extends AppCompatActivity implements IPersonnelDataType {


    // 由 RenFangWgActivity_ViewBinding 绑定
    SlidingTabLayout tl1;
    /**
     * These view fields are null until ButterKnife.bind runs in onCreate and again after the
     * binding's unbind, so no view may be touched before bind.
     */
    ViewPager vp;
    Toolbar mIdToolBar;
    TextView centerText;

    /**
     * The adapter reads this list on every getCount/getItem call, so its size (five after
     * initFeagment) is the page count and its order must match mTitle.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<String> mTitle;

    private FragmentManager fm;
    String type;
    /**
     * The flags lshry, liudrk, zuf and hujrk are compared with "1" to pre-mark tabs 3, 2, 4 and 1;
     * mId empty versus non-empty decides which fragments and listeners are built.
     */
    String mId,fangWXXId,zhufangid,lshry,liudrk,zuf,hujrk;
    private String dataType;
    String renkouid;
    /**
     * Its value matches the "DataType" extra key read in onCreate.
     */
    public static final String PARAMS_DATA_TYPE = "DataType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_fang);
        // Must run before mIdToolBar and centerText are used just below, since it fills those
        // fields.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //返回按钮关闭页面
        mIdToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        type = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("mId");
        dataType = getIntent().getStringExtra("DataType");
        renkouid = getIntent().getStringExtra("renkouid");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        zhufangid = getIntent().getStringExtra("zhufangid");
        lshry = getIntent().getStringExtra("lshry");
        liudrk = getIntent().getStringExtra("liudrk");
        zuf = getIntent().getStringExtra("zuf");
        hujrk = getIntent().getStringExtra("hujrk");
        centerText.setText("人房信息");
        // Runs after every extra has been read, because initFeagment uses mId, renkouid, type,
        // fangWXXId, dataType and all four flags.
        initFeagment(mId);

    }


    /**
     * Builds titles and fragments, attaches the listeners and the adapter, then draws the starting
     * dots; it assumes mId and the flags are non-null.
     */
    private void initFeagment(String id) {
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The listener set is chosen once, from mId at setup. With an empty mId, only the page
        // listener below is added, and it snaps back to page 0. Both sets read mId again on each
        // callback, so a later onEventDataTypeChanged changes their outcome but not which set is
        // attached.
        if (!mId.equals("")){
            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (mId.equals("")){
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    }else {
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
                public void onPageSelected(int position) {

                    // Reading mId here rather than at setup means an mId cleared later by an event
                    // locks paging to page 0 again.
                    if (mId.equals("")){
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    }else {
                        tl1.setCurrentTab(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }else {
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (mId.equals("")){
                        // Only non-zero pages are bounced. Example: swiping to page 2 calls
                        // setCurrentItem(0), which fires this callback with 0 and stops there
                        // without a second toast.
                        if (i != 0) {
                            vp.setCurrentItem(0);
                            ToastUtils.showShortToast("请先完善基本信息");
                        }
                    }else {
                        tl1.setCurrentTab(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });


        }

        mTitle.add("基本");
        mTitle.add("户籍");
        mTitle.add("流入");
        mTitle.add("留守");
        mTitle.add("租赁");
        // Five pages are always created so that the five titles line up; with an empty mId tabs 1
        // to 4 hold NullFragment placeholders.
        if (mId.equals("")){
            mFragments.add(JiBenFragment.newInstance(renkouid,type,mId,fangWXXId,dataType));
            mFragments.add(new NullFragment());
            mFragments.add(new NullFragment());
            mFragments.add(new NullFragment());
            mFragments.add(new NullFragment());
        }else {
            // Unlike the empty-id call above, this one also passes the activity, as each following
            // fragment gets it too.
            mFragments.add(JiBenFragment.newInstance(renkouid,type,mId,fangWXXId,dataType,this));
            mFragments.add(HuJiFragment.newInstance(RenFangWgActivity.this));
            mFragments.add(LiuRuFragment.newInstance(RenFangWgActivity.this));
            mFragments.add(LiuShouFragment.newInstance(RenFangWgActivity.this));
            mFragments.add(ZuLinFragment.newInstance(RenFangWgActivity.this));

        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // With five pages, a limit of 4 keeps every other page alive, so fragment state is not
        // dropped when switching tabs.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(mAdapter);
        // The tab strip takes its titles from the adapter, so it is linked only after setAdapter.
        tl1.setViewPager(vp);
        if (!mId.equals("")){
            // Tab 0 gets a white dot whenever a housing id exists; the other tabs get one only
            // when their flag is "1".
            tl1.showDot(0);
            tl1.setMsgMargin(0, 20, 5);
            MsgView msgView = tl1.getMsgView(0);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (hujrk.equals("1")){
            tl1.showDot(1);
            tl1.setMsgMargin(1, 20, 5);
            MsgView msgView = tl1.getMsgView(1);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (liudrk.equals("1")) {
            tl1.showDot(2);
            tl1.setMsgMargin(2, 20, 5);
            MsgView msgView = tl1.getMsgView(2);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (lshry.equals("1")) {
            tl1.showDot(3);
            tl1.setMsgMargin(3, 20, 5);
            MsgView msgView = tl1.getMsgView(3);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (zuf.equals("1")) {
            tl1.showDot(4);
            tl1.setMsgMargin(4, 20, 5);
            MsgView msgView = tl1.getMsgView(4);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefshEvent saveInfoEvent) {
    }

    /**
     * Each tag maps to a tab: huji 1, liuru 2, liushou 3, zulin 4. Code "1" paints the dot white;
     * any other code still shows it but with a transparent background. Unknown tags change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        switch (event.getTag()){
            case "huji":
                if (event.getCode().equals("1")){
                    tl1.showDot(1);
                    tl1.setMsgMargin(1, 20, 5);
                    MsgView msgView = tl1.getMsgView(1);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                }else {
                    tl1.showDot(1);
                    tl1.setMsgMargin(1, 20, 5);
                    MsgView msgView = tl1.getMsgView(1);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liuru":
                if (event.getCode().equals("1")) {
                    tl1.showDot(2);
                    tl1.setMsgMargin(2, 20, 5);
                    MsgView msgView = tl1.getMsgView(2);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                }else {
                    tl1.showDot(2);
                    tl1.setMsgMargin(2, 20, 5);
                    MsgView msgView = tl1.getMsgView(2);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liushou":
                if (event.getCode().equals("1")) {
                    tl1.showDot(3);
                    tl1.setMsgMargin(3, 20, 5);
                    MsgView msgView = tl1.getMsgView(3);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                }else {
                    tl1.showDot(3);
                    tl1.setMsgMargin(3, 20, 5);
                    MsgView msgView = tl1.getMsgView(3);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "zulin":
                if (event.getCode().equals("1")) {
                    tl1.showDot(4);
                    tl1.setMsgMargin(4, 20, 5);
                    MsgView msgView = tl1.getMsgView(4);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                }else {
                    tl1.showDot(4);
                    tl1.setMsgMargin(4, 20, 5);
                    MsgView msgView = tl1.getMsgView(4);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
        }
    }

    //提供给每个子Fragment
    @Override
    public String getDataType() {
        // Returns the latest value, since onEventDataTypeChanged may replace the one from the
        // intent.
        return dataType;
    }

    @Override
    public String getHousingId() {
        return mId;
    }

    /**
     * Only ACTION_DOWN is checked for hiding the keyboard; every other action goes to the window
     * first and falls back to onTouchEvent if nothing consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//当屏幕触摸事件是按下的时候
            View v = getCurrentFocus();//获取当前获得焦点的View
            if (isShouldHideInput(v, ev)) {//判断当前触点位置是否在EditText之外,如果是则返回true

                InputMethodManager inputMnanager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMnanager != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    inputMnanager.hideSoftInputFromWindow(v.getWindowToken(), 0);//隐藏软键盘
                }
            }
            return super.dispatchTouchEvent( ev );
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Window coordinates of the view are compared with the event's X and Y, and the bounds are
        // strict. Example: at left 100 and width 200, right is 300, so a tap at x=300 counts as
        // outside and returns true.
        if (v != null && (v instanceof EditText)) {
            int leftTop[] = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Pages come straight from mFragments and mTitle, so rebuilding those lists changes what the
     * adapter serves.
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
            // With an empty mId, each title or item lookup also forces the pager and tab strip
            // back to page 0.
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard mirrors the one in onCreate, so unregister runs only when registration
        // actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDataTypeChanged(PersonnelDataTypeChangeEvent msg) {
        // Only the fields change; the fragment list built in initFeagment stays as it was, but
        // listener checks and getHousingId see the new mId at once.
        dataType = msg.getDataType();
        mId = msg.getHousingId();
    }
}
