/*
 * Runs the home screen. On create it reads the staff once, makes the storage folders, builds the
 * tabs and report menu for the staff's role, caches the dictionaries and registers with EventBus.
 * Three lists filled together by addTab share one index for the pager, the tab bar and name
 * lookups, which is how onPositionEvent and requestCounts find a tab by name. Each resume fetches
 * the counts, posting the waiting-event count as a sticky event and setting the notices badge.
 * mFabOpen records whether the report menu shows; page changes, menu clicks and the back key close
 * it.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.ui.fragment.LdtUserFragment;
import com.zalvavan.zongzhi.main.domain.PositionBean;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.domain.ToDoEventBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyViewPagerAdapter;
import com.zalvavan.zongzhi.packageModule.adapter.NoScrollViewPager;
import com.zalvavan.zongzhi.packageModule.domain.HomeTabEntity;
import com.zalvavan.zongzhi.packageModule.domain.MainCountBean;
import com.zalvavan.zongzhi.packageModule.service.AgoraService;
import com.zalvavan.zongzhi.packageModule.ui.fragment.LdtHomeFragment;
import com.zalvavan.zongzhi.packageModule.ui.fragment.MyHomeFragment;
import com.zalvavan.zongzhi.packageModule.ui.fragment.UserTabFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ChuZhiSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJXBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJZPActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ShiXiangSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.XunCJLActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.RWZXFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.TongZhTBaoFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.UserFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.UserSimpleFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.ZzzxUserFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: a pager that the finger cannot swipe, driven by the tab bar, and a floating report menu.
 * The tabs depend on the staff's role: leaders get the home grid, the leaders' desk, notices and
 * their user page; grid staff get home, the task centre, notices and theirs; unit and
 * cultural-travel staff get home, notices and theirs.
 */
public class CommonHomeActivity extends CommonActivity {

    /**
     * Storage folder of the app's own files: photos (/jcgv), downloads (/zz), recorded videos and
     * audio. Settings' "clear cache" empties it.
     */
    public static String filename = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "zongzhi";

    /**
     * The names double as lookup keys: onPositionEvent and requestCounts find a tab's index by
     * these strings in mTabNames, so changing a label changes which events reach that tab.
     */
    public static final String TAB_HOME = "首页";
    public static final String TAB_LEADER = "领导台";
    public static final String TAB_TASK = "任务中心";
    public static final String TAB_NOTICE = "通知通报";
    public static final String TAB_MINE = "我的";

    NoScrollViewPager mMainViewPager;
    CommonTabLayout mTabLayoutFather;
    LinearLayout mFab01Add;
    Button mFbOne;
    Button mFbTwo;
    Button mFbThree;
    Button mFbFour;
    Button mFbFive;
    RelativeLayout mLinOne;
    RelativeLayout mLinTwo;
    RelativeLayout mLinThree;
    RelativeLayout mLinFour;
    RelativeLayout mLinFive;
    ConstraintLayout fabLayout;
    Group fabGroup;
    View blurryView;
    FrameLayout mActivityCommonHome;
    RelativeLayout mLinSjzp;
    RelativeLayout mLinSjxb;
    Button mBtnSJZP;
    Button mBtnSJXB;

    private Unbinder mUnbinder;
    /**
     * Read once in onCreate, so a role change after that shows only when the activity is created
     * again.
     */
    private Staff mStaff;

