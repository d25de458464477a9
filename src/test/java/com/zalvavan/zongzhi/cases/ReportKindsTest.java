/*
 * Drives the report screens of the app end to end through the CaseTestCase helpers and the stub
 * server, then checks both the screen reached and what the server stored. Each test logs in as a
 * role and opens a form by its home button id. It then fills the type, the description and the
 * media grids, and submits the form or saves it as a draft. photo() is shared by all of them and
 * works on whichever form is current. The refused-submit test swaps the casemanage route and puts
 * the saved route back in finally, so later tests see the normal one.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBao_ZhiPaiZhiXJCYDWActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ChuZhiSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ChuZhiZanCunActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJXBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJZPActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ShiXiangSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.XunCJLActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang.MyShiXiangActivity;

import org.junit.Test;

/** The other kinds of report: handled on the spot, co-handling, with dispatch, work item, patrol record. */
public class ReportKindsTest extends CaseTestCase {

    /** Adds a photo from the camera stand-in through the media grid of that id. */
    private void photo(Activity report, int grid) throws Exception {
        // Tapping cell 0 of the given grid brings up the chooser that chooseInDialog answers with
        // 拍照, so each call adds one camera item to that grid only.
        clickItem((AdapterView<?>) report.findViewById(grid), 0);
        chooseInDialog("拍照");
    }

    @Test
    public void gridStaffReportsAnEventHandledOnTheSpot() throws Exception {
        // For grid staff, fb_two opens the on-the-spot handling form. It has two grids: gridview
        // for the report photo and gridview2 for the result.
        Activity report = openReport(logIn(GRID), R.id.fb_two);
        assertEquals(ChuZhiSBActivity.class, report.getClass());
        pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        // Only the report grid gets a photo, so the first submit must be refused with the toast
        // asking for at least one result photo or audio/video.
        photo(report, R.id.gridview);
        clickText("上报");
        assertEquals("请上传最少一张结果照片或者音视频", toast());

        // With a result photo in gridview2 the submit passes. It still needs the 确认 dialog, after
        // which the app lands on the SBLBActivity list.
        photo(report, R.id.gridview2);
        clickText("上报");
        Activity mine = clickText("确认");
        assertEquals(SBLBActivity.class, mine.getClass());
        assertEquals("上报成功", toast());
        assertTrue(texts().toString(), texts().contains(DESCRIPTION));
        JsonObject stored = cases().get(0);
        // jieGTP is a comma-separated list of upload ids, so one result photo must split into
        // exactly one entry. Status code 31 is the value the stored case is expected to carry.
        assertEquals(31, stored.get("zhuangTCode").getAsInt());
        assertEquals(1, stored.get("jieGTP").getAsString().split(",").length);
    }

    @Test
    public void aHandledReportSentAgainAfterARefusedSubmitCarriesEachPhotoOnce() throws Exception {
        // The server refuses the first submit, then takes it.
        final stubserver.Route submit = routeOf("rest/casemanage");
        final java.util.concurrent.atomic.AtomicInteger submits = new java.util.concurrent.atomic.AtomicInteger();
        // getAndIncrement runs only for POST requests because of the &&. The first POST gets a
        // 500, and every later POST or other request goes to the saved route.
        server.route("rest/casemanage", req -> "POST".equals(req.method) && submits.getAndIncrement() == 0
                ? stubserver.Reply.error(500, "服务器繁忙") : submit.handle(req));
        try {
            Activity report = openReport(logIn(GRID), R.id.fb_two);
            pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            photo(report, R.id.gridview);
            photo(report, R.id.gridview2);
            clickText("上报");
            clickText("确认");
            // A refused submit must leave no case stored.
            assertTrue(cases().isEmpty());

            // The second submit comes from the same form. Each photo list must still hold one id,
            // so media uploaded during the refused attempt must not be listed twice.
            clickText("上报");
            clickText("确认");
            JsonObject stored = cases().get(0);
            assertEquals(1, stored.get("shangBTP").getAsString().split(",").length);
            assertEquals(1, stored.get("jieGTP").getAsString().split(",").length);
        } finally {
            server.route("rest/casemanage", submit);
        }
    }

    @Test
    public void aHandledOnTheSpotDraftIsSubmittedAndAnotherDeleted() throws Exception {
        // Seeds a second draft for this grid staff, with a different description, so the drafts
        // list holds the old draft beside the new one.
        JsonObject old = new JsonObject();
        old.addProperty("clientStaffId", GRID_ID);
        old.addProperty("zhuangt", "0");
        old.addProperty("shiJLXId", "9901");
        old.addProperty("shiJMSh", "旧的处置暂存记录，需要删除掉的");
        server.store().upsert("casemanagels", old);

        Activity report = openReport(logIn(GRID), R.id.fb_two);
        pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        photo(report, R.id.gridview);
        photo(report, R.id.gridview2);
        // 暂存 saves the form as a draft instead of submitting it and opens the SBLB list, where the
        // draft shows under 处置暂存.
        Activity drafts = clickText("暂存");
        assertEquals(SBLBActivity.class, drafts.getClass());
        assertTrue(texts().toString(), texts().contains("处置暂存"));

        // Tapping the old draft with true and confirming must remove it from the server, leaving
        // only the new draft in casemanagels.
        tapRow("旧的处置暂存记录，需要删除掉的", true);
        clickText("确认");
        assertEquals(1, server.store().list("casemanagels").size());
        assertTrue(texts().toString(), !texts().contains("旧的处置暂存记录，需要删除掉的"));

        // The remaining draft opens in ChuZhiZanCunActivity. Submitting it must store one case and
        // empty casemanagels.
        Activity draft = tapRow(DESCRIPTION, false);
        assertEquals(ChuZhiZanCunActivity.class, draft.getClass());
        clickText("上报");
        clickText("确认");
        assertEquals(1, cases().size());
        assertEquals(0, server.store().list("casemanagels").size());
    }

