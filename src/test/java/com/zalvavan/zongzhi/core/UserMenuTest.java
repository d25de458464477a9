/*
 * Checks the 我的 tab of the home screen for grid, unit and cultural-travel staff. Each test seeds
 * cases into the stub server's store, logs in, switches home to the tab and reads the header
 * counts by view id. It then taps each entry and checks which screen the started intent names,
 * often with its "name" extra. Taps go through userPause, which clears the app's fast-click guard
 * so that back-to-back taps are not dropped. The ids of seeded cases are collected so that the
 * @After method deletes only what this class stored.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.MineActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.main.domain.PositionBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.AttendanceActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CollectTabActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.EventCheckListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.FeedbackListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.GridPioneerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MineGridActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PerformanceIntegralActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PropagandaRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchClockHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WorkBookListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.ApplyForCertificationActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang.MyShiXiangActivity;
import com.zalvavan.zongzhi.setting.ui.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The "我的" tab: the header's counts from the server (rest/case/client/mytj) and every entry's screen. */
public class UserMenuTest extends CoreTestCase {

    /**
     * Store collection the case routes read; storeCase writes to it and removeCases deletes from
     * it.
     */
    private static final String CASES = "casemanage";
    private static final String GRID_ID = "a0000000000000000000000000000002";
    private static final String UNIT_ID = "a0000000000000000000000000000003";
    private static final String UNIT_DEPT = "d0000000000000000000000000000003";
    private static final String CENTRE_DEPT = "d0000000000000000000000000000001";

    /**
     * Ids returned by upsert for every case this test stored, so cleanup leaves cases stored by
     * other tests alone.
     */
    private final List<String> seeded = new ArrayList<>();

    @After
    public void removeCases() {
        for (String id : seeded) {
            server.store().delete(CASES, id);
        }
    }

