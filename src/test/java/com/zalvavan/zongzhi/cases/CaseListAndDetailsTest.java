/*
 * Seeds cases straight into the stub server with CaseTestCase's reported, reportedAndAt and moved
 * helpers, then logs in as the leader or the grid member. It checks which list screen shows which
 * case and that a row opens CaseDetailsActivity. Cases differ only by description, so each check
 * reads screen texts for DESCRIPTION, DISPUTE and CLOSED_CASE. Favourites are checked both on
 * screen and by the size of the server's shouc collection, and the home badge both on screen and
 * by CaseRoutes.count on the same store.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.YiJingBanJieActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhengZaiBanLiActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CollectTabActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.EventCheckListActivity;

import org.junit.Test;

import stubserver.CaseRoutes;

public class CaseListAndDetailsTest extends CaseTestCase {

    @Test
    public void leaderOpensAReportedCaseFromTheToDoList() throws Exception {
        // A case just reported by the grid member, which the leader's 事件待办 list must show.
        reported();
        logIn(LEADER);
        Activity list = clickText("事件待办");
        assertEquals(SBLBActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().contains(DESCRIPTION));

        Activity details = tapRow(DESCRIPTION, false);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        assertTrue(texts().toString(), texts().contains("治安隐患"));
        assertTrue(texts().toString(), texts().contains("示范县东街12号"));
        // Matched by substring, since the history line holds 上报事件 inside longer text.
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("上报事件")));
    }

    @Test
    public void aCaseIsMarkedAndUnmarkedAsFavourite() throws Exception {
        reported();
        Activity home = logIn(GRID);
        clickText("我的");
        click(home.findViewById(R.id.u_wt_1));
        assertTrue(texts().toString(), texts().contains("我的上报"));
        tapRow(DESCRIPTION, false);
        clickText("收藏");
        assertEquals("收藏成功！", toast());
        // shouc is emptied before each test, so marking leaves exactly one record.
        assertEquals(1, server.store().list("shouc").size());
        back();
        // Two backs leave details and the reported list, landing on home's 我的 tab where
        // mine_collection sits.
        back();
        Activity favourites = click(home.findViewById(R.id.mine_collection));
        assertEquals(CollectTabActivity.class, favourites.getClass());
        // The favourites screen is tabbed; favourite cases show under 事件.
        clickText("事件");
        assertTrue(texts().toString(), texts().contains(DESCRIPTION));
        assertEquals(CaseDetailsActivity.class, tapRow(DESCRIPTION, false).getClass());
        clickText("取消收藏");
        assertEquals("取消收藏成功！", toast());
        // Unmarking removes the record, taking the count back to zero.
        assertEquals(0, server.store().list("shouc").size());
    }

    static final String CLOSED_CASE = "西街路灯损坏已由供电所修复完毕";
    static final String DISPUTE = "两户邻居因楼道堆放杂物发生口角纠纷";

    /** The leader's dispatched case (in progress), ended case and a dispute only reported. */
    private void casesAtEachStage() {
        // At state 15 with UNIT_DEPT as handler: the in-progress case that holds DESCRIPTION.
        reportedAndAt(15, UNIT_DEPT);
        // At state 31 with no department, renamed CLOSED_CASE and with GRID_ID in checkedBy, so
        // both the handled lists and the grid member's checked list have it.
        JsonObject ended = storedCase(reportedAndAt(31, ""));
        ended.addProperty("shiJMSh", CLOSED_CASE);
        ended.add("checkedBy", new com.google.gson.JsonArray());
        ended.getAsJsonArray("checkedBy").add(GRID_ID);
        server.store().upsert("casemanage", ended);
        // Left as reported, under type 0101.
        reported(DISPUTE, "0101");
    }

    @Test
    public void theHomeBadgeCountsTheCasesWaiting() throws Exception {
        reported();
        reported(DISPUTE, "0101");
        logIn(LEADER);
        View entry = (View) findText("事件待办").getParent();
        // Both reported cases wait on the leader, so the txt_unRead badge in the 事件待办 entry reads
        // 2.
        assertEquals("2", ((TextView) entry.findViewById(R.id.txt_unRead)).getText().toString());
        // The server-side count agrees with the badge.
        assertEquals(2, CaseRoutes.count(server, LEADER_ID, "daib"));
    }

    @Test
    public void theLeadersListsShowCasesByStage() throws Exception {
        casesAtEachStage();
        Activity home = logIn(LEADER);
        clickText("我的");
        Activity list = click(home.findViewById(R.id.mine_processing));
        assertEquals(SBLBActivity.class, list.getClass());
        // The in-progress list holds the dispatched case, not the ended one.
        assertTrue(texts().toString(), texts().contains(DESCRIPTION) && !texts().contains(CLOSED_CASE));
        back();
        click(home.findViewById(R.id.mine_handled));
        assertTrue(texts().toString(), texts().contains(CLOSED_CASE) && !texts().contains(DESCRIPTION));
        back();

        clickText("首页");
        list = clickText("矛盾纠纷");
        assertEquals(ShangBaoListActivity.class, list.getClass());
        // 矛盾纠纷 lists only DISPUTE, the single case stored under type 0101.
        assertTrue(texts().toString(), texts().contains(DISPUTE) && !texts().contains(DESCRIPTION));
        assertEquals(CaseDetailsActivity.class, tapRow(DISPUTE, false).getClass());
    }

    @Test
    public void theReportersListsShowCasesByStage() throws Exception {
        casesAtEachStage();
        Activity home = logIn(GRID);
        clickText("我的");
        // u_xc_1 shows only the ended case, the one whose checkedBy holds GRID_ID.
        Activity checked = click(home.findViewById(R.id.u_xc_1));
        assertEquals(SBLBActivity.class, checked.getClass());
        assertTrue(texts().toString(), texts().contains(CLOSED_CASE) && !texts().contains(DESCRIPTION));

        // These two screens are started by intent rather than reached through a tap.
        driver.start(new Intent(home, ZhengZaiBanLiActivity.class));
        // The dispute still at reported stage shows in neither of the grid member's stage lists.
        assertTrue(texts().toString(), texts().contains(DESCRIPTION) && !texts().contains(CLOSED_CASE) && !texts().contains(DISPUTE));
        driver.start(new Intent(home, YiJingBanJieActivity.class));
        assertTrue(texts().toString(), texts().contains(CLOSED_CASE) && !texts().contains(DESCRIPTION));
        assertEquals(CaseDetailsActivity.class, tapRow(CLOSED_CASE, false).getClass());
    }

    @Test
    public void leaderInspectsAnEventAndFiltersTheInspections() throws Exception {
        String id = reported();
        reported(DISPUTE, "0101");
        Activity home = logIn(LEADER);
        clickText("我的");
        Activity list = click(home.findViewById(R.id.mine_result_check));
        assertEquals(EventCheckListActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().contains(DESCRIPTION) && texts().contains(DISPUTE));

        Activity details = tapRow(DESCRIPTION, false);
        clickText("审核");
        // The 审核 dialog's 设为有效 row stores xunchzht 1 on the case, checked just below.
        chooseInDialog("设为有效");
        assertEquals("审核成功!", toast());
        assertEquals("1", storedCase(id).get("xunchzht").getAsString());

        clickText("筛选");
        clickText("有效");
        clickText("确定");
        // Filtering on 有效 keeps the case just inspected; DISPUTE was never inspected.
        assertTrue(texts().toString(), texts().contains(DESCRIPTION) && !texts().contains(DISPUTE));
    }

    /** An unclassified case without pictures: the inspections and the favourites list it and open it. */
    @Test
    public void aCaseWithNoTypeAndNoPictureIsListedAndOpened() throws Exception {
        String unclassified = "路边有不明堆放物，类型尚待确定";
        JsonObject c = storedCase(reported(unclassified, "0201"));
        // Stripping type and picture fields leaves a case with no classification and no
        // attachment.
        for (String key : new String[]{"shiJLXId", "shiJLX", "parentLX", "shangBTP"}) c.remove(key);
        // The record is removed and stored again under the same id, now without those keys.
        server.store().delete("casemanage", c.get("id").getAsString());
        server.store().upsert("casemanage", c);
        JsonObject favourite = new JsonObject();
        favourite.addProperty("staffId", LEADER_ID);
        favourite.addProperty("entityId", c.get("id").getAsString());
        // A favourite of type 1 for the leader pointing at the case; the 事件 tab must list it.
        favourite.addProperty("type", "1");
        server.store().upsert("shouc", favourite);

        Activity home = logIn(LEADER);
        clickText("我的");
        click(home.findViewById(R.id.mine_result_check));
        // The list labels the missing type 【暂无分类】 instead of failing on it.
        assertTrue(texts().toString(), texts().contains(unclassified) && texts().contains("【暂无分类】"));
        assertEquals(CaseDetailsActivity.class, tapRow(unclassified, false).getClass());
        assertTrue(texts().toString(), texts().contains("示范县东街12号"));
        back();
        back();
        click(home.findViewById(R.id.mine_collection));
        clickText("事件");
        assertTrue(texts().toString(), texts().contains(unclassified));
    }
}
