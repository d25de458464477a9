package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiaoDuActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.FenLIuZhiCYDWOneActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.FenLiuZhiCYDWActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.HuiTuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MaodunInfoActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBao_FenLiuZhiCYDWActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.YiZhiHuLubanActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiJieBanJieActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu.SJShenSUActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The case details' own actions (withdraw, type, appeal) and the next steps that open their own screens. */
public class CaseActions2Test extends CaseTestCase {

    /**
     * Description of a case reported with type 0101. The tests about dispute information and the
     * mediation-related steps find its row by this text.
     */
    private static final String DISPUTE = "两户邻居因楼道堆放杂物发生口角纠纷";
    /**
     * Description of a second case that is moved on to the unit before the reporter opens it, so
     * its details must not offer withdrawal.
     */
    private static final String TAKEN = "西街路灯损坏，夜间无照明";
    /**
     * Department id the case must carry once the leader hands it to the road safety office.
     */
    private static final String ROAD_OFFICE = "d0000000000000000000000000000011";
    /**
     * Department id expected as handler once a leader assigns the case to 东街社区第一网格.
     */
    private static final String GRID_DEPT = "d0000000000000000000000000000002";

    /** The case from the to-do list (事件待办) of the leader or unit. */
    private Activity toDo(String who, String description) throws Exception {
        logIn(who);
        clickText("事件待办");
        // Returns the screen opened by tapping the row that shows the given description. In these
        // tests that is the case details.
        return tapRow(description, false);
    }

    /** 下一步 on the case details, then the entry of that name. */
    private Activity nextStep(Activity details, String entry) throws Exception {
        // 办理 opens the next-step dialog on whatever screen is in front. chooseInDialog then picks
        // the named entry and returns the screen that entry starts.
        clickText("办理");
        return chooseInDialog(entry);
    }

    /** A photo from the camera stand-in, through the media grid (its add cell) or an add button. */
    private void takePhoto(View trigger) throws Exception {
        // An AdapterView takes item clicks rather than plain clicks, so a media grid is driven
        // through its first item, the add cell. Any other trigger, such as an 上传图片 button, is
        // clicked directly.
        if (trigger instanceof AdapterView) {
            clickItem((AdapterView<?>) trigger, 0);
        } else {
            click(trigger);
        }
        clickDialogItem(0); // 拍照
    }

