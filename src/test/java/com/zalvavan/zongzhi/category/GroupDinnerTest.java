/*
 * Tests the group dinner declarations reached from the epidemic prevention tile, using records
 * kept in the stub store under jitijcshbba. The first test fills the form, steps through its
 * validation toasts, saves, then checks the list row and the reopened form. The second seeds
 * eleven records and makes the request for page 2 fail once through a wrapped route. It then shows
 * that the next pull-up asks for that page again, and restores the route and empties the store
 * afterwards.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.JTJCXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NoActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti.JiTiJuCanActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class GroupDinnerTest extends CategoryTestCase {

    @Test
    public void dinnerIsDeclaredWithItsRulesListedAndOpened() throws Exception {
        assertEquals(NoActivity.class, openFromHome(GRID, "疫情防控").getClass());
        assertEquals(JTJCXXActivity.class, clickText("集体聚餐申报").getClass());
        assertEquals(JiTiJuCanActivity.class, clickText("新增").getClass());
        type(R.id.tv_address, "东街社区");
        type(R.id.edit_name, "钱举办");
        type(R.id.edit_phone, "12345");
        // A five-digit phone number is refused first, before any other missing field is reported.
        clickText("完成");
        assertEquals("举办人联系方式不正确！", toast());
        type(R.id.edit_phone, "13800000009");
        type(R.id.tv_jucan_address, "村委会大院");
        clickId(R.id.tv_jucan_shijian);
        pick();
        // 49 is one below the minimum of 50 that the toast names; 80 then passes.
        type(R.id.tv_jucan_renshu, "49");
        clickText("完成");
        assertEquals("聚餐人数至少50人！", toast());
        type(R.id.tv_jucan_renshu, "80");
        type(R.id.edit_chushi_name, "孙厨师");
        type(R.id.edit_add_why, "婚宴");
        type(R.id.edit_caiyao, "八菜一汤");
        type(R.id.edit_suggest, "同意");
        clickText("完成");
        assertEquals("请选择原材料！", toast());
        // The three material boxes are ticked on the current form's views; with none ticked, 完成
        // gave 请选择原材料！.
        for (int id : new int[]{R.id.cc_rou, R.id.ck_1, R.id.ck_4}) {
            ((CheckBox) driver.current().findViewById(id)).setChecked(true);
        }
        assertEquals(JTJCXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records("jitijcshbba").get(0);
        assertEquals("80", saved.get("juCRSh").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("钱举办", "80", "13800000009", "东街社区", "村委会大院")));

        assertEquals(JiTiJuCanActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("钱举办", "孙厨师", "八菜一汤")));
    }

    @Test
    public void aNextPageThatFailedToLoadIsLoadedByTheNextPull() throws Exception {
        clear("jitijcshbba");
        String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.ROOT).format(new java.util.Date());
        // Eleven records, all stamped with the same time; the first load shows ten, so the
        // eleventh is on page 2.
        for (int i = 1; i <= 11; i++) {
            JsonObject dinner = new JsonObject();
            dinner.addProperty("juBR", "举办人" + i);
            dinner.addProperty("chuangJShJ", now);
            server.store().upsert("jitijcshbba", dinner);
        }
        // Reads the server's private prefixRoutes map by reflection to get the normal handler, so
        // it can be wrapped for one pull and put back.
        java.lang.reflect.Field prefixRoutes = stubserver.StubServer.class.getDeclaredField("prefixRoutes");
        prefixRoutes.setAccessible(true);
        final stubserver.Route records = (stubserver.Route) ((Map<?, ?>) prefixRoutes.get(server)).get("rest/jitijcshbba");
        try {
            openFromHome(GRID, "疫情防控");
            Activity dinners = clickText("集体聚餐申报");
            SmartRefreshLayout refresh = dinners.findViewById(R.id.refreshLayout);
            assertEquals(10, list().getAdapter().getItemCount());
            // The second page fails once; the next pull up asks for it again.
            server.routePrefix("rest/jitijcshbba", req -> "2".equals(req.param("page")) ? stubserver.Reply.error(500, "查询失败") : records.handle(req));
            refresh.autoLoadMore();
            driver.run();
            // The normal handler is restored before the second pull; a count of 11 shows that page
            // 2 was asked for again rather than skipped.
            server.routePrefix("rest/jitijcshbba", records);
            refresh.autoLoadMore();
            driver.run();
            assertEquals(11, list().getAdapter().getItemCount());
        } finally {
            // Restored and emptied even when an assertion fails, so that later tests see the usual
            // route and no extra dinners.
            server.routePrefix("rest/jitijcshbba", records);
            clear("jitijcshbba");
        }
    }
}
