/*
 * Logs in as each role and checks the home it gets: the tab names, the floating add menu, the
 * entries and the screen each one opens, the unread-notice badge, and the paged article list
 * behind 更多. Most entry checks go through assertOpens, which clicks a text and reads the started
 * intent without opening the screen. Some tests first add data to the server's store, such as
 * cases or articles, or swap a route for one that fails. The article test deletes what it adds,
 * and the route test puts the original route back.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.othermodule.MainListFragment;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.ShiJianDuBanActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.AboutUsActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.JobSupervisionActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RegionalOverviewActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.StatisticalAnalysisActivity;
import com.zalvavan.zongzhi.main.domain.PositionBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.zalvavan.zongzhi.packageModule.ui.fragment.XinWenActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LivelihoodListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NoActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchClockHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJXBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJZPActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.XXCJActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZCXCActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.FanZanListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

import stubserver.AppDriver;

/** Home by role: tabs, floating menu, tab switch, badges, and the grid entries with the screens they open. */
public class HomeTest extends CoreTestCase {

    /** A case the centre has passed on to the health unit (the case tests cover how it gets there). */
    private static void caseAtTheUnit() {
        // Builds a case from a description, a status code and a handling department's id. It
        // carries no id, and the unit-staff test calls it twice and expects a count of 2.
        JsonObject c = new JsonObject();
        c.addProperty("shiJMSh", "东街路口井盖缺失，夜间行人有跌落危险");
        c.addProperty("zhuangTCode", 15);
        c.addProperty("handlerDept", "d0000000000000000000000000000003");
        server.store().upsert("casemanage", c);
    }

