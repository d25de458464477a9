/*
 * Walks a reported case through the next-step dialog of the case details for each role. Each test
 * checks the form's validation toasts, the screen that follows and the stored case on the test
 * server. Tests place the case where they need it with reported(), reportedAndAt() or moved(), or
 * by editing its stored JSON and upserting it. They then log in and reach the case through
 * nextStepOf or leaderOpensNextStep, leaving the next-step dialog open for chooseInDialog. Most
 * tests end by reading back the status code, handler department, handler staff or flow text. The
 * test that clears a department's parent restores it in a finally block.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiaoDuActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.HuiTuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.JieGuoFanKuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DisposalResultActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.YiZhiTiaoJieZhongXinActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDispatchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseExtensionRequestActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseGoBackActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.GridPeopleChooseXiangActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.HeChaFKActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.InputSubmitActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import org.junit.Test;

public class CaseActionsTest extends CaseTestCase {

    /** Leader: to-do list, the case, 下一步. */
    private Activity leaderOpensNextStep(String id) throws Exception {
        logIn(LEADER);
        clickText("事件待办");
        // The details screen is returned after 办理 has opened the next-step dialog, so the caller
        // continues with chooseInDialog.
        Activity details = tapRow(DESCRIPTION, false);
        clickText("办理");
        return details;
    }

    @Test
    public void leaderDispatchesACaseToAUnit() throws Exception {
        String id = reported();
        leaderOpensNextStep(id);
        chooseInDialog("调度");
        // 调度 first asks where the case goes. 分流至职能部门 followed by 确定 opens the list of county
        // units.
        clickText("分流至职能部门");
        Activity units = clickText("确定");
        assertEquals(ZhiPaiZhiXJCYDWActivity.class, units.getClass());

        // A unit with no configured users is refused by toast and stays unselected, so the test
        // then picks the health bureau, which has users.
        tapRow("示范县住房和城乡建设局", false);
        assertEquals("所选单位尚未配置有效用户信息.", toast());
        tapRow("示范县卫生健康局", false);
        Activity dispatch = clickText("确定");
        assertEquals(DiaoDuActivity.class, dispatch.getClass());
        type(dispatch, R.id.edt, "请卫健局核实处置");
        Activity todo = clickText("提交");

        assertEquals(SBLBActivity.class, todo.getClass());
        assertEquals("调度成功", toast());
        JsonObject stored = storedCase(id);
        assertEquals(UNIT_DEPT, stored.get("handlerDept").getAsString());
        assertEquals(15, stored.get("zhuangTCode").getAsInt());
        // The dispatch opinion is written into the flow, and the case drops out of the leader's
        // to-do list.
        assertTrue(stored.get("flow").toString().contains("请卫健局核实处置"));
        assertTrue(texts().toString(), !texts().contains(DESCRIPTION));
    }

    @Test
    public void unitFeedsBackTheResult() throws Exception {
        String id = reportedAndAt(15, UNIT_DEPT);

        logIn(UNIT);
        clickText("事件待办");
        Activity details = tapRow(DESCRIPTION, false);
        clickText("办理");
        Activity feedback = chooseInDialog("反馈");
        assertEquals(JieGuoFanKuiActivity.class, feedback.getClass());
        clickText("提交");
        assertEquals("请输入说明", toast());
        type(feedback, R.id.edt_shuoming, "已督促物业补装井盖");
        // The first grid item is the add cell. Choosing 拍照 then brings up a prompt, which the test
        // answers with 是.
        clickItem((AdapterView<?>) feedback.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        clickText("是");
        Activity todo = clickText("提交");
        assertEquals(SBLBActivity.class, todo.getClass());
        assertEquals("反馈成功", toast());
        // Feedback leaves status 25, one photo in jieGTP and the centre as handler. The flow must
        // hold the explanation but not the 不及时 remark.
        assertEquals(25, storedCase(id).get("zhuangTCode").getAsInt());
        assertEquals(1, storedCase(id).getAsJsonArray("jieGTP").size());
        assertEquals(CENTRE_DEPT, storedCase(id).get("handlerDept").getAsString());
        assertTrue(storedCase(id).get("flow").toString().contains("已督促物业补装井盖")
                && !storedCase(id).get("flow").toString().contains("不及时"));
    }

    @Test
    public void unitDispatchesACaseUpToTheCentre() throws Exception {
        String id = reportedAndAt(15, UNIT_DEPT);
        nextStepOf(UNIT, DESCRIPTION);
        Activity dispatch = chooseInDialog("调度");
        assertEquals(CaseDispatchActivity.class, dispatch.getClass());
        // In the dispatch form, the 职能部门 picker offers up or down. Going up fills the department
        // with the unit's parent, here the county centre.
        clickText("职能部门");
        clickText("移交至上级部门");
        clickText("确定");
        assertEquals("示范县综治中心", ((TextView) dispatch.findViewById(R.id.tv_casedispatch_department)).getText().toString());
        type(dispatch, R.id.tv_casedispatch_opinion, "不属本局职责，请中心另行分流");
        clickText("提交");
        assertEquals("调度提交成功", toast());
        assertEquals(CENTRE_DEPT, storedCase(id).get("handlerDept").getAsString());
    }

    @Test
    public void unitAssignsACaseDownToItsSubUnit() throws Exception {
        String id = reportedAndAt(15, UNIT_DEPT);
        nextStepOf(UNIT, DESCRIPTION);
        Activity dispatch = chooseInDialog("调度");
        clickText("职能部门");
        clickText("指派至下级部门");
        clickText("确定");
        // Going down lists the unit's sub-units. Tapping 城关镇卫生院 fills the department field, and
        // its id becomes the stored handler.
        clickText("城关镇卫生院");
        assertEquals("城关镇卫生院", ((TextView) dispatch.findViewById(R.id.tv_casedispatch_department)).getText().toString());
        type(dispatch, R.id.tv_casedispatch_opinion, "请卫生院现场处置");
        clickText("提交");
        assertEquals("调度提交成功", toast());
        assertEquals("d0000000000000000000000000000005", storedCase(id).get("handlerDept").getAsString());
    }

    @Test
    public void unitWithNoSuperiorStillAssignsDownToItsSubUnit() throws Exception {
        // Clearing parentId in the stored department leaves the unit without a superior. The
        // finally block sets it back to the centre, which the upward dispatch test expects.
        JsonObject unit = server.store().get("case/dept", UNIT_DEPT);
        unit.addProperty("parentId", "");
        server.store().upsert("case/dept", unit);
        try {
            String id = reportedAndAt(15, UNIT_DEPT);
            nextStepOf(UNIT, DESCRIPTION);
            Activity dispatch = chooseInDialog("调度");
            clickText("职能部门");
            clickText("移交至上级部门");
            clickText("确定");
            // Going up now shows only a notice. Switching to down must clear that notice and leave
            // the opinion field enabled, so the dispatch can still go through.
            assertTrue(texts().toString(), texts().contains("没有上级职能部门"));
            clickText("职能部门");
            clickText("指派至下级部门");
            clickText("确定");
            clickText("城关镇卫生院");
            assertTrue(texts().toString(), !texts().contains("没有上级职能部门"));
            assertTrue(dispatch.findViewById(R.id.tv_casedispatch_opinion).isEnabled());
            type(dispatch, R.id.tv_casedispatch_opinion, "请卫生院现场处置");
            clickText("提交");
            assertEquals("调度提交成功", toast());
            assertEquals("d0000000000000000000000000000005", storedCase(id).get("handlerDept").getAsString());
        } finally {
            unit.addProperty("parentId", CENTRE_DEPT);
            server.store().upsert("case/dept", unit);
        }
    }

    @Test
    public void leaderClosesAFedBackCase() throws Exception {
        // Status 25 with the centre as handler is where the unit's feedback leaves a case, and
        // there the leader is offered 办结.
        String id = reportedAndAt(25, CENTRE_DEPT);
        logIn(LEADER);
        clickText("事件待办");
        Activity details = tapRow(DESCRIPTION, false);
        clickText("办理");
        Activity close = chooseInDialog("办结");
        // Closing reuses the HuiTuiActivity form. One opinion is enough, and the stored status
        // becomes 31.
        assertEquals(HuiTuiActivity.class, close.getClass());
        type(close, R.id.edt, "井盖已补装，隐患消除");
        clickText("提交");
        assertEquals("办结成功", toast());
        assertEquals(31, storedCase(id).get("zhuangTCode").getAsInt());
        assertTrue(texts().toString(), !texts().contains(DESCRIPTION));
    }

    /** Logs in, opens the to-do list from home (事件待办) or the user tab (grid staff), the case, 下一步. */
    private Activity nextStepOf(String who, String description) throws Exception {
        Activity home = logIn(who);
        // Grid staff reach their to-do list through u_db_1 in the 我的 tab. Every other role uses
        // the 事件待办 entry on home.
        if (GRID.equals(who)) {
            clickText("我的");
            click(home.findViewById(R.id.u_db_1));
        } else {
            clickText("事件待办");
        }
        Activity details = tapRow(description, false);
        clickText("办理");
        return details;
    }

    @Test
    public void unitAsksForMoreTimeThenSendsTheCaseBack() throws Exception {
        String id = reportedAndAt(15, UNIT_DEPT);
        nextStepOf(UNIT, DESCRIPTION);
        Activity extension = chooseInDialog("延期申请");
        assertEquals(CaseExtensionRequestActivity.class, extension.getClass());
        clickText("提交");
        // A time limit is required. Opening the picker and confirming it without a change is
        // enough to pass.
        assertEquals("请选择处置时限", toast());
        clickText("处置时限");
        clickText("确定");
        type(extension, R.id.tv_caseextension_reason, "需协调物业采购新井盖");
        clickText("提交");
        assertEquals("延期申请提交成功", toast());
        // The new stored time limit is checked only for its length of 14 characters, not for its
        // value.
        assertTrue(storedCase(id).get("chuZhShX").getAsString().length() == 14);

        tapRow(DESCRIPTION, false); // the to-do list the request went back to
        clickText("办理");
        // 回退 names the centre as the receiver and requires an opinion. It leaves status 5, the
        // centre as handler and the opinion in the flow.
        Activity back = chooseInDialog("回退");
        assertEquals(CaseGoBackActivity.class, back.getClass());
        assertTrue(texts().toString(), texts().contains("示范县综治中心"));
        clickText("提交");
        assertEquals("请输入回退意见", toast());
        type(back, R.id.tv_casegoback_opinion, "不属于本单位职责范围");
        clickText("提交");
        assertEquals("回退提交成功", toast());
        assertEquals(5, storedCase(id).get("zhuangTCode").getAsInt());
        assertEquals(CENTRE_DEPT, storedCase(id).get("handlerDept").getAsString());
        assertTrue(storedCase(id).get("flow").toString().contains("不属于本单位职责范围"));
    }

    @Test
    public void leaderSendsACaseToAGridMemberForVerification() throws Exception {
        String id = reported();
        nextStepOf(LEADER, DESCRIPTION);
        Activity chooser = chooseInDialog("发布核查");
        assertEquals(GridPeopleChooseXiangActivity.class, chooser.getClass());
        // The chooser refuses 确定 until a town is picked. It then steps through community, grid and
        // member, and the chosen member is stored as handlerStaff.
        clickText("确定");
        assertEquals("请选择乡镇", toast());
        clickText("城关镇");
        clickText("东街社区");
        clickText("东街社区第一网格");
        clickText("王网格");
        Activity input = clickText("确定");
        assertEquals(InputSubmitActivity.class, input.getClass());
        type(input, R.id.input_submit_input, "请核实井盖缺失情况");
        clickText("提交");
        assertEquals("核查成功", toast());
        assertEquals(GRID_ID, storedCase(id).get("handlerStaff").getAsString());
    }

    @Test
    public void gridMemberFeedsBackTheVerification() throws Exception {
        String id = reported();
        // The case is assigned by hand to the grid member and a grid department, and the centre is
        // pushed onto backStack. After the feedback, the case is expected back with the centre.
        JsonObject c = storedCase(id);
        c.addProperty("handlerStaff", GRID_ID);
        c.addProperty("handlerDept", "d0000000000000000000000000000002");
        c.getAsJsonArray("backStack").add(CENTRE_DEPT);
        server.store().upsert("casemanage", c);

        nextStepOf(GRID, DESCRIPTION);
        Activity check = chooseInDialog("核查反馈");
        assertEquals(HeChaFKActivity.class, check.getClass());
        clickText("提交");
        assertEquals("请输入说明", toast());
        type(check, R.id.edt_shuoming, "经现场核实，井盖确已缺失");
        clickText("提交");
        assertEquals("请上传图片", toast());
        clickItem((AdapterView<?>) check.findViewById(R.id.gridview), 0);
        chooseInDialog("拍照");
        clickText("提交");
        assertEquals("反馈成功", toast());
        JsonObject stored = storedCase(id);
        assertEquals(CENTRE_DEPT, stored.get("handlerDept").getAsString());
        // After the feedback, the staff handler is emptied and the grid member's id appears in
        // checkedBy.
        assertEquals("", stored.get("handlerStaff").getAsString());
        assertTrue(stored.get("checkedBy").toString().contains(GRID_ID));
    }

    @Test
    public void leaderConfirmsTheUnitsResult() throws Exception {
        String id = reportedAndAt(15, UNIT_DEPT);
        JsonObject c = storedCase(id);
        // One unit feedback row is written into the stored case before it is moved to the centre
        // with status 25. This gives the confirm form a unit answer to list.
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("danW", "示范县卫生健康局");
        answer.addProperty("caoZR", "张单位");
        answer.addProperty("yiJ", "已督促物业补装井盖");
        answer.addProperty("fuJ", "");
        JsonObject row = new JsonObject();
        row.addProperty("deptName", "示范县卫生健康局");
        row.addProperty("jieG", "已反馈");
        row.add("fanK", answer);
        rows.add(row);
        c.add("feedbacks", rows);
        server.store().upsert("casemanage", c);
        moved(id, 25, CENTRE_DEPT);

        nextStepOf(LEADER, DESCRIPTION);
        Activity confirm = chooseInDialog("结果确认");
        assertEquals(DisposalResultActivity.class, confirm.getClass());
        assertTrue(texts().toString(), texts().contains("【示范县卫生健康局】已督促物业补装井盖"));
        // Clearing the result field checks that a blank result is refused with a toast.
        type(confirm, R.id.tv_result, "");
        clickText("提交");
        assertEquals("请输入处置结果!", toast());
        type(confirm, R.id.tv_result, "井盖已补装到位");
        Activity todo = clickText("提交");
        assertEquals("提交成功!", toast());
        assertEquals(SBLBActivity.class, todo.getClass());
        assertEquals(31, storedCase(id).get("zhuangTCode").getAsInt());
    }

    @Test
    public void leaderConfirmsWithAPhotoOnceTheCameraIsAllowedAndAfterARefusal() throws Exception {
        String id = reportedAndAt(25, CENTRE_DEPT);
        nextStepOf(LEADER, DESCRIPTION);
        Activity confirm = chooseInDialog("结果确认");
        // Camera permission starts denied, so tapping 拍照 makes the activity request it. The test
        // then grants the permission and calls onRequestPermissionsResult with the last request
        // code and a granted result.
        String[] camera = {android.Manifest.permission.CAMERA};
        org.robolectric.Shadows.shadowOf(confirm.getApplication()).denyPermissions(camera);
        clickItem((AdapterView<?>) confirm.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照: the system asks for the camera, and the user allows it
        org.robolectric.Shadows.shadowOf(confirm.getApplication()).grantPermissions(camera);
        confirm.onRequestPermissionsResult(org.robolectric.Shadows.shadowOf(confirm).getLastRequestedPermission().requestCode,
                camera, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The grid is counted only after driver.run(), when the photo taken after the grant is
        // expected in place.
        driver.run();
        assertEquals(2, ((AdapterView<?>) confirm.findViewById(R.id.gridview)).getCount()); // the photo and the add cell
        type(confirm, R.id.tv_result, "井盖已补装到位");
        moved(id, 25, UNIT_DEPT); // passed on meanwhile: the server refuses the confirmation
        clickText("提交");
        assertEquals("该事件已被处理，不能重复操作", toast());
        // Moving the case back to the centre lets the same form, with its text and photo kept,
        // submit successfully. One photo is stored.
        moved(id, 25, CENTRE_DEPT);
        Activity todo = clickText("提交");
        assertEquals("提交成功!", toast());
        assertEquals(SBLBActivity.class, todo.getClass());
        assertEquals(1, storedCase(id).getAsJsonArray("jieGTP").size());
    }

    @Test
    public void leaderHandsADisputeToTheMediationCentre() throws Exception {
        String id = reported("两户邻居因楼道堆放杂物发生口角纠纷", "0101");
        nextStepOf(LEADER, "两户邻居因楼道堆放杂物发生口角纠纷");
        Activity handOver = chooseInDialog("移交调解中心");
        assertEquals(YiZhiTiaoJieZhongXinActivity.class, handOver.getClass());
        assertTrue(texts().toString(), texts().contains("示范县矛盾纠纷调解中心"));
        // The type picker on the hand-over form changes the case's type: 婚姻家庭纠纷 is stored as 0102.
        // The case then goes to the mediation centre's department with status 15.
        click(handOver.findViewById(R.id.tv_shijianleixing));
        clickText("婚姻家庭纠纷");
        type(handOver, R.id.edt, "请调解中心组织双方调解");
        clickText("提交");
        JsonObject stored = storedCase(id);
        assertEquals("0102", stored.get("shiJLXId").getAsString());
        assertEquals("d0000000000000000000000000000010", stored.get("handlerDept").getAsString());
        assertEquals(15, stored.get("zhuangTCode").getAsInt());
    }
}
