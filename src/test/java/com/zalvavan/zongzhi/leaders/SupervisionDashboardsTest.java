/*
 * Drives the city-level leader's event supervision screens against the stub server. Each test
 * clears the events, seeds its own reported ones, opens a screen and checks its rows, the screen a
 * tap leads to, and what the server stores afterwards. A supervision typed in the dialog is stored
 * as an opinion in the event's "duB" array; the supervise helper writes such opinions straight
 * into the store to set up the leader's own list. One test swaps the warnings route for an error
 * and reinstalls the normal routes in a finally, so the later reload and later tests reach them.
 */
package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.DuBanXiangQingActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.ShiJianDuBanActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.WoDeDuBanActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.ShiJianYuJingActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import org.junit.Test;

import java.util.List;

/**
 * The city-level event supervision: the events being handled (from the leaders' desk), the leader's
 * own supervisions, the warnings of events about to run out or overdue, and supervising one.
 */
public class SupervisionDashboardsTest extends LeaderTestCase {

    @Test
    public void theDeskListsEventsBeingHandledAndOpensTheCase() throws Exception {
        // Clearing first makes the row counts below depend only on the events seeded in this test.
        clearEvents();
        reported("0101", "1", "邻里噪音纠纷", 1, 5);
        reported("0201", "2", "路口井盖缺失", 0, 15);
        // The third event, titled as already closed, is seeded so that the count of two proves the
        // desk list leaves it out.
        reported("0301", "1", "已办结的隐患", 0, 31);
        Activity list = openFromDesk(2);
        assertEquals(ShiJianDuBanActivity.class, list.getClass());
        RecyclerView events = list.findViewById(R.id.recycleview_lv);
        List<String> rows = rows(events);
        assertEquals(2, rows.size());
        // The event seeded second comes first in the list, and its row begins with a bracketed
        // category.
        assertTrue(rows.get(0), rows.get(0).startsWith("【治安问题】"));
        assertTrue(rows.get(0).endsWith("路口井盖缺失 | 示范县东街12号 | 处理中 | 紧急"));
        assertTrue(rows.get(1).contains("邻里噪音纠纷"));

        // A tap on a desk row leads to the general case details screen, not to the supervision
        // details one.
        Activity details = tapRow(events, 0);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        assertTrue(texts().contains("路口井盖缺失"));
    }

    @Test
    public void warningsOfEventsRunningOutAreSupervised() throws Exception {
        clearEvents();
        // The id returned for this event is kept because it is the store key used at the end to
        // read back the saved opinion.
        String dueSoon = reported("0101", "1", "楼道堆物纠纷", 6, 5);
        reported("0201", "1", "夜间噪音扰民", 10, 15);
        // This event and the next, titled as newly reported and as closed although overdue, are
        // seeded to show that neither warning list takes them.
        reported("0201", "1", "新近上报的隐患", 0, 5);
        reported("0301", "1", "逾期但已办结", 10, 31);
        leaderHome();
        Activity warnings = open(ShiJianYuJingActivity.class, null);
        assertTrue(texts().containsAll(java.util.Arrays.asList("即将到期", "已经逾期")));
        ViewPager pager = warnings.findViewById(R.id.main_viewPager);
        // The two pages use different view ids for their lists, recycleviewLv and recycleview_lv.
        RecyclerView soon = pager.getChildAt(0).findViewById(R.id.recycleviewLv);
        RecyclerView overdue = pager.getChildAt(1).findViewById(R.id.recycleview_lv);
        // (each list ends with its load-more footer)
        assertEquals(2, rows(soon).size());
        // Each list holds two rows, one event and its footer, so only one seeded event falls into
        // each warning.
        assertTrue(rows(soon).get(0).contains("楼道堆物纠纷"));
        assertEquals(2, rows(overdue).size());
        assertTrue(rows(overdue).get(0).contains("夜间噪音扰民"));

        Activity details = tapRow(soon, 0);
        assertEquals(DuBanXiangQingActivity.class, details.getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("事件详情", "楼道堆物纠纷", "矛盾纠纷", "王网格")));
        // Opened from a warning, the details hide the block lin_dbly and offer the button to
        // supervise.
        assertEquals(View.GONE, details.findViewById(R.id.lin_dbly).getVisibility());
        assertTrue(texts().contains("我要督办"));