    /** A stored event as the case routes keep it: reporter, state, holder, who acted on and verified it. */
    private void storeCase(String reporter, int state, String handlerDept, String handlerStaff, String... actedAndVerified) {
        JsonObject c = new JsonObject();
        c.addProperty("clientStaffId", reporter);
        c.addProperty("zhuangTCode", state);
        c.addProperty("handlerDept", handlerDept);
        c.addProperty("handlerStaff", handlerStaff);
        JsonArray by = new JsonArray();
        for (String id : actedAndVerified) by.add(id);
        c.add("actors", by);
        // A deep copy keeps the two properties from holding one and the same JsonArray object.
        c.add("checkedBy", by.deepCopy());
        // upsert returns the stored object with its assigned "id", which is recorded for cleanup.
        seeded.add(server.store().upsert(CASES, c).get("id").getAsString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tab's view (header and menu). */
    private static View userTab(Activity home) {
        // The menu container's parent is the view that holds both the header and the menu, so one
        // search covers both.
        return (View) home.findViewById(R.id.user_tab_items).getParent();
    }

    /** Taps the entry showing this text in the tab (after a user's pause) and returns the intent it starts. */
    private Intent opens(View tab, String text) {
        // The label is usually a plain TextView, so the walk climbs to the first clickable
        // ancestor, the row that owns the listener.
        View target = find(tab, text);
        assertNotNull("no entry \"" + text + "\"", target);
        while (!target.isClickable()) target = (View) target.getParent();
        userPause();
        // Drains intents started earlier, so the one read after the press comes from this tap
        // alone.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what is left over
        }
        press(target);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("\"" + text + "\" starts nothing", started);
        return started;
    }

    /**
     * A user's pause of a second between taps: the clock runs on, and the app's fast-click guard
     * (NoFastClickUtils, which reads the wall clock) forgets the last tap, as a second later it would.
     */
    private static void userPause() {
        // 1100 ms is just over the second that a user would wait between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        try {
            // lastClickTime is a static field, so setLong takes null as its target; zero makes the
            // next tap look far from the previous one.
            java.lang.reflect.Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void assertOpens(View tab, String text, Class<?> screen) {
        // The intent's component holds a class name string, so it is compared with the screen's
        // name.
        assertEquals("\"" + text + "\" opens", screen.getName(), opens(tab, text).getComponent().getClassName());
    }

    /**
     * Depth-first in child order; returns the first view found whose text equals the label
     * exactly. In this tab the header comes before the menu, so the header's copy of a shared
     * label wins.
     */
    private static View find(View view, String text) {
        // Hidden subtrees are skipped, so an entry that is present but not visible counts as
        // absent, which the "unit staff only" checks rely on.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void gridStaffCountsAndEntries() throws Exception {
        // With these five cases the grid member expects 3 reported (clientStaffId), 2 verified
        // (listed in checkedBy) and 1 waiting (the case held with handlerStaff set to it).
        storeCase(GRID_ID, 5, CENTRE_DEPT, "");                 // reported
        storeCase(GRID_ID, 31, "", "");                         // reported, closed
        storeCase(GRID_ID, 5, CENTRE_DEPT, GRID_ID);            // reported, to verify: waiting
        storeCase(UNIT_ID, 31, "", "", GRID_ID);                // verified
        storeCase(UNIT_ID, 15, UNIT_DEPT, "", GRID_ID);         // verified
        Activity home = logIn(GRID);
        // Switches home to the 我的 tab through an event-bus message before its views are read.
        EventBus.getDefault().post(new PositionBean("我的"));
        View tab = userTab(home);
        assertEquals("王网格", text(tab, R.id.tv_user_name));
        assertEquals("3", text(tab, R.id.u_wt_1));
        assertEquals("2", text(tab, R.id.u_xc_1));
        assertEquals("1", text(tab, R.id.u_db_1));
        assertEquals("5", text(tab, R.id.tv_user_integral)); // the grid member's scores, as the scores screen sums them

        // The header's 我的上报, 已核查 and 待办 open the same list screen and differ only by the "name"
        // extra.
        Intent mine = opens(tab, "我的上报");
        assertEquals(SBLBActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("我的上报", mine.getStringExtra("name"));
        assertEquals("已核查", opens(tab, "已核查").getStringExtra("name"));
        assertEquals("待办", opens(tab, "待办").getStringExtra("name"));
        assertOpens(tab, "我的积分：", PerformanceIntegralActivity.class);
        // The avatar has no text to search by, so it is pressed directly.
        assertEquals(MineActivity.class.getName(), opensView(tab.findViewById(R.id.iv_user_head)).getComponent().getClassName());

        // The menu below: the grid staff's entries (the header's 我的上报 comes first, the menu's next).
        View menu = home.findViewById(R.id.user_tab_items);
        assertEquals("我的上报", opens(menu, "我的上报").getStringExtra("name"));
        assertEquals("已办事件", opens(menu, "已办事件").getStringExtra("name"));
        assertOpens(menu, "结果核查", EventCheckListActivity.class);
        Intent matters = opens(menu, "我的事项");
        assertEquals(MyShiXiangActivity.class.getName(), matters.getComponent().getClassName());
        assertEquals("我的事项", matters.getStringExtra("name"));
        assertOpens(menu, "我的考勤", AttendanceActivity.class);
        assertOpens(menu, "宣传记录", PropagandaRecordListActivity.class);
        assertOpens(menu, "人房记录", PplHousingRecordActivity.class);
        assertOpens(menu, "民生诉求", MssqRecordListActivity.class);
        assertOpens(menu, "特殊人群", TeShuMenuActivity.class);
        assertOpens(menu, "我的网格", MineGridActivity.class);
        assertOpens(menu, "网格先锋", GridPioneerActivity.class);
        assertOpens(menu, "群众认证", ApplyForCertificationActivity.class);
        assertOpens(menu, "巡逻记录", LocationPunchHistoryActivity.class);
        assertOpens(menu, "培训活动", TrainListActivity.class);
        assertOpens(menu, "工作手册", WorkBookListActivity.class);
        assertOpens(menu, "我的收藏", CollectTabActivity.class);
        assertOpens(menu, "意见反馈", FeedbackListActivity.class);
        assertEquals(null, find(menu, "正在办理")); // unit staff only
        assertEquals(null, find(menu, "打卡记录")); // cultural-travel staff only

        // Back from a screen, the counts are read again.
        storeCase(GRID_ID, 5, CENTRE_DEPT, "");
        // Storing a fourth reported case before leaving home means the header reads 4 only if it
        // asks the server again after the return.
        Activity settings = click(clickable(find(menu, "设置")));
        assertEquals(SettingActivity.class, settings.getClass());
        settings.finish();
        // Once settings finishes, the driver's next run must leave home on top again.
        assertEquals(home, driver.run());
        assertEquals("4", text(tab, R.id.u_wt_1));
    }

    /**
     * Pauses like a user, presses the view and returns the next started intent, or null when
     * nothing started.
     */
    private Intent opensView(View view) {
        userPause();
        press(view);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Same upward walk as in opens, to the nearest clickable ancestor.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    @Test
    public void unitStaffCountsAndEntries() throws Exception {
        // For unit staff the same three header ids show other counts: u_wt_1 holds the one case it
        // acted on, u_xc_1 the two cases held by its department, and u_db_1 the one case it
        // reported.
        storeCase(UNIT_ID, 5, CENTRE_DEPT, "");                  // reported
        storeCase(GRID_ID, 15, UNIT_DEPT, "");                   // held: waiting
        storeCase(GRID_ID, 15, UNIT_DEPT, "");                   // held: waiting
        storeCase(GRID_ID, 31, "", "", UNIT_ID);                 // acted on, ended
        Activity home = logIn(UNIT);
        EventBus.getDefault().post(new PositionBean("我的"));
        View tab = userTab(home);
        assertEquals("1", text(tab, R.id.u_wt_1)); // 已办事件
        assertEquals("2", text(tab, R.id.u_xc_1)); // 待办
        assertEquals("1", text(tab, R.id.u_db_1)); // 我的上报
        Intent reported = opens(tab, "我的上报");
        // Unit staff's 我的上报 opens ShangBaoListActivity, where grid staff get SBLBActivity.
        assertEquals(ShangBaoListActivity.class.getName(), reported.getComponent().getClassName());
        assertEquals("待办", opens(tab, "待办").getStringExtra("name"));
        assertEquals("已办事件", opens(tab, "已办事件").getStringExtra("name"));

        View menu = home.findViewById(R.id.user_tab_items);
        assertEquals("正在办理", opens(menu, "正在办理").getStringExtra("name"));
        assertEquals(null, find(menu, "我的网格"));
    }

    @Test
    public void culturalTravelMenu() throws Exception {
        Activity home = logIn(TRAVEL);
        EventBus.getDefault().post(new PositionBean("我的"));
        View tab = userTab(home);
        assertEquals("赵文旅", text(tab, R.id.tv_user_name));
        View menu = home.findViewById(R.id.user_tab_items);
        assertOpens(menu, "打卡记录", PunchClockHistoryActivity.class);
        assertEquals(null, find(menu, "工作手册"));
        // The avatar opens the profile screen for this role too, as it does for grid staff.
        assertEquals(MineActivity.class.getName(), opensView(tab.findViewById(R.id.iv_user_head)).getComponent().getClassName());
    }
}
