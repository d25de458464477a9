/*
 * Drives the event appeal and withdrawal screens against the stub server's case store. Each test
 * first deletes its event id, so a record left by an earlier run cannot change the outcome. It
 * then seeds one event with event(), logs in, and starts the screen through open() with that id.
 * It checks the toasts, whether the screen finishes, and what the store holds afterwards. Both
 * tests then open the same screen again on the same event, to show that the server's refusal
 * leaves the screen open.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu.SJShenSUActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu.WithdrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The appeal and withdrawal screens on an event of the case records (started as the case details start them). */
public class EventAppealTest extends CategoryTestCase {

    private static final String CASES = "casemanage";
    private static final String GRID_ID = "a0000000000000000000000000000002";

    /**
     * Seeds an event with status code 5, empty flow and actors arrays, and the given staff id as
     * reporter; the stored object from upsert is returned.
     */
    private static JsonObject event(String id, String reporter) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("clientStaffId", reporter);
        c.addProperty("zhuangTCode", 5);
        c.add("flow", new JsonArray());
        c.add("actors", new JsonArray());
        return server.store().upsert(CASES, c);
    }

    /**
     * Both screens read the event id from the shiJXXId extra, so this one helper starts either of
     * them.
     */
    private Activity open(Class<? extends Activity> screen, String eventId) throws Exception {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("shiJXXId", eventId));
    }

    @Test
    public void appealIsSentOnceAfterItIsConfirmed() throws Exception {
        String id = "e1000000000000000000000000000001";
        server.store().delete(CASES, id);
        event(id, "a0000000000000000000000000000001");
        logIn(GRID);
        Activity appeal = open(SJShenSUActivity.class, id);
        assertTrue(texts().contains("事件申诉"));
        clickText("提交");
        assertEquals("请输入申诉理由", toast());
        type(R.id.edt, "该事件不属于本网格");
        clickText("提交");
        // Cancelling the confirmation dialog must leave the record without a shenSu object; only
        // 确认 sends the appeal.
        clickText("取消");
        assertFalse(server.store().get(CASES, id).has("shenSu"));
        clickText("提交");
        clickText("确认");
        assertEquals("提交事件申诉成功！", toast());
        assertTrue(appeal.isFinishing());
        JsonObject saved = server.store().get(CASES, id);
        assertEquals("该事件不属于本网格", saved.getAsJsonObject("shenSu").get("suggestion").getAsString());
        assertEquals("申诉", saved.getAsJsonArray("flow").get(0).getAsJsonObject().get("caoZLX").getAsString());

        // A second appeal is refused by the server; the screen stays for the user.
        appeal = open(SJShenSUActivity.class, id);
        type(R.id.edt, "再次申诉");
        clickText("提交");
        clickText("确认");
        assertEquals("该事件已申诉，请等待处理", toast());
        assertFalse(appeal.isFinishing());
    }

    @Test
    public void ownUntouchedEventIsWithdrawnOnce() throws Exception {
        String id = "e1000000000000000000000000000002";
        server.store().delete(CASES, id);
        // The reporter is GRID_ID, which makes the event the logged-in user's own, as the test
        // name says.
        event(id, GRID_ID);
        logIn(GRID);
        Activity withdraw = open(WithdrawActivity.class, id);
        assertTrue(texts().contains("事件撤回"));
        clickText("提交");
        assertEquals("请输入撤回理由", toast());
        type(R.id.edt, "重复上报");
        clickText("提交");
        assertEquals("提交事件撤回成功！", toast());
        assertTrue(withdraw.isFinishing());
        // A successful withdrawal moves the stored status code from 5, set by event(), to 32. The
        // second attempt below is refused from that state.
        assertEquals(32, server.store().get(CASES, id).get("zhuangTCode").getAsInt());

        withdraw = open(WithdrawActivity.class, id);
        type(R.id.edt, "重复上报");
        clickText("提交");
        assertEquals("事件已受理，不能撤回", toast());
        assertFalse(withdraw.isFinishing());
    }
}
