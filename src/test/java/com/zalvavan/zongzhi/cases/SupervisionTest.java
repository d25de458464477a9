/*
 * Covers supervision from three sides: the leader giving an opinion, the unit answering it, and
 * the leader reading the answer. majorCaseAtTheUnit writes a case straight into the stub server
 * and moves it to the unit. supervised() appends an opinion to that case's duB array, so each test
 * can start midway through the flow without the earlier screens. One test changes the leader's
 * region profile, and resetLeader undoes that after every test.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.dubanModule.DuBanReturnActivity;
import com.zalvavan.zongzhi.ZZModule.dubanModule.LingdaoDuBanActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoZhongdaActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SuperviseListActivity;

import org.junit.After;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.CaseRoutes;

/**
 * Supervision (督办): a leader supervises a case being handled, the unit holding it sees the
 * opinion and answers it, and the opinion list shows the answer.
 */
public class SupervisionTest extends CaseTestCase {

    /**
     * Used both as typed input and as the text the asserts look for.
     */
    private static final String OPINION = "请于三日内处置完毕并反馈结果";
    private static final String ANSWER = "已安排人员现场处置，明日反馈";

    /**
     * One test gives the leader a city region code. Resetting the account keeps later tests on the
     * default profile.
     */
    @After
    public void resetLeader() {
        server.resetAccount(LEADER);
    }

    /** A major (重大) case, dispatched to the health unit. */
    private String majorCaseAtTheUnit() {
        // The report fields passed to CaseRoutes.reportAs, which files the case as the grid staff.
        Map<String, String> f = new LinkedHashMap<>();
        f.put("shiJLXId", "0201");
        f.put("jinJChDId", "3");
        f.put("shiJMSh", DESCRIPTION);
        f.put("shiFWZhMSh", "示范县东街12号");
        f.put("lat", "36.08");
        f.put("lng", "112.27");
        f.put("shangBTP", SCENE_PHOTO);
        // moved() gets status code 15 and UNIT_DEPT and returns the case id, so the case sits with
        // the unit before any screen is used.
        return moved(CaseRoutes.reportAs(server, GRID_ID, f), 15, UNIT_DEPT);
    }

    /** The leader's opinion on the case, as the server keeps it after rest/case/dub. */
    private void supervised(String id) {
        // Builds the opinion record as the server would keep it. Its id is "db" plus the case id,
        // and huiFus starts empty so the opinion counts as unanswered. The case must already hold
        // a duB array to append to.
        JsonObject c = storedCase(id);
        JsonObject d = new JsonObject();
        d.addProperty("id", "db" + id);
        d.addProperty("duBYJ", OPINION);
        d.addProperty("duBShJ", "20240501090000");
        d.addProperty("caoZR", "李领导");
        JsonObject dept = new JsonObject();
        dept.addProperty("name", "示范县综治中心");
        d.add("dept", dept);
        d.add("huiFus", new JsonArray());
        c.getAsJsonArray("duB").add(d);
        server.store().upsert("casemanage", c);
    }

    private JsonObject opinion(String id) {
        // Returns the first duB entry. The tests only ever add one opinion.
        return storedCase(id).getAsJsonArray("duB").get(0).getAsJsonObject();
    }

    @Test
    public void aCityLeaderSupervisesAMajorCase() throws Exception {
        String id = majorCaseAtTheUnit();
        // A city-level leader (a region code shorter than a county's) may supervise major cases.
        server.setProfile(LEADER, "climecode", "1001");
        Activity home = logIn(LEADER);
        // The major cases list (nothing in the app opens it).
        driver.start(new Intent(home, LingdaoZhongdaActivity.class));
        Activity details = tapRow(DESCRIPTION, false);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        // This button shows only here, with the city code set above.
        View superviseButton = details.findViewById(R.id.btn_casedetails_supervise);
        assertEquals(View.VISIBLE, superviseButton.getVisibility());

        Activity supervise = clickText("督办");
        assertEquals(LingdaoDuBanActivity.class, supervise.getClass());
        // An empty submit is refused. A submit with text returns to the open details.
        click(supervise.findViewById(R.id.btn_duban_submit));
        assertEquals("请输入督办意见", toast());
        type(supervise, R.id.et_duban_yijian, OPINION);
        assertEquals(details, click(supervise.findViewById(R.id.btn_duban_submit)));
        assertEquals("事件督办成功", toast());
        assertEquals(OPINION, opinion(id).get("duBYJ").getAsString());
        // The opinion is also recorded in the case's flow.
        assertTrue(storedCase(id).get("flow").toString().contains(OPINION));
    }