    /** The tab names, badges left out. */
    private static java.util.List<String> tabNames(Activity home) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String t : AppDriver.texts(tabs(home))) {
            // Badges are plain digit strings, so any text made only of digits is dropped; a tab
            // name made only of digits would be dropped too.
            if (!t.matches("\\d+")) names.add(t);
        }
        return names;
    }

    private static CommonTabLayout tabs(Activity home) {
        return home.findViewById(R.id.tabLayout_father);
    }

    private static boolean shown(Activity home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void gridStaffHome() throws Exception {
        Activity home = logIn(GRID);
        assertEquals(Arrays.asList("首页", "任务中心", "通知通报", "我的"), tabNames(home));
        // Each seeded notice counts as unread for a fresh login, so the badge on the third tab
        // (index 2) equals the number of notices.
        int unread = server.store().list("tzgg").size(); // none read yet
        assertEquals(String.valueOf(unread), tabs(home).getMsgView(2).getText().toString());

        press(home.findViewById(R.id.fab01Add));
        assertTrue(shown(home, R.id.rlAddBill));
        assertTrue(shown(home, R.id.lin_one) && shown(home, R.id.lin_five));
        // lin_sjxb, which the unit staff's menu shows, stays hidden for this role.
        assertTrue(!shown(home, R.id.lin_sjzp) && !shown(home, R.id.lin_sjxb));
        // Pressing the background closes the menu, hiding both the background and the menu's
        // items.
        press(home.findViewById(R.id.rlAddBill));
        assertTrue(!shown(home, R.id.rlAddBill) && !shown(home, R.id.lin_one));
        press(home.findViewById(R.id.fab01Add));
        assertOpens("事件上报", SJSBActivity.class);

        EventBus.getDefault().post(new PositionBean("通知通报"));
        // A PositionBean with a tab's label switches the pager; 通知通报 is page 2 for this role.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.main_viewPager)).getCurrentItem());
        // Back to the first tab before clicking its entries.
        EventBus.getDefault().post(new PositionBean("首页"));

        assertOpens("信息采集", XXCJActivity.class);
        assertOpens("定点巡逻", LocationPunchActivity.class);
        assertOpens("政策宣传", ZCXCActivity.class);
        assertOpens("疫情防控", NoActivity.class);
        assertOpens("培训活动", TrainListActivity.class);
        assertOpens("专项任务", TemporaryMissionActivity.class);
        assertOpens("工作周报", WeeklyRecordListActivity.class);
        assertOpens("反诈案件", FanZanListActivity.class);
        // Opening a notice marks it read. Once the detail screen has finished and the driver has
        // run, the badge drops by one.
        Activity notice = clickText("关于做好冬季取暖安全工作的通知");
        assertEquals(NotificationDetailsActivity.class, notice.getClass());
        notice.finish();
        driver.run();
        assertEquals(String.valueOf(unread - 1), tabs(home).getMsgView(2).getText().toString());
        assertOpens("网格员培训会顺利召开", ArticleInfoActivity.class);
        assertOpens("更多", XinWenActivity.class);
    }

    /** 更多: each article class is its own tab; 工作动态 pages past ten while 政策宣传 (one article) loads beside it. */
    @Test
    public void articlesOfAClassPageOnBesideAnotherClass() throws Exception {
        java.util.List<String> published = new java.util.ArrayList<>();
        // Thirteen articles on distinct days, added to the one this class already holds, make
        // fourteen in all.
        for (int i = 1; i <= 13; i++) { // articles are published outside the app
            JsonObject a = new JsonObject();
            a.addProperty("classId", "c0000000000000000000000000000001");
            a.addProperty("title", "网格工作动态第" + i + "期");
            // %02d pads the day, so i = 3 gives 2024-06-03 09:00:00.
            a.addProperty("issueTime", String.format("2024-06-%02d 09:00:00", i));
            // The ids that upsert returns are kept so the articles can be deleted at the end.
            published.add(server.store().upsert("cms/append/article", a).get("id").getAsString());
        }
        logIn(GRID);
        Activity news = clickText("更多");
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("工作动态", "政策宣传", "防范电信网络诈骗宣传")));
        RecyclerView work = null;
        for (Fragment f : ((FragmentActivity) news).getSupportFragmentManager().getFragments()) {
            // Only the first MainListFragment found is used, taken as the 工作动态 tab's list.
            if (work == null && f instanceof MainListFragment) work = f.getView().findViewById(R.id.recycleview_lv);
        }
        assertEquals(10, ((BaseQuickAdapter<?, ?>) work.getAdapter()).getData().size());
        // Measuring the list 1080 wide with up to 20000 pixels of height lays out every row, which
        // reaches its end and triggers loading the next page.
        work.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        work.layout(0, 0, 1080, work.getMeasuredHeight()); // scrolled to its end
        driver.run();
        // The 10 rows of the first page plus the remaining 4 from the next: 13 added and 1 already
        // there.
        assertEquals(14, ((BaseQuickAdapter<?, ?>) work.getAdapter()).getData().size());
        published.forEach(id -> server.store().delete("cms/append/article", id)); // the home's newest as seeded
    }

    @Test
    public void unitStaffHomeShowsWaitingEvents() throws Exception {
        // Two cases wait at the unit, so the count 2 is expected among the first six texts on the
        // home.
        caseAtTheUnit();
        caseAtTheUnit();
        Activity home = logIn(UNIT);
        assertEquals(Arrays.asList("首页", "通知通报", "我的"), tabNames(home));
        assertTrue(texts().toString(), texts().subList(0, 6).contains("2"));
        press(home.findViewById(R.id.fab01Add));
        // lin_two stays hidden in this role's menu.
        assertTrue(shown(home, R.id.lin_sjxb) && !shown(home, R.id.lin_two));
        assertOpens("事件协办", SJXBActivity.class);
        assertOpens("事件待办", SBLBActivity.class);
        assertOpens("信息采集", XXCJActivity.class);
        assertOpens("关于APP", AboutUsActivity.class);
    }

    /** The count of the first login is still posted when the home opens again and the new count fails: each entry shows once. */
    @Test
    public void homeAfterLoggingOutAndInAgainShowsEachEntryOnce() throws Exception {
        logIn(GRID);
        clickText("我的");
        clickText("设置");
        clickText("退出登录");
        clickText("确定");
        // The working route is saved so the finally block can put it back.
        stubserver.Route counts = routeOf("rest/case/client/new");
        // The second login's count request fails with HTTP 500.
        server.route("rest/case/client/new", req -> stubserver.Reply.error(500, "查询失败"));
        try {
            logIn(GRID);
            // Counts how often 工作周报 appears among all texts; entries added twice would make it 2.
            assertEquals(texts().toString(), 1, java.util.Collections.frequency(texts(), "工作周报"));
        } finally {
            server.route("rest/case/client/new", counts);
        }
    }

    @Test
    public void leaderHomeAndDesk() throws Exception {
        Activity home = logIn(LEADER);
        assertEquals(Arrays.asList("首页", "领导台", "通知通报", "我的"), tabNames(home));
        // Only the leader's home is checked for this line of text.
        assertTrue(texts().contains("秋风清，秋月明，"));
        press(home.findViewById(R.id.fab01Add));
        assertOpens("事件指派", SJZPActivity.class);
        assertOpens("我的指派", ShangBaoListActivity.class);
        assertOpens("事件待办", SBLBActivity.class);
        assertOpens("矛盾纠纷", ShangBaoListActivity.class);
        assertOpens("关于APP", AboutUsActivity.class);
        assertOpens("区域概况", RegionalOverviewActivity.class);
        assertOpens("统计分析", StatisticalAnalysisActivity.class);
        assertOpens("事件督办", ShiJianDuBanActivity.class);
        assertOpens("工作监管", JobSupervisionActivity.class);
    }

    @Test
    public void culturalTravelHome() throws Exception {
        Activity home = logIn(TRAVEL);
        assertEquals(Arrays.asList("首页", "通知通报", "我的"), tabNames(home));
        // This role has no floating add button.
        assertTrue(!shown(home, R.id.fab01Add));
        assertOpens("民生服务", MssqListActivity.class);
        assertOpens("打卡记录", PunchClockHistoryActivity.class);
        assertOpens("通知公告", NotificationActivity.class);
        assertOpens("民生热线", LivelihoodListActivity.class);
    }
}
