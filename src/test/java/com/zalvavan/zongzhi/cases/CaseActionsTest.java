package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import android.widget.AdapterView;

import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiaoDuActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.HuiTuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.JieGuoFanKuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import org.junit.Test;

public class CaseActionsTest extends CaseTestCase {

    /** Leader: to-do list, the case, 下一步. */
    private Activity leaderOpensNextStep(String id) throws Exception {
        logIn(LEADER);
        clickText("事件待办");
        Activity details = tapRow(DESCRIPTION, false);
        click(details.findViewById(R.id.btn_casedetails_handle));
        return details;
    }

    @Test
    public void leaderDispatchesACaseToAUnit() throws Exception {
        String id = reported();
        leaderOpensNextStep(id);
        chooseInDialog("调度");
        clickText("分流至职能部门");
        Activity units = clickText("确定");
        assertEquals(ZhiPaiZhiXJCYDWActivity.class, units.getClass());

        tapRow("示范县住房和城乡建设局", false);
        assertEquals("所选单位尚未配置有效用户信息.", toast());
        tapRow("示范县卫生健康局", false);
        Activity dispatch = clickText("确定");
        assertEquals(DiaoDuActivity.class, dispatch.getClass());
        type(dispatch, R.id.edt, "请卫健局核实处置");
        Activity todo = click(dispatch.findViewById(R.id.sure));

        assertEquals(SBLBActivity.class, todo.getClass());
        assertEquals("调度成功", toast());
        JsonObject stored = storedCase(id);
        assertEquals(UNIT_DEPT, stored.get("handlerDept").getAsString());
        assertEquals(15, stored.get("zhuangTCode").getAsInt());
        assertTrue(stored.get("flow").toString().contains("请卫健局核实处置"));
        assertTrue(texts().toString(), !texts().contains(DESCRIPTION));
    }

    /** A reported case moved to the state and department given, as the earlier steps leave it. */
    private String reportedAndAt(int state, String dept) {
        String id = reported();
        JsonObject c = storedCase(id);
        c.addProperty("zhuangTCode", state);
        c.addProperty("handlerDept", dept);
        c.getAsJsonArray("backStack").add(CENTRE_DEPT);
        server.store().upsert("casemanage", c);
        return id;
    }

    @Test
    public void unitFeedsBackTheResult() throws Exception {
        String id = reportedAndAt(15, UNIT_DEPT);

        logIn(UNIT);
        clickText("事件待办");
        Activity details = tapRow(DESCRIPTION, false);
        click(details.findViewById(R.id.btn_casedetails_handle));
        Activity feedback = chooseInDialog("反馈");
        assertEquals(JieGuoFanKuiActivity.class, feedback.getClass());
        click(feedback.findViewById(R.id.btn_shangBao));
        assertEquals("请输入说明", toast());
        type(feedback, R.id.edt_shuoming, "已督促物业补装井盖");
        clickItem((AdapterView<?>) feedback.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        Activity todo = click(feedback.findViewById(R.id.btn_shangBao));
        assertEquals(SBLBActivity.class, todo.getClass());
        assertEquals("反馈成功", toast());
        assertEquals(25, storedCase(id).get("zhuangTCode").getAsInt());
        assertEquals(1, storedCase(id).getAsJsonArray("jieGTP").size());
        assertEquals(CENTRE_DEPT, storedCase(id).get("handlerDept").getAsString());
    }

    @Test
    public void leaderClosesAFedBackCase() throws Exception {
        String id = reportedAndAt(25, CENTRE_DEPT);
        logIn(LEADER);
        clickText("事件待办");
        Activity details = tapRow(DESCRIPTION, false);
        click(details.findViewById(R.id.btn_casedetails_handle));
        Activity close = chooseInDialog("办结");
        assertEquals(HuiTuiActivity.class, close.getClass());
        type(close, R.id.edt, "井盖已补装，隐患消除");
        click(close.findViewById(R.id.sure));
        assertEquals("办结成功", toast());
        assertEquals(31, storedCase(id).get("zhuangTCode").getAsInt());
        assertTrue(texts().toString(), !texts().contains(DESCRIPTION));
    }
}
