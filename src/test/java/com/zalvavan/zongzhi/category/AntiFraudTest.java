/*
 * Tests the anti-fraud case screens for grid staff. Each test starts from one case seeded before
 * it runs. The tests go through the list, details, feedback and closing screens, and after each
 * step they check the zt and other fields the server stores. openCase also checks that opening the
 * details sets chaKZT on the server. Two tests interfere with the server while the list is open.
 * One replaces the ck route with an HTML page and restores it in finally. The other deletes the
 * case after the list has loaded.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.AntiFraudActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.AntiFraudDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.FanZanListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.FanZhaUnAcceptActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.FanzhaFankuiActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Reply;
import stubserver.Route;

public class AntiFraudTest extends CategoryTestCase {

    /**
     * Name of the store collection and part of its rest route.
     */
    private static final String CASES = "anjianpaifaxq";
    private static final String GRID_ID = "a0000000000000000000000000000002";
    private static final String CASE_ID = "f9000000000000000000000000000001";

    @Before
    public void oneCase() {
        // Clearing first leaves exactly one record, which the tests read with get(0) and open as
        // row 0.
        clear(CASES);
        JsonObject c = new JsonObject();
        c.addProperty("id", CASE_ID);
        c.addProperty("staffid", GRID_ID);
        c.addProperty("name", "孙某某");
        c.addProperty("sfz", "11010519491231002X");
        c.addProperty("wg", "东街社区");
        c.addProperty("address", "东街3号");
        c.addProperty("pqContent", "疑似遭遇投资理财诈骗，请上门劝阻");
        c.addProperty("ly", "请立即上门劝阻");
        c.addProperty("type", "1");
        c.addProperty("zt", "1");
        c.addProperty("ajms", "该人员正向涉诈账户转账");
        server.store().upsert(CASES, c);
    }

    private Activity openCase() throws Exception {
        assertEquals(FanZanListActivity.class, openFromHome(GRID, "反诈案件").getClass());
        assertTrue(texts().containsAll(Arrays.asList("待办", "经办", "已办", "孙某某", "疑似遭遇投资理财诈骗，请上门劝阻")));
        Activity details = tapRow(0);
        assertEquals(AntiFraudDetailsActivity.class, details.getClass());
        // Opening the details must have the server set chaKZT to "1" on the case.
        assertEquals("1", records(CASES).get(0).get("chaKZT").getAsString());
        return details;
    }

    /** The list of the page the tab pager shows (its other pages are kept alive beside it). */
    private RecyclerView shownPage() {
        ViewPager pager = driver.current().findViewById(R.id.vp_tempmission_pager);
        // Asking the adapter for the current index gives that page's fragment, whose view holds
        // the list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.recycleview_lv);
    }

    @Test
    public void acceptedCaseIsFedBackWithPhotos() throws Exception {
        Activity details = openCase();
        assertTrue(texts().containsAll(Arrays.asList("孙某某", "东街3号", "案件未接受", "调度意见", "请立即上门劝阻", "该人员正向涉诈账户转账", "受领")));
        // 反馈 stays hidden until the case is taken on with 受领.
        assertFalse(texts().contains("反馈"));
        clickText("受领");
        // 受领 sets zt to "2" and swaps the 受领 button for 办理 and 反馈.
        assertEquals("2", records(CASES).get(0).get("zt").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("办理", "反馈")));
        assertFalse(texts().contains("受领"));

        Activity feedback = clickText("反馈");
        assertEquals(FanzhaFankuiActivity.class, feedback.getClass());
        // Every submit is confirmed first; the description and a photo are required.
        clickText("提交");
        clickText("确认");
        assertEquals("请输入说明", toast());
        type(R.id.edt_shuoming, "已上门，人员已停止转账");
        clickText("提交");
        clickText("确认");
        assertEquals("请上传图片", toast());
        photo();
        GridView grid = feedback.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        chooseItem(0); // 拍照
        // After these steps the grid must hold two cells, while the saved feedback carries one
        // attachment.
        assertEquals(2, grid.getAdapter().getCount());
        clickText("劝阻成功");
        clickText("提交");
        clickText("确认");
        assertEquals("反馈成功", toast());
        // A successful feedback closes both the feedback and the details screens.
        assertTrue(feedback.isFinishing());
        assertTrue(details.isFinishing());
        JsonObject saved = records(CASES).get(0);
        // Feedback stores zt "3.1" and overwrites ly with the description typed above.
        assertEquals("3.1", saved.get("zt").getAsString());
        assertEquals("已上门，人员已停止转账", saved.get("ly").getAsString());
        assertEquals(1, saved.getAsJsonArray("attachmentArr").size());
    }

    @Test
    public void caseNotFoundIsClosedWithItsReason() throws Exception {
        // Seeds the case as already taken on (zt "2"), so the details offer 办理 directly.
        JsonObject accepted = records(CASES).get(0);
        accepted.addProperty("zt", "2");
        server.store().upsert(CASES, accepted);
        Activity details = openCase();
        assertTrue(texts().containsAll(Arrays.asList("案件已接受", "办理", "反馈")));
        assertEquals(FanZhaUnAcceptActivity.class, clickText("办理").getClass());
        clickText("提交");
        assertEquals("请输入原因", toast());
        type(R.id.edt_shuoming, "查无此人，已搬离");
        // clickAndReturn yields the screen shown after the submit, which must be the list, with
        // the details closed.
        Activity list = clickAndReturn(findText("提交"));
        assertEquals("反馈成功", toast());
        assertTrue(details.isFinishing());
        assertEquals(FanZanListActivity.class, list.getClass());
        assertEquals("4", records(CASES).get(0).get("zt").getAsString());
        // Handled cases leave the to-do tab for the handled tab, shown there without actions.
        assertEquals(0, shownPage().getAdapter().getItemCount());
        clickText("经办");
        assertEquals(1, shownPage().getAdapter().getItemCount());
        // In the handled tab the row still opens the details, which now show the result and the
        // reason without 办理.
        assertEquals(AntiFraudDetailsActivity.class, touchRow(shownPage(), 0, false).getClass());
        assertTrue(texts().containsAll(Arrays.asList("案件未找到办结", "处理结果", "查无此人，已搬离")));
        assertFalse(texts().contains("办理"));
    }

    @Test
    public void unreadableViewReplyLeavesTheListUsable() throws Exception {
        // Kept so finally can restore the normal route for later tests.
        Route ck = routeOf("rest/anjianpaifaxq/ck");
        // The server answers the view mark with a maintenance page instead of JSON.
        server.route("rest/anjianpaifaxq/ck", req -> Reply.bytes("text/html", "<html>维护中</html>".getBytes("UTF-8")));
        try {
            logIn(GRID);
            Activity list = open(AntiFraudActivity.class);
            // Tapping the row must leave the list on top, and the latest dialog must no longer be
            // showing.
            assertEquals(list, tapRow(0));
            assertFalse("the progress dialog stays up over the list", ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.route("rest/anjianpaifaxq/ck", ck);
        }
    }

    @Test
    public void withdrawnCaseIsNotOpened() throws Exception {
        logIn(GRID);
        Activity list = open(AntiFraudActivity.class);
        assertTrue(texts().containsAll(Arrays.asList("反诈列表", "孙某某")));
        // The row is still shown after the clear, but the server no longer has the case. Tapping
        // it must keep the list and toast 该案件已撤回.
        clear(CASES);
        assertEquals(list, tapRow(0));
        assertEquals("该案件已撤回", toast());
    }
}