    /**
     * mFragments, mTabEntities and mTabNames are appended together by addTab, so the same index
     * names one tab in all three.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<String> mTabNames = new ArrayList<>();
    private MyHomeFragment mHomeFragment;

    private boolean mFabOpen;
    /**
     * Starts as an empty array, so openFab and closeFab loop over nothing until initFab sets the
     * role's entries.
     */
    private View[] mFabEntries = new View[0];
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private long mLastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_home);
        mUnbinder = ButterKnife.bind(this);
        mStaff = ProjectNameApp.getInstance().getStaff();

        // Order matters: initTabs and initFab read mStaff, which is set just above.
        makeStorageFolders();
        initTabs();
        initFab();
        loadDictionaries();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Video calls: the background service keeps the call login of staff of a merged unit.
        if (mStaff != null && "1".equals(mStaff.getShiPRH())) {
            AgoraService.startService(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the badges refresh when the user comes back
        // from another screen.
        requestCounts();
    }

    /**
     * mkdirs also makes the zongzhi parent; it returns false when a folder already exists, and
     * that result is not checked.
     */
    private void makeStorageFolders() {
        new File(filename, "jcgv").mkdirs();
        new File(filename, "zz").mkdirs();
    }

    private void initTabs() {
        // Leadership is tested first, so a staff for whom isLeadership and isNormalStaff both hold
        // gets the leader tabs; initFab tests normal first and so gives that same staff the
        // grid-staff menu.
        if (mStaff != null && mStaff.isLeadership()) {
            mHomeFragment = MyHomeFragment.getInstance();
            addTab(TAB_HOME, mHomeFragment, R.mipmap.tab_home_selected, R.mipmap.tab_home_normal);
            addTab(TAB_LEADER, new LdtHomeFragment(), R.mipmap.tab_leader_selected, R.mipmap.tab_leader_normal);
            addTab(TAB_NOTICE, new TongZhTBaoFragment(), R.mipmap.tab_notice_selected, R.mipmap.tab_notice_normal);
            addTab(TAB_MINE, UserTabFragment.getInstance(new LdtUserFragment()), R.mipmap.tab_mine_selected, R.mipmap.tab_mine_normal);
        } else {
            mHomeFragment = MyHomeFragment.getInstance();
            addTab(TAB_HOME, mHomeFragment, R.mipmap.tab_home_selected, R.mipmap.tab_home_normal);
            Fragment header;
            // A null staff fails every role test and ends with three tabs: home, notices, and a
            // user page built on UserSimpleFragment.
            if (mStaff != null && mStaff.isNormalStaff()) {
                addTab(TAB_TASK, new RWZXFragment(), R.mipmap.tab_task_selected, R.mipmap.tab_task_normal);
                header = new UserFragment();
            } else if (mStaff != null && mStaff.isUnitStaff()) {
                header = new ZzzxUserFragment();
            } else {
                header = new UserSimpleFragment();
            }
            addTab(TAB_NOTICE, new TongZhTBaoFragment(), R.mipmap.tab_notice_selected, R.mipmap.tab_notice_normal);
            addTab(TAB_MINE, UserTabFragment.getInstance(header), R.mipmap.tab_mine_selected, R.mipmap.tab_mine_normal);
        }

        // A limit equal to the tab count keeps every tab's fragment alive while switching, so none
        // is rebuilt.
        mMainViewPager.setOffscreenPageLimit(mFragments.size());
        mMainViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), this, mFragments));
        mTabLayoutFather.setTabData(mTabEntities);
        mTabLayoutFather.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mMainViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mMainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page changes, and closes the report menu so
                // it does not stay over the new page.
                mTabLayoutFather.setCurrentTab(position);
                closeFab();
            }
        });
        mMainViewPager.setCurrentItem(0);
    }

    private void addTab(String name, Fragment fragment, int selectedIcon, int unselectedIcon) {
        mTabNames.add(name);
        mFragments.add(fragment);
        mTabEntities.add(new HomeTabEntity(name, selectedIcon, unselectedIcon));
    }

    /**
     * The report menu: grid staff report, report a handled event, report a work item, mediate a
     * dispute or keep a patrol record; leaders also assign events, unit staff also co-handle.
     * Cultural-travel staff report nothing.
     */
    private void initFab() {
        // Each role flag is false when no staff is loaded.
        boolean normal = mStaff != null && mStaff.isNormalStaff();
        boolean leader = mStaff != null && mStaff.isLeadership();
        boolean unit = mStaff != null && mStaff.isUnitStaff();
        if (!normal && !leader && !unit) {
            mFab01Add.setVisibility(View.GONE);
        }
        // The group holds the entries of this role; the others stay hidden.
        View[] all = {mLinOne, mLinTwo, mLinThree, mLinFour, mLinFive, mLinSjzp, mLinSjxb};
        View[] mine;
        // Entry counts: five for grid staff, two for leaders and for unit staff (mLinOne plus
        // their own), and none otherwise.
        if (normal) {
            mine = new View[]{mLinOne, mLinTwo, mLinThree, mLinFour, mLinFive};
        } else if (leader) {
            mine = new View[]{mLinOne, mLinSjzp};
        } else if (unit) {
            mine = new View[]{mLinOne, mLinSjxb};
        } else {
            mine = new View[0];
        }
        int[] ids = new int[mine.length];
        for (int i = 0; i < mine.length; i++) {
            ids[i] = mine[i].getId();
        }
        // The Group takes its views by id, so the ids are copied from the chosen entries; openFab
        // and closeFab then show or hide the Group and each entry together.
        fabGroup.setReferencedIds(ids);
        mFabEntries = mine;
        // Every entry starts hidden, including those of other roles, which openFab never shows
        // since they are not in mFabEntries.
        for (View v : all) {
            v.setVisibility(View.GONE);
        }
        fabGroup.setVisibility(View.GONE);
        blurryView.setVisibility(View.GONE);
    }

    private void openFab() {
        mFabOpen = true;
        blurryView.setVisibility(View.VISIBLE);
        fabGroup.setVisibility(View.VISIBLE);
        for (View v : mFabEntries) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void closeFab() {
        // Returns early when the menu is already closed, so page changes and clicks do nothing to
        // the views while it is shut.
        if (!mFabOpen) {
            return;
        }
        mFabOpen = false;
        fabGroup.setVisibility(View.GONE);
        for (View v : mFabEntries) {
            v.setVisibility(View.GONE);
        }
        blurryView.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The main button toggles; every other case closes the menu first, so the menu is not
            // left open over the home screen behind the opened one.
            case R.id.fab01Add:
                if (mFabOpen) {
                    closeFab();
                } else {
                    openFab();
                }
                break;
            // Only closes the menu and opens nothing.
            case R.id.rlAddBill:
                closeFab();
                break;
            case R.id.fb_one:
                closeFab();
                startReport(SJSBActivity.class, null);
                break;
            case R.id.fb_two:
                closeFab();
                startReport(ChuZhiSBActivity.class, null);
                break;
            case R.id.fb_three:
                closeFab();
                startReport(ShiXiangSBActivity.class, null);
                break;
            case R.id.fb_four:
                closeFab();
                // 矛盾调处: an event report of the dispute type.
                startReport(SJSBActivity.class, "01");
                break;
            case R.id.fb_five:
                closeFab();
                startReport(XunCJLActivity.class, null);
                break;
            case R.id.fb_sjzp:
                closeFab();
                startReport(SJZPActivity.class, null);
                break;
            case R.id.fb_sjxb:
                closeFab();
                startReport(SJXBActivity.class, null);
                break;
        }
    }

    /**
     * A null event type adds no extra, so the opened screen gets a plain intent.
     */
    private void startReport(Class<?> cls, String eventTypeId) {
        Intent intent = new Intent(this, cls);
        if (eventTypeId != null) {
            intent.putExtra(SJSBActivity.PARAMS_EVENT_ID, eventTypeId);
        }
        startActivity(intent);
    }

    /**
     * Switches to the tab of that name ("通知通报" from the home notices, "任务中心" from the
     * integral screen); a name this role has no tab for is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionEvent(PositionBean bean) {
        if (bean == null) {
            return;
        }
        // A null tab name falls back to the raw position. A name this role lacks gives -1 from
        // indexOf: a unit staff sent 任务中心 finds nothing, since only grid staff get that tab.
        int index = bean.getTabName() == null ? bean.getPosition() : mTabNames.indexOf(bean.getTabName());
        // Out-of-range positions are dropped too, since the tab count is three or four depending
        // on the role.
        if (index >= 0 && index < mFragments.size()) {
            mMainViewPager.setCurrentItem(index);
            // The tab bar is also set directly, since setCurrentItem on the page already shown
            // fires no page change.
            mTabLayoutFather.setCurrentTab(index);
        }
    }

    /**
     * Unread counts of the home: events waiting (the 事件待办 badge, posted sticky for the home
     * grid) and unread notices (the badge of the notices tab).
     */
    private void requestCounts() {
        // Without a staff there is no id to send, so no count request is made.
        if (mStaff == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        params.put("staffId", mStaff.getId());
        params.put("climecode", mStaff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/client/new")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<MainCountBean>() {
            @Override
            public void onSuccess(MainCountBean count) {
                // A null reply or a closing screen leaves the badges as they were.
                if (count == null || isFinishing()) {
                    return;
                }
                // Posted sticky, so a home subscriber that registers later still receives the
                // latest count.
                EventBus.getDefault().postSticky(new ToDoEventBean(count.getDaibCount()));
                // Example: notices is index 2 for leaders and grid staff and index 1 for everyone
                // else, so a count of 3 sets badge 3 on that index, while 0 or less hides the
                // badge.
                int noticeTab = mTabNames.indexOf(TAB_NOTICE);
                if (noticeTab >= 0) {
                    if (count.getTzggCount() > 0) {
                        mTabLayoutFather.showMsg(noticeTab, count.getTzggCount());
                    } else {
                        mTabLayoutFather.hideMsg(noticeTab);
                    }
                }
            }
        });
    }

    /**
     * The dictionaries the other screens read from config: the collection dictionaries (ethnic
     * groups, education, household register types...) under "alldictbean", and the event type tree
     * that the type pickers read under "AllLeiXing", "AllLeiXing2" and "AllLeiXing3".
     */
    private void loadDictionaries() {
        loadDictionary("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getAllDictData", "alldictbean");
        // The one fetched string is written under each of the three keys, so all three hold
        // identical JSON.
        loadDictionary("https://203.0.113.10:1443/rest/case/sjlx/all", "AllLeiXing", "AllLeiXing2", "AllLeiXing3");
    }

    private void loadDictionary(String url, final String... keys) {
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String json) {
                // Only a successful reply reaches this loop; a failed request writes nothing.
                for (String key : keys) {
                    ProjectNameApp.getInstance().getAppConfig().setString(key, json);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open menu takes the back press first, and the exit check does not run.
            if (mFabOpen) {
                closeFab();
                return true;
            }
            // Two presses within 2 s leave the app.
            long now = System.currentTimeMillis();
            // Example: a press at 0 ms shows the toast and records the time, one at 1500 ms passes
            // to super and leaves, and one at 2500 ms would show the toast again.
            if (now - mLastBackTime > 2000) {
                mLastBackTime = now;
                ToastUtils.showShortToast("再按一次退出程序");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event is delivered to a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