    @Test
    public void aDraftWithAHandledAudioIsSubmittedWithIt() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_two);
        pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        photo(report, R.id.gridview);
        photo(report, R.id.gridview2);
        clickText("暂存");
        // The draft's result is a recorded audio instead of the picture.
        JsonObject audio = new JsonObject();
        audio.addProperty("fileName", "uploads/case/result.mp3");
        audio.addProperty("attachName", "result.mp3");
        // upsert returns the stored record with its id, and that id becomes the draft's result
        // below.
        String audioId = server.store().upsert("upload", audio).get("id").getAsString();
        // get(0) relies on the draft just saved being the only record in casemanagels.
        JsonObject draft = server.store().list("casemanagels").get(0);
        draft.addProperty("jieGTP", audioId);
        server.store().upsert("casemanagels", draft);

        assertEquals(ChuZhiZanCunActivity.class, tapRow(DESCRIPTION, false).getClass());
        clickText("上报");
        clickText("确认");
        // The submitted case must keep the audio's id as its result rather than a photo's.
        assertEquals(audioId, cases().get(0).get("jieGTP").getAsString());
    }

    @Test
    public void unitReportsAnEventForCoHandling() throws Exception {
        // For the unit role, fb_sjxb opens the co-handling form, which names the centre it sends
        // to.
        Activity report = openReport(logIn(UNIT), R.id.fb_sjxb);
        assertEquals(SJXBActivity.class, report.getClass());
        assertTrue(texts().toString(), texts().contains("示范县综治中心"));
        pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        photo(report, R.id.gridview);
        Activity mine = clickText("协办");
        assertEquals(SBLBActivity.class, mine.getClass());
        assertEquals("协办成功", toast());
        JsonObject stored = cases().get(0);
        // A co-handled case is stored with isNormal "3" and handled by CENTRE_DEPT.
        assertEquals("3", stored.get("isNormal").getAsString());
        assertEquals(CENTRE_DEPT, stored.get("handlerDept").getAsString());
    }

    @Test
    public void leaderReportsAnEventAndDispatchesIt() throws Exception {
        Activity report = openReport(logIn(LEADER), R.id.fb_sjzp);
        assertEquals(SJZPActivity.class, report.getClass());
        pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        photo(report, R.id.gridview);
        // The dispatch checks run in order: first the opinion is required, then the unit.
        clickSlowly(findText("指派"));
        assertEquals("请输入调度意见", toast());
        type(report, R.id.shangbao_diaoduyijian, "请网格员尽快到现场核实处理并反馈结果");
        clickSlowly(findText("指派"));
        assertEquals("请选择指派单位", toast());

        // The unit field leads through a 确定 dialog to the unit picker. Picking a row returns to
        // the form, which then shows that unit's name.
        clickSlowly(report.findViewById(R.id.txt_zpdw));
        Activity units = clickText("确定");
        assertEquals(ShangBao_ZhiPaiZhiXJCYDWActivity.class, units.getClass());
        tapRow("东街社区第一网格", false);
        assertTrue(texts().toString(), texts().contains("东街社区第一网格"));
        Activity mine = clickSlowly(findText("指派"));
        assertEquals(ShangBaoListActivity.class, mine.getClass());
        assertEquals("指派成功", toast());
        JsonObject stored = cases().get(0);
        // The dispatched case must carry status code 15, and handlerDept must hold the department
        // id expected for the unit picked above.
        assertEquals(15, stored.get("zhuangTCode").getAsInt());
        assertEquals("d0000000000000000000000000000002", stored.get("handlerDept").getAsString());
    }

    @Test
    public void gridStaffReportsAWorkItem() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_three);
        assertEquals(ShiXiangSBActivity.class, report.getClass());
        // Work items choose their type by clicking the labels of the dialog directly rather than
        // through pickType.
        clickText("事件类型");
        clickText("公共服务代办");
        clickText("确定");
        type(report, R.id.shangbao_miaoshu, "帮助独居老人代办医保报销手续一件");
        photo(report, R.id.gridview);
        photo(report, R.id.gridview2);
        clickText("上报");
        Activity mine = clickText("确认");
        assertEquals(MyShiXiangActivity.class, mine.getClass());
        assertTrue(texts().toString(), texts().contains("帮助独居老人代办医保报销手续一件"));
        assertTrue(texts().toString(), texts().contains("公共服务代办"));
        // Work items are stored in gzsx, not in the cases collection, and keep the chosen type as
        // shiJLXId "02".
        assertEquals("02", server.store().list("gzsx").get(0).get("shiJLXId").getAsString());
    }

    @Test
    public void gridStaffFillsAPatrolRecord() throws Exception {
        // fb_five opens the patrol record form with the address already filled in.
        Activity form = openReport(logIn(GRID), R.id.fb_five);
        assertEquals(XunCJLActivity.class, form.getClass());
        assertTrue(texts().toString(), texts().contains("示范县东街12号"));
        // The test expects a toast reading 上报 after the form's button is clicked.
        click(form.findViewById(R.id.shangbao_btn));
        assertEquals("上报", toast());
    }
}