    @Test
    public void reporterWithdrawsACaseNobodyHasTakenUp() throws Exception {
        String id = reported();
        // The second case is moved to the unit with status 15 before the reporter looks. Its
        // details give the contrast: the withdraw button must be hidden once someone has taken the
        // case up.
        moved(reported(TAKEN, "0201"), 15, UNIT_DEPT);
        Activity home = logIn(GRID);
        clickText("我的");
        // The grid member's own reports are reached through u_wt_1 in the 我的 tab, and both
        // reported cases are listed there.
        click(home.findViewById(R.id.u_wt_1));
        Activity details = tapRow(TAKEN, false);
        assertEquals(View.GONE, details.findViewById(R.id.btn_withdraw_check).getVisibility());
        back();

        // The untouched case offers withdrawal but not appeal. Confirming the withdrawal closes
        // the details and leaves stored status 32.
        details = tapRow(DESCRIPTION, false);
        assertEquals(View.GONE, details.findViewById(R.id.btn_shensu_check).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_withdraw_check).getVisibility());
        clickText("撤回");
        clickText("确认");
        assertEquals("提交事件撤回成功！", toast());
        assertTrue(details.isFinishing());
        assertEquals(32, storedCase(id).get("zhuangTCode").getAsInt());
    }

    @Test
    public void leaderChangesTheTypeOfACase() throws Exception {
        String id = reported();
        Activity details = toDo(LEADER, DESCRIPTION);
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_casedetails_alter).getVisibility());
        pickType(details, R.id.iv_casedetails_alter, 2, 3); // 风险隐患 / 消防安全
        assertEquals("风险隐患", ((TextView) details.findViewById(R.id.tv_casedetails_category)).getText().toString());
        assertEquals("消防安全", ((TextView) details.findViewById(R.id.tv_casedetails_subcategory)).getText().toString());
        // The stored type id follows the picked entries: choice 2 then 3 gives 0301, and the
        // change is logged in the flow as 更改类型.
        assertEquals("0301", storedCase(id).get("shiJLXId").getAsString());
        assertTrue(storedCase(id).get("flow").toString().contains("更改类型"));
    }

    @Test
    public void leaderSetsACaseInvalid() throws Exception {
        String id = reported();
        Activity invalid = nextStep(toDo(LEADER, DESCRIPTION), "设为无效");
        assertEquals(HuiTuiActivity.class, invalid.getClass());
        // Submitting with an empty reason must only toast. The second submit returns to the to-do
        // list, and the case no longer appears there.
        clickText("提交");
        assertEquals("请输入无效原因", toast());
        type(invalid, R.id.edt, "重复上报，已有同一事件");
        Activity todo = clickText("提交");
        assertEquals("设为无效成功", toast());
        assertEquals(SBLBActivity.class, todo.getClass());
        // Setting a case invalid ends in the same stored status, 32, as a withdrawal.
        assertEquals(32, storedCase(id).get("zhuangTCode").getAsInt());
        assertTrue(texts().toString(), !texts().contains(DESCRIPTION));
    }

    @Test
    public void leaderClosesACaseDirectly() throws Exception {
        String id = reported();
        Activity close = nextStep(toDo(LEADER, DESCRIPTION), "直接办结");
        assertEquals(ZhiJieBanJieActivity.class, close.getClass());
        // The close form checks its fields in a fixed order: result, then reason, then photo. Each
        // submit here fills exactly the field the previous toast asked for.
        clickText("提交");
        assertEquals("请输入处理结果", toast());
        type(close, R.id.edt_chulijieguo, "已联系物业当场补装井盖");
        clickText("提交");
        assertEquals("请输入办结原因", toast());
        type(close, R.id.edt_banjieyuanyin, "隐患已消除");
        clickText("提交");
        assertEquals("请先选择图片", toast());
        takePhoto(close.findViewById(R.id.gridview));
        Activity todo = clickText("提交");
        assertEquals("直接办结成功", toast());
        assertEquals(SBLBActivity.class, todo.getClass());
        JsonObject stored = storedCase(id);
        // Status 31, the stored result text and one photo in jieGTP show that all three inputs
        // reached the server.
        assertEquals(31, stored.get("zhuangTCode").getAsInt());
        assertEquals("已联系物业当场补装井盖", stored.get("chuLJG").getAsString());
        assertEquals(1, stored.getAsJsonArray("jieGTP").size());
    }

    @Test
    public void aDisputeIsClosedOnlyOnceItsMediationIsRecorded() throws Exception {
        String id = reported(DISPUTE, "0101");
        Activity details = toDo(LEADER, DISPUTE);
        // Before a mediation record exists, the conflict-details row stays hidden. Asking for 直接办结
        // is diverted to the dispute information screen, with a toast prompting for the missing
        // information.
        assertEquals(View.GONE, details.findViewById(R.id.rl_casedetails_conflictdetails).getVisibility());
        Activity info = nextStep(details, "直接办结");
        assertTrue(ShadowToast.showedToast("请完善矛盾纠纷类事件补充信息"));
        assertEquals(MaodunInfoActivity.class, info.getClass());

        // Saving checks scale first, then the fields through the mediation write-up, then an
        // attachment. The picks are stored as codes: 一般群体性事件 becomes 2 and 人民调解 becomes 01.
        clickText("保存");
        assertEquals("请选择事件规模", toast());
        clickText("事件规模");
        clickText("一般群体性事件");
        clickText("确定");
        type(info, R.id.edt_shejirenshu, "6");
        type(info, R.id.edt_dangshirenxingming, "刘某");
        type(info, R.id.edt_xiangxidizhi, "东街12号3单元");
        click(info.findViewById(R.id.edt_huajiefangshi));
        clickText("人民调解");
        clickText("确定");
        type(info, R.id.edt_huajiezuzhi, "东街社区调委会");
        type(info, R.id.edt_huajierenxingming, "陈调解");
        type(info, R.id.edt_huajierenlianxifangshi, "13800000009");
        type(info, R.id.edt_huajieqingkuang, "双方达成协议，清理楼道杂物");
        clickText("保存");
        assertEquals("请上传图片或者附件", toast());
        takePhoto(findText("上传图片"));
        // A successful save returns to the same details instance, which already shows the new
        // information.
        assertEquals(details, clickText("保存"));
        assertEquals("保存信息成功", toast());
        JsonObject saved = storedCase(id).getAsJsonObject("mdjfbcxx");
        assertEquals("2", saved.get("shiJGM").getAsString());
        assertEquals("01", saved.get("huaJFSh").getAsString());

        // The details now show the dispute's information, and it may be closed.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_casedetails_conflictdetails).getVisibility());
        // The conflict-details row reopens the info screen filled with the saved picks, shown as
        // their labels rather than their codes.
        Activity shown = clickText("矛盾纠纷补充信息");
        assertEquals(MaodunInfoActivity.class, shown.getClass());
        assertEquals("人民调解", ((TextView) shown.findViewById(R.id.edt_huajiefangshi)).getText().toString());
        assertEquals("一般群体性事件", ((TextView) shown.findViewById(R.id.tv_guimo)).getText().toString());
        back();
        // With the record saved, the same 直接办结 step now opens the close form instead of the info
        // screen.
        assertEquals(ZhiJieBanJieActivity.class, nextStep(details, "直接办结").getClass());
    }

    @Test
    public void leaderHandsACaseToTheRoadSafetyOffice() throws Exception {
        String id = reported();
        Activity handOver = nextStep(toDo(LEADER, DESCRIPTION), "移交护路办");
        assertEquals(YiZhiHuLubanActivity.class, handOver.getClass());
        // The form names the road safety office itself. The test supplies only the opinion and
        // then the type, in the order the toasts ask for them.
        assertTrue(texts().toString(), texts().contains("示范县护路办"));
        clickText("提交");
        assertEquals("请输入调度意见", toast());
        type(handOver, R.id.edt, "涉及铁路沿线安全，请护路办处置");
        clickText("提交");
        assertEquals("请选择事件类型", toast());
        pickType(handOver, R.id.tv_shijianleixing, 1, 2); // 治安问题 / 治安隐患
        Activity todo = clickText("提交");
        assertEquals("调度成功", toast());
        assertEquals(SBLBActivity.class, todo.getClass());
        JsonObject stored = storedCase(id);
        // Picking 1 then 2 stores the second-level type 0201, alongside the new handler department
        // and status 15.
        assertEquals(ROAD_OFFICE, stored.get("handlerDept").getAsString());
        assertEquals(15, stored.get("zhuangTCode").getAsInt());
        assertEquals("0201", stored.get("shiJEJLXId").getAsString());
    }

    @Test
    public void leaderAssignsACaseToALowerLevel() throws Exception {
        String id = reported();
        nextStep(toDo(LEADER, DESCRIPTION), "调度");
        Activity units = clickText("确定"); // 指派至下级, the first choice
        assertEquals(FenLIuZhiCYDWOneActivity.class, units.getClass());
        // Tapping a grid row in the lower-level list goes straight to the dispatch form. That
        // grid's department is then stored as the handler.
        Activity dispatch = tapRow("东街社区第一网格", false);
        assertEquals(DiaoDuActivity.class, dispatch.getClass());
        type(dispatch, R.id.edt, "请网格员到现场核实");
        clickText("提交");
        assertEquals("调度成功", toast());
        assertEquals(GRID_DEPT, storedCase(id).get("handlerDept").getAsString());
        assertEquals(15, storedCase(id).get("zhuangTCode").getAsInt());
    }

    @Test
    public void townLeaderReportsAnEventAndAssignsItToAUnit() throws Exception {
        // The leader's climecode is switched to a township code so the unit picker lists township
        // units. The finally block resets the account so other tests see the original profile.
        server.setProfile(LEADER, "climecode", "100101001");
        try {
            Activity report = openReport(logIn(LEADER), R.id.fb_sjzp);
            pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            takePhoto(report.findViewById(R.id.gridview));
            type(report, R.id.shangbao_diaoduyijian, "请卫健局尽快核实处置并及时反馈办理结果");
            clickSlowly(report.findViewById(R.id.txt_zpdw));
            Activity units = clickText("确定"); // 指派至下级
            assertEquals(ShangBao_FenLiuZhiCYDWActivity.class, units.getClass());
            // The units of the township (the county's are not below it).
            tapRow("城关镇司法所", false);
            // A unit with no configured users is refused with a toast and the list stays open, so
            // a second unit can be picked.
            clickText("确定");
            assertEquals("所选单位尚未配置有效用户信息.", toast());
            tapRow("城关镇综合文化站", false);
            clickText("确定");
            // The chosen unit's name is shown on the report form before it is submitted.
            assertTrue(texts().toString(), texts().contains("城关镇综合文化站"));
            // 指派 saves the report and lands on the reporter's list. The test reads the new case as
            // the first entry in cases() and expects the chosen unit as handler with status 15.
            Activity mine = clickSlowly(findText("指派"));
            assertEquals(ShangBaoListActivity.class, mine.getClass());
            JsonObject stored = cases().get(0);
            assertEquals("d0000000000000000000000000000004", stored.get("handlerDept").getAsString());
            assertEquals(15, stored.get("zhuangTCode").getAsInt());
        } finally {
            server.resetAccount(LEADER);
        }
    }

    /** Nothing opens this unit list; started as the others are, it only asks for a choice. */
    @Test
    public void theUnitListStartedFromAnIntentAsksForAChoice() throws Exception {
        String id = reported();
        Activity home = logIn(LEADER);
        Activity units = driver.start(new Intent(home, FenLiuZhiCYDWActivity.class)
                .putExtra("name", "分流至职能部门").putExtra("shijianid", id));
        // The list is filled from the county units when started with the name and shijianid
        // extras.
        assertTrue(texts().toString(), texts().contains("示范县卫生健康局"));
        // With no unit chosen, 确定 only shows a toast and the same screen stays in front.
        clickText("确定");
        assertEquals("请选择指派后在操作", toast());
        assertEquals(units, driver.current());
    }

    @Test
    public void aUnitMayAppealACasePassedOnToItOnce() throws Exception {
        // The case starts at the unit with status 15, which is the state in which the details
        // offer the appeal button.
        String id = reportedAndAt(15, UNIT_DEPT);
        Activity details = toDo(UNIT, DESCRIPTION);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_shensu_check).getVisibility());
        Activity appeal = clickText("申诉");
        assertEquals(SJShenSUActivity.class, appeal.getClass());
        type(appeal, R.id.edt, "该事件不属于本单位职责");
        clickText("提交");
        clickText("确认");
        assertEquals("提交事件申诉成功！", toast());
        // Once an appeal is stored, the case reopens from the list with the appeal button hidden,
        // so a unit can appeal a case only once.
        assertTrue(storedCase(id).has("shenSu"));

        details = tapRow(DESCRIPTION, false);
        assertEquals(View.GONE, details.findViewById(R.id.btn_shensu_check).getVisibility());
    }
}
