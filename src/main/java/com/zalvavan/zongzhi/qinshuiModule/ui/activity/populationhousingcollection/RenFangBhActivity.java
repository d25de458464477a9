/*
 * Shows person and housing collection data as five tabbed fragments in a ViewPager, built from
 * intent extras in onCreate. While the housing id mId is empty, tab and page listeners pull the
 * user back to the first tab and show a toast. EventBus subscriptions run between registration in
 * onCreate and unregistration in onDestroy: SaveInfoEvent recolors a tab's dot after a save, and
 * PersonnelDataTypeChangeEvent replaces dataType and mId. The listeners and the adapter read mId
 * at call time, so a later id change takes effect without rebuilding the tabs. dispatchTouchEvent
 * hides the soft keyboard when the user taps outside the focused EditText.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.content.Context;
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
import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.RefshEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenFangBhActivity extends AppCompatActivity implements IPersonnelDataType {
    /**
     * The four view fields are filled by RenFangBhActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and nulled again by its unbind.
     */
    SlidingTabLayout tl1;
    ViewPager vp;
    Toolbar mIdToolBar;
    TextView centerText;
    String type;
    /**
     * Housing id; an empty string locks navigation to tab 0. It is replaced by
     * PersonnelDataTypeChangeEvent and returned by getHousingId.
     */
    String mId;
    String renkouid;
    String zhufangid;
    /**
     * Per-tab flags for tabs 1 to 4, copied from intent extras; only the value "1" makes that
     * tab's dot visible at startup, and a missing extra leaves the field null.
     */
    String hujrk;
    String lshry;
    String liudrk;
    String zuf;
    String dangyuan;
    String jiankang;
    String fangWXXId;
    private List<String> mTitle;
    private FragmentManager fm;
    private MyPagerAdapter mAdapter;
    /**
     * Replaced by a new list in initFeagment; MyPagerAdapter reads this field for its count and
     * items.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Horizontal margin for every tab dot. It is set to 12 in initFeagment and reused by the
     * SaveInfoEvent handler.
     */
    private float leftpadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_fang);
        // Must run before mIdToolBar, centerText, tl1 and vp are used below, because they are null
        // until bound.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //返回按钮关闭页面
        mIdToolBar.setNavigationOnClickListener(new NavigationClickListener(this));
        type = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("mId");
        // dataType has to be read before initFeagment, because JiBenFragment receives it when
        // created.
        dataType=getIntent().getStringExtra(PARAMS_DATA_TYPE);
        renkouid = getIntent().getStringExtra("renkouid");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        zhufangid = getIntent().getStringExtra("zhufangid");
        lshry = getIntent().getStringExtra("lshry");
        liudrk = getIntent().getStringExtra("liudrk");
        zuf = getIntent().getStringExtra("zuf");
        hujrk = getIntent().getStringExtra("hujrk");
        dangyuan = getIntent().getStringExtra("dangyuan");
        jiankang = getIntent().getStringExtra("jiankang");
        centerText.setText("人房信息");
        // Called last, after every extra is read, since it passes the ids to JiBenFragment and
        // reads the dot flags.
        initFeagment(mId);

    }

    //初始化所有Fragment并进行展示
    private void initFeagment(final String id) {
        // Title order must match fragment order: index 0 is 基本, then 户籍, 流入, 留守, 租赁. The dot
        // indices below and the SaveInfoEvent tags rely on these positions.
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        //填充标题栏集合。
        mTitle.add("基本");
        mTitle.add("户籍");
        mTitle.add("流入");
        mTitle.add("留守");
        mTitle.add("租赁");
        leftpadding = 12;
        //填充Fragment集合。
        mFragments.add(JiBenFragment.newInstance(renkouid, type, mId, fangWXXId,dataType,this));
        mFragments.add(HuJiFragment.newInstance(this));
        mFragments.add(LiuRuFragment.newInstance(this));
        mFragments.add(LiuShouFragment.newInstance(this));
        mFragments.add(ZuLinFragment.newInstance(this));
        //初始化VeiwPage以及其适配器。
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tl1.setViewPager(vp);
        //设置TabLayout监听器。
        if (!"".equals(mId)) {
            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                //选择指定的Tab时触发
                @Override
                public void onTabSelect(int position) {
                    // mId is read again on each tap, since an event may have emptied or replaced
                    // it after setup. For example, with mId "" a tap on tab 3 returns the pager to
                    // 0 and shows the toast.
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        vp.setCurrentItem(position);
                    }
                }

                //重复选择指定的Tab时触发
                @Override
                public void onTabReselect(int position) {

                }
            });
            //设置ViewPage监听器。
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                //当前选中的Page发生变化时的回调
                @Override
                public void onPageSelected(int position) {
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        // Keeps the tab strip in step with swipes while an id is present.
                        tl1.setCurrentTab(position);
                    }

                }

                //页面滑动时的回调。
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                //当前页面滑动比例时的回调
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });

        } else {
            // With no id, a scroll callback pulls the pager back only when it reports a page other
            // than 0; scrolling that stays on the first page is left alone.
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                //当前页面滑动比例时的回调
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Example: during a swipe toward tab 2 with mId "", position 2 snaps back to
                    // 0. When position is 0, or mId is non-empty, the tab strip follows the
                    // position.
                    if (mId.equals("") && position != 0) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        tl1.setCurrentTab(position);
                    }

                }

                //页面滑动时的回调。
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                //当前选中的Page时的回调
                @Override
                public void onPageSelected(int position) {

                }
            });
            //设置ViewPage监听器。
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                //当前选中的Page发生变化时的回调
                @Override
                public void onPageSelected(int position) {
                    // This second listener runs on every page change as well, so a selected page
                    // other than 0 is also pulled back while mId is empty.
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        tl1.setCurrentTab(position);
                    }

                }

                //页面滑动时的回调。
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                //当前页面滑动比例时的回调
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });
        }


        // Tab 0 gets a white dot only when an id was present at startup.
        if (!"".equals(mId)) {
            //对应tab右上角显示小点
            tl1.showDot(0);
            //设置指定位置的消息位置
            tl1.setMsgMargin(0, leftpadding, 5);
            //设置指定位置小点背景颜色
            tl1.getMsgView(0).setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Example: with hujrk "1", tab 1 shows a white dot at margin 12; with any other value, or
        // null, no dot is shown at startup.
        if ("1".equals(hujrk)) {
            //对应tab右上角显示小点
            tl1.showDot(1);
            //设置指定位置的小红点的位置
            tl1.setMsgMargin(1, leftpadding, 5);
            tl1.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.white));
        }
        if ("1".equals(liudrk)) {
            //对应tab右上角显示小点
            tl1.showDot(2);
            //设置指定位置的小红点的位置
            tl1.setMsgMargin(2, leftpadding, 5);
            tl1.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.white));
        }
        if ("1".equals(lshry)) {
            //对应tab右上角显示小点
            tl1.showDot(3);
            //设置指定位置的小红点的位置
            tl1.setMsgMargin(3, leftpadding, 5);
            tl1.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.white));
        }
        if ("1".equals(zuf)) {
            //对应tab右上角显示小点
            tl1.showDot(4);
            //设置指定位置的小红点的位置
            tl1.setMsgMargin(4, leftpadding, 5);
            tl1.getMsgView(4).setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    //保存之后，刷新对应tab小点状态的事件处理。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        // Maps each save tag to its tab: liuru to 2, huji to 1, liushou to 3, zulin to 4. Code "1"
        // paints the dot white, any other code paints it transparent, and unknown tags change
        // nothing.
        switch (event.getTag()) {
            case "liuru":
                if (event.getCode().equals("1")) {
                    //对应tab右上角显示小点
                    tl1.showDot(2);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(2, leftpadding, 5);
                    tl1.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    //否则将小点背景设置为透明
                    tl1.showDot(2);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(2, leftpadding, 5);
                    tl1.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "huji":
                if (event.getCode().equals("1")) {
                    //对应tab右上角显示小点
                    tl1.showDot(1);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(1, leftpadding, 5);
                    tl1.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    //否则将小点背景设置为透明
                    tl1.showDot(1);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(1, leftpadding, 5);
                    tl1.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liushou":
                if (event.getCode().equals("1")) {
                    //对应tab右上角显示小点
                    tl1.showDot(3);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(3, leftpadding, 5);
                    tl1.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    //否则将小点背景设置为透明
                    tl1.showDot(3);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(3, leftpadding, 5);
                    tl1.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "zulin":
                if (event.getCode().equals("1")) {
                    //对应tab右上角显示小点
                    tl1.showDot(4);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(4, leftpadding, 5);
                    tl1.getMsgView(4).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    //否则将小点背景设置为透明
                    tl1.showDot(4);
                    //设置指定位置的小红点的位置
                    tl1.setMsgMargin(4, leftpadding, 5);
                    tl1.getMsgView(4).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            default:

                break;
        }
    }


    /**
     * Serves the fragments built in initFeagment by position rather than creating new ones; titles
     * come from mTitle, so both lists must stay the same length.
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
            // While mId is empty, every title or item request also forces the pager and the tab
            // strip back to position 0.
            if ("".equals(mId)) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if ("".equals(mId)) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }

    //返回按钮的点击事件处理
    static class NavigationClickListener implements View.OnClickListener {

        /**
         * Static join point describing onClick, built once by the static block when the class
         * loads and shared by every click.
         */
        private static JoinPoint.StaticPart joinPoint;

        static {
            preClinit();
        }

        final RenFangBhActivity activity;

        NavigationClickListener(final RenFangBhActivity activity) {
            this.activity = activity;
        }

        private static void preClinit() {
            // The file name, method signature and source position given here are what the aspect's
            // join point reports about the click.
            Factory factory = new Factory("RenFangBhActivity.java", NavigationClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangBhActivity$1", "android.view.View", "v", "", "void"), 91);
        }

        //点击先交给切面处理，再由闭包执行关闭页面
        @Override
        public void onClick(View v) {
            try {
                // Packs the listener, the view and a join point built from this and v, in the
                // order NavigationClickClosure.run expects, then hands the linked closure to
                // AspectListener.onClickListener, which decides when run calls onClickAroundBody.
                AspectListener aspectListener = AspectListener.aspectOf();
                NavigationClickClosure work = new NavigationClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)});
                aspectListener.onClickListener(work.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // onClick cannot declare checked exceptions, so any Throwable from the aspect
                // leaves through rethrow unwrapped.
                throw rethrow(throwable);
            }
        }

        /**
         * The real work of the click: finish closes this page.
         */
        static final void onClickAroundBody(NavigationClickListener o, View view, JoinPoint point) {
            o.activity.finish();
        }

        //不经包装地重新抛出受检异常
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original throwable is
            // thrown unchanged; the RuntimeException return type only lets callers write throw
            // rethrow(...).
            throw (T) thrown;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefshEvent event) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard before normal dispatch. Other
        // actions go to the window's views first and fall back to onTouchEvent only when none
        // consumed them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: a field at left 100, top 200, 300 wide and 50 high spans (100,200) to
        // (400,250). A down at (150,220) is inside, so it returns false and the keyboard stays; a
        // down at (50,220) returns true. The comparisons are strict, so a touch exactly on the
        // border counts as outside. When no EditText has focus, the result is false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //接收PersonnelDataTypeChangeEvent，更新DataType和业务Id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDataTypeChanged(PersonnelDataTypeChangeEvent event) {
        // Later tab checks and getHousingId see the new id, but dots and the listener branch
        // picked at setup are not changed.
        dataType = event.getDataType();
        mId = event.getHousingId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Intent extra key read for dataType in onCreate.
     */
    public static final String PARAMS_DATA_TYPE = "DataType";
    private String dataType;

    @Override
    public String getDataType() {
        // Both getters return the current values, including any set by
        // PersonnelDataTypeChangeEvent after startup.
        return dataType;
    }

    @Override
    public String getHousingId() {
        return mId;
    }
}
