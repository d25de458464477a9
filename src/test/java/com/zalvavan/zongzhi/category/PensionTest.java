/*
 * Exercises the pension collection chengxjmshhylbxxshdyryn. One test adds a person through the
 * 增加人员 form, checks the stored fields and the list, then reopens and deletes the record. The other
 * seeds a record and makes the stub server fail only its detail GET. It then checks that saving
 * from the half-loaded form updates that record instead of adding another. That test patches the
 * stub server's route maps by reflection and undoes the change in finally, so later tests see the
 * normal routes.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YLXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.YLDetailsActivity;

import org.junit.Test;

import java.util.Arrays;

public class PensionTest extends CategoryTestCase {

    @Test
    public void addedPersonIsRecordedListedOpenedAndDeleted() throws Exception {
        openFromHome(GRID, "信息采集");
        assertEquals(YLXXActivity.class, clickText("养老信息").getClass());
        clickText("新增");
        assertEquals(YLDetailsActivity.class, clickText("增加人员").getClass());
        type(R.id.edit_name, "赵养老");
        clickText("完成");
        // A name alone is not enough: sex is the field reported as missing.
        assertEquals("性别未选择！", toast());
        clickId(R.id.tv_sex);
        clickText("女");
        type(R.id.edit_sfz, "11010519491231002X");
        type(R.id.edit_add_why, "新参保");
        clickId(R.id.txt_shijian);
        pick(2024, 5, 6);
        assertEquals(YLXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records("chengxjmshhylbxxshdyryn").get(0);
        // The 增加人员 entry stores person type id 1 in renYLX.
        assertEquals("1", saved.getAsJsonObject("renYLX").get("id").getAsString());
        // This form stores the date dashed, 2024-05-06, exactly as it is shown.
        assertEquals("2024-05-06", saved.get("zhuMShJ").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("赵养老", "11010519491231002X")));

        assertEquals(YLDetailsActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("赵养老", "女", "新参保", "2024-05-06")));
        // finish() closes the detail form without saving, so the list is in front for the long
        // press.
        driver.current().finish();

        longPressRow(0);
        clickText("确定");
        assertTrue(records("chengxjmshhylbxxshdyryn").isEmpty());
    }

    @Test
    public void aPersonWhoseDetailsDidNotLoadIsUpdatedNotAddedAgain() throws Exception {
        clear("chengxjmshhylbxxshdyryn");
        JsonObject person = new JsonObject();
        person.addProperty("xingM", "钱养老");
        person.addProperty("xingB", "女");
        person.addProperty("shenFZhH", "11010519491231002X");
        person.addProperty("zhuMShJ", "2024-01-02");
        person.addProperty("chuangJShJ", new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.ROOT).format(new java.util.Date()));
        // upsert returns the stored copy, which carries the id the route path below is built from.
        String id = server.store().upsert("chengxjmshhylbxxshdyryn", person).get("id").getAsString();
        // The record's details cannot be read (the server fails that request); saving still works.
        java.lang.reflect.Field prefixRoutes = stubserver.StubServer.class.getDeclaredField("prefixRoutes");
        prefixRoutes.setAccessible(true);
        // The collection's existing prefix route is read out of the server's private map, so the
        // new exact route can hand every request other than GET on to it.
        final stubserver.Route records = (stubserver.Route) ((java.util.Map<?, ?>) prefixRoutes.get(server)).get("rest/chengxjmshhylbxxshdyryn");
        String path = "rest/chengxjmshhylbxxshdyryn/" + id;
        // Only GET of this one record fails; other methods on the same path still reach the normal
        // handler, so the save can land.
        server.route(path, req -> "GET".equals(req.method) ? stubserver.Reply.error(500, "查询失败") : records.handle(req));
        try {
            openFromHome(GRID, "信息采集");
            clickText("养老信息");
            assertEquals(YLDetailsActivity.class, tapRow(0).getClass());
            type(R.id.edit_name, "钱养老");
            clickId(R.id.tv_sex);
            clickText("女");
            type(R.id.edit_sfz, "11010519491231002X");
            type(R.id.edit_add_why, "待遇调整");
            clickId(R.id.txt_shijian);
            pick(2024, 5, 6);
            assertEquals(YLXXActivity.class, clickTextAndReturn("完成").getClass());
            assertEquals("提交成功！", toast());
            // One record still exists and its yuany now holds the new reason, so the save updated
            // the seeded record.
            assertEquals(1, records("chengxjmshhylbxxshdyryn").size());
            assertEquals("待遇调整", server.store().get("chengxjmshhylbxxshdyryn", id).get("yuany").getAsString());
        } finally {
            java.lang.reflect.Field routes = stubserver.StubServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            ((java.util.Map<?, ?>) routes.get(server)).remove(path);
            clear("chengxjmshhylbxxshdyryn");
        }
    }
}