    @Test
    public void theUnitSeesTheSupervisionAndAnswersIt() throws Exception {
        String id = majorCaseAtTheUnit();
        supervised(id);
        logIn(UNIT);
        clickText("事件待办");
        tapRow(DESCRIPTION, false);
        // The unit's details show a notice built from the dept name and operator of the opinion
        // record.
        assertTrue(texts().toString(), texts().contains("【示范县综治中心】【李领导】 给您发了一条督办信息！"));
        Activity list = clickText("立即查看");
        assertEquals(SuperviseListActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().contains(OPINION));
        // The dot shows while huiFus is empty.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_supervise_dot).getVisibility());

        Activity answer = tapRow(OPINION, false);
        assertEquals(DuBanReturnActivity.class, answer.getClass());
        click(answer.findViewById(R.id.btn_duban_reply));
        assertEquals("请输入回复内容", toast());
        type(answer, R.id.et_duban_reply, ANSWER);
        // A reply returns to the same list, and the server stores it as the first huiFus entry.
        assertEquals(list, click(answer.findViewById(R.id.btn_duban_reply)));
        assertEquals("回复成功", toast());
        assertEquals(ANSWER, opinion(id).getAsJsonArray("huiFus").get(0).getAsJsonObject().get("neiR").getAsString());
        // Answered: the list's dot is gone.
        assertEquals(View.GONE, list.findViewById(R.id.iv_supervise_dot).getVisibility());
    }

    @Test
    public void theLeaderReadsTheAnswerAndCannotAnswerItself() throws Exception {
        String id = majorCaseAtTheUnit();
        supervised(id);
        // Writes the unit's reply straight into the opinion, so the leader opens an opinion that
        // is already answered.
        JsonObject c = storedCase(id);
        JsonObject reply = new JsonObject();
        reply.addProperty("caoZR", "张单位");
        JsonObject dept = new JsonObject();
        dept.addProperty("id", UNIT_DEPT);
        dept.addProperty("name", "示范县卫生健康局");
        reply.add("dept", dept);
        reply.addProperty("huiFShJ", "20240501100000");
        reply.addProperty("neiR", ANSWER);
        c.getAsJsonArray("duB").get(0).getAsJsonObject().getAsJsonArray("huiFus").add(reply);
        server.store().upsert("casemanage", c);

        Activity home = logIn(LEADER);
        clickText("我的");
        click(home.findViewById(R.id.mine_processing));
        Activity details = tapRow(DESCRIPTION, false);
        Activity list = clickText("督办意见");
        assertEquals(SuperviseListActivity.class, list.getClass());
        // An answered opinion shows no dot.
        assertEquals(View.GONE, list.findViewById(R.id.iv_supervise_dot).getVisibility());
        Activity answer = tapRow(OPINION, false);
        assertTrue(texts().toString(), texts().contains(ANSWER) && texts().contains("示范县卫生健康局"));
        // The leader sees the answer, but the reply area stays hidden for him.
        assertEquals(View.GONE, answer.findViewById(R.id.ll_duban_reply).getVisibility());
    }

    @Test
    public void aLeaderSupervisesFromTheLeadersDeskAndFindsItAmongHisSupervisions() throws Exception {
        String id = majorCaseAtTheUnit();
        logIn(LEADER);
        clickText("领导台");
        Activity desk = tapRow("事件督办", false);
        Activity details = tapRow(DESCRIPTION, false);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        clickText("我要督办");
        // 我要督办 opens a dialog rather than an activity. The opinion is set directly on its edit
        // field, taken from the latest dialog that Robolectric recorded.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) dialog.findViewById(R.id.edit)).setText(OPINION);
        // From the desk, confirming returns to the desk's list, not to the case details.
        assertEquals(desk, clickText("确定"));
        assertEquals("事件督办成功", toast());
        assertEquals(OPINION, opinion(id).get("duBYJ").getAsString());

        // The supervised case must then be listed under 我的督办 with its opinion in the details.
        clickText("我的督办");
        Activity supervision = tapRow(DESCRIPTION, false);
        assertTrue(texts().toString(), texts().contains("督办详情") && texts().contains(OPINION));
    }
}