        clickText("我要督办");
        // The opinion field lives on the latest dialog's window, not in the activity's view tree,
        // so it is found through ShadowDialog.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) dialog.findViewById(R.id.edit)).setText("请于明日前处置完毕");
        clickText("确定");
        assertEquals("事件督办成功", toast());
        // A successful supervision closes the details screen.
        assertTrue(details.isFinishing());
        // Exactly one entry in duB, whose duBYJ is the typed text, proves that one submission made
        // one stored opinion.
        JsonArray opinions = server.store().get("casemanage", dueSoon).getAsJsonArray("duB");
        assertEquals(1, opinions.size());
        assertEquals("请于明日前处置完毕", opinions.get(0).getAsJsonObject().get("duBYJ").getAsString());
    }

    @Test
    public void aPullAfterTheFirstLoadFailedLoadsTheWarnings() throws Exception {
        clearEvents();
        reported("0101", "1", "楼道堆物纠纷", 6, 5);
        leaderHome();
        // Answering the warnings query with a 400 makes the first load fail; the finally
        // reinstalls the normal routes even if opening throws.
        server.route("rest/zhihzhl/lingdt/shijyj", req -> stubserver.Reply.error(400, "查询失败"));
        Activity warnings;
        try {
            warnings = open(ShiJianYuJingActivity.class, null);
        } finally {
            stubserver.LeaderRoutes.install(server);
        }
        View soon = ((ViewPager) warnings.findViewById(R.id.main_viewPager)).getChildAt(0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) soon.findViewById(R.id.refreshLayout)).autoRefresh();
        runOn();
        assertTrue(rows((RecyclerView) soon.findViewById(R.id.recycleviewLv)).get(0).contains("楼道堆物纠纷"));
    }

    @Test
    public void myListHoldsOnlyWhatISupervisedAndItsDetailsShowTheOpinions() throws Exception {
        clearEvents();
        String mine = reported("0101", "1", "邻里噪音纠纷", 1, 15);
        String others = reported("0201", "1", "路口井盖缺失", 0, 15);
        // The two events are supervised under different operators, and only the first belongs in
        // the leader's own list.
        supervise(mine, "李领导", "尽快调解");
        supervise(others, "张单位", "请核实");
        openFromDesk(2);
        Activity my = clickText("我的督办");
        assertEquals(WoDeDuBanActivity.class, my.getClass());
        RecyclerView list = my.findViewById(R.id.recycleview_lv);
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("邻里噪音纠纷"));
        assertEquals(CaseDetailsActivity.class, tapRow(list, 0).getClass());

        // The supervision details of the event: its opinions, no button to supervise again.
        open(DuBanXiangQingActivity.class, new Intent().putExtra("name", "督办详情").putExtra("id", mine));
        // Opened under the name 督办详情, the details list the stored opinion text and the reason
        // label.
        assertTrue(texts().contains("尽快调解"));
        assertTrue(texts().contains("督办理由"));
        assertTrue(!texts().contains("我要督办"));
    }

    @Test
    public void supervisingAnEventTheServerNoLongerHasKeepsTheScreenOpen() throws Exception {
        clearEvents();
        String gone = reported("0101", "1", "楼道堆物纠纷", 6, 5);
        leaderHome();
        Activity details = open(DuBanXiangQingActivity.class, new Intent().putExtra("name", "事件详情").putExtra("id", gone));
        assertTrue(texts().contains("楼道堆物纠纷"));
        // The event is deleted only after the details have loaded, so the submission reaches a
        // server that no longer has it.
        server.store().delete("casemanage", gone);

        clickText("我要督办");
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) dialog.findViewById(R.id.edit)).setText("请核实");
        clickText("确定");
        // The server answers 事件不存在 (code 1001): no success, the screen stays.
        assertTrue(!"事件督办成功".equals(toast()));
        assertTrue(!details.isFinishing());
    }

    /** A supervision opinion on the event, as the server keeps it. */
    private void supervise(String id, String who, String opinion) {
        // The stored event must already carry a duB array, or getAsJsonArray returns null and add
        // fails.
        JsonObject c = server.store().get("casemanage", id);
        JsonObject d = new JsonObject();
        // Appending the operator's hash code to the event id keeps two operators' opinions on the
        // same event apart.
        d.addProperty("id", id + who.hashCode());
        d.addProperty("duBYJ", opinion);
        d.addProperty("duBShJ", "20240501090000");
        d.addProperty("caoZR", who);
        c.getAsJsonArray("duB").add(d);
        // The changed event is written back so that the server's later answers include the new
        // opinion.
        server.store().upsert("casemanage", c);
    }
}
