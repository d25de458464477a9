/*
 * Drives the 信息采集 flows as grid staff: opening each menu list, adding an owner through the ID
 * lookup and then deleting it, owner-form validation, filtering the house tree, collection records
 * with their change details, and the grid counts. Tests seed the stub server's store with records
 * built by json(...) and keyed by collection path. They then walk the screens with clickText and
 * tapRow and check the shown texts, toasts and store contents. Some tests delete what they stored
 * at the end so that later tests find the house unchanged.
 */
package com.zalvavan.zongzhi.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MineGridActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHouseRecordDetailFzActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetailJingwaiActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetailZfActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetails2Activity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YBXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.FangWuAddressActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.HomeownersActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.XinxiCaijiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppDriver;

import java.util.List;

public class HousingCollectionTest extends CollectionTestCase {

    /**
     * The house's full address as shown in the tree and in the records; REGISTERED_ID is an ID
     * number the lookup finds.
     */
    private static final String HOUSE = "东街1号楼1单元1层101";
    private static final String REGISTERED_ID = "110101199003071233";

    /** Logs in as grid staff and opens 信息采集 from home. */
    private Activity openMenu() throws Exception {
        // Returns the menu screen opened by the click.
        logIn(GRID);
        return clickText("信息采集");
    }

    /** Opens the house tree from the menu and the house from its community and building. */
    private Activity openHouse() throws Exception {
        // Each tapRow opens one level of the tree; the last tap returns the house screen.
        openMenu();
        clickText("人口住房信息");
        tapRow("东街社区");
        tapRow("东街1号楼");
        return tapRow(HOUSE);
    }

    @Test
    public void menuEntriesOpenTheirLists() throws Exception {
        Activity menu = openMenu();
        assertTrue(texts().containsAll(List.of("医保信息", "人口住房信息", "境外往来人员信息")));
        Object[][] entries = {{"医保信息", YBXXActivity.class}, {"人口住房信息", FangWuAddressActivity.class},
                {"境外往来人员信息", AbroadListActivity.class}};
        // Every list is finished and driver.run must return to the same menu, so each entry is
        // opened from that menu.
        for (Object[] entry : entries) {
            Activity list = clickText((String) entry[0]);
            assertEquals(entry[1], list.getClass());
            list.finish();
            assertEquals(menu, driver.run());
        }
    }

    @Test
    public void ownerIsAddedWithTheIdLookUpAndDeleted() throws Exception {
        Activity house = openHouse();
        assertEquals(XinxiCaijiActivity.class, house.getClass());
        assertTrue(texts().contains(HOUSE));

        Activity owner = clickText("添加房主信息");
        assertEquals(HomeownersActivity.class, owner.getClass());
        // Typing the ID and pressing search fills the name, birth date, sex, ethnicity and
        // political status from the lookup.
        type(owner, R.id.jben_shenfenzheng, REGISTERED_ID);
        click(owner.findViewById(R.id.sousuo));
        assertTrue(texts().containsAll(List.of("刘登记", "1990-03-07", "男", "汉族", "群众")));
        // Saving returns to the house screen.
        assertEquals(house, clickText("保存"));
        assertEquals("保存信息成功", toast());
        // Exactly one owner record is stored, holding the looked-up name and the hujd value the
        // test expects.
        List<JsonObject> owners = server.store().list("xxzc/wuzh");
        assertEquals(1, owners.size());
        assertEquals("刘登记", owners.get(0).get("xingm").getAsString());
        assertEquals("100101001001", owners.get(0).get("hujd").getAsString());

        // 管理 lists the owners; 删除 followed by 确定 removes the owner from both the store and the
        // screen.
        clickText("管理");
        assertTrue(texts().contains("刘登记"));
        clickText("删除");
        clickText("确定");
        assertEquals("删除成功", toast());
        assertTrue(server.store().list("xxzc/wuzh").isEmpty());
        assertFalse(texts().contains("刘登记"));
    }

    @Test
    public void ownerFormRefusesMissingOrWrongFields() throws Exception {
        openHouse();
        Activity owner = clickText("添加房主信息");
        // Checks run in this order: an empty ID, then an ID rejected by the check (it differs from
        // REGISTERED_ID only in the last digit), then an ID the lookup does not know, so the name
        // is typed by hand, then a missing contact. Nothing is stored and the form stays open.
        clickText("保存");
        assertEquals("身份证信息未填写！", toast());
        type(owner, R.id.jben_shenfenzheng, "110101199003071234");
        clickText("保存");
        assertEquals("请输入正确的身份证号码！", toast());
        type(owner, R.id.jben_shenfenzheng, "110101198511204560");
        click(owner.findViewById(R.id.sousuo));
        assertEquals("查无此人，请录入相关信息", toast());
        type(owner, R.id.jben_name, "新房主");
        clickText("保存");
        assertEquals("房主联系方式未填写！", toast());
        assertTrue(server.store().list("xxzc/wuzh").isEmpty());
        assertEquals(owner, driver.current());
    }

    @Test
    public void houseTreeIsFilteredByName() throws Exception {
        openMenu();
        Activity tree = clickText("人口住房信息");
        // A name that matches nothing leaves only the area name, so 东街社区 appears once; 重置 restores
        // the tree.
        type(tree, R.id.edt_name, "无此人");
        clickText("搜索");
        assertEquals(1, java.util.Collections.frequency(texts(), "东街社区")); // the area name only, no tree
        clickText("重置");
        tapRow("东街社区");
        assertTrue(texts().containsAll(List.of("东街1号楼", "东街2号楼")));
    }

    @Test
    public void collectionRecordsOpenTheirChangesOfBothFormsAndTheInvalidReason() throws Exception {
        // A record with cflg "1", review state "2" and a reason; tapping it opens
        // PplHousingRecordDetails2Activity, where 无效原因 shows the reason.
        JsonObject record = new JsonObject();
        record.addProperty("clientStaffId", "a0000000000000000000000000000002");
        record.addProperty("xxdzh", HOUSE);
        record.addProperty("zhufxzh", "常住");
        record.addProperty("cflg", "1");
        record.addProperty("chuangjshj", "20240506090000");
        record.addProperty("niany", "202405");
        record.addProperty("shenhzht", "2");
        record.addProperty("wuxyy", "身份证号与姓名不符");
        server.store().upsert("xxzc/caijjl", record);
        // A record of the older form (cflg 0) with one group of changes.
        String old = server.store().upsert("xxzc/caijjl", json("clientStaffId", "a0000000000000000000000000000002",
                "xxdzh", "东街2号楼1单元2层201", "zhufxzh", "出租", "cflg", "0", "chuangjshj", "20240407080000",
                "niany", "202404", "shenhzht", "1")).get("id").getAsString();
        // A change group tied by jlid to the older record; its detail array lists each field with
        // its old and new value.
        JsonObject group = json("jlid", old, "extime", "20240407080000", "czlx", "修改", "bglx", "住房人员", "caozdxxm", "赵旧");
        com.google.gson.JsonArray fields = new com.google.gson.JsonArray();
        fields.add(json("coldesc", "联系方式", "realoldval", "13900000011", "realnewval", "13900000012"));
        group.add("detail", fields);
        server.store().upsert("xxzc/zfhs", group);

        logIn(GRID);
        clickText("我的");
        Activity records = clickText("人房记录");
        // Compact digit timestamps are shown split by dashes and colons.
        assertTrue(texts().containsAll(List.of(HOUSE, "常住", "2024-05-06 09:00:00")));
        Activity details = tapRow(HOUSE);
        assertEquals(PplHousingRecordDetails2Activity.class, details.getClass());
        clickText("无效原因");
        assertTrue(texts().contains("身份证号与姓名不符"));
        assertTrue(records != details);

        // 确定 closes the reason dialog; finishing the details screen brings back the record list.
        clickText("确定");
        details.finish();
        assertEquals(records, driver.run());
        Activity oldDetails = tapRow("东街2号楼1单元2层201");
        assertEquals(PplHousingRecordDetailsActivity.class, oldDetails.getClass());
        // Tapping the group's time row opens its fields.
        tapRow("2024-04-07 08:00:00");
        assertTrue(texts().toString(), texts().containsAll(List.of("赵旧", "修改", "住房人员", "联系方式", "13900000011", "13900000012")));
    }

    /**
     * Expects key and value strings in pairs: for example json("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}.
     */
    private static JsonObject json(String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        return o;
    }

    @Test
    public void recordChangesOpenTheOwnerOverseasAndResidentAsWritten() throws Exception {
        // An owner added on the house screen: the change is logged in the house's record of this month.
        Activity house = openHouse();
        Activity owner = clickText("添加房主信息");
        type(owner, R.id.jben_shenfenzheng, REGISTERED_ID);
        click(owner.findViewById(R.id.sousuo));
        assertEquals(house, clickText("保存"));
        // Saving the owner stored a collection record; its id links the changes seeded below.
        String jlid = server.store().list("xxzc/caijjl").get(0).get("id").getAsString();
        // The overseas person is only embedded in its change, not stored on its own; dotted keys
        // such as "xingB.code" are plain property names.
        JsonObject overseas = json("id", "j1", "xingMCH", "史密斯", "xingMEN", "John", "xingEN", "Smith", "xingB.code", "1",
                "guoJ.code", "USA", "zhengJZhL.zzgb", "414", "zhengJHM", "E12345678", "chuShRQ", "19850505");
        // upsert returns the record with its id, which the huji row uses as zhufid.
        JsonObject resident = server.store().upsert("xxzc/renkou", json("fangWXXId", "h0000000000000000000000000000101",
                "xingm", "王住户", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101"));
        resident.add("renk", json("xingm", "王住户", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101"));
        server.store().upsert("xxzc/huji", json("zhufid", resident.get("id").getAsString(), "yuhzhgx.code", "2", "huh", "H001"));
        // Each entry holds the embedded person, the czlx kind and the name shown; every change is
        // added under the same jlid.
        Object[][] changes = {{overseas, "jw", "史密斯"}, {resident, "zf", "王住户"}};
        for (Object[] c : changes) {
            JsonObject change = json("jlid", jlid, "czsj", "20240506090000", "czlx", (String) c[1], "bgdx", (String) c[2], "bglx", "新增");
            change.add("person", (JsonObject) c[0]);
            server.store().upsert("xxzc/caijjlxx", change);
        }

        // Finishes screens until home is on top, so 我的 can be reached.
        while (!(driver.current() instanceof com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity)) {
            driver.current().finish();
            driver.run();
        }
        clickText("我的");
        clickText("人房记录");
        Activity changesList = tapRow(HOUSE);
        // The changes are grouped under owner, overseas and resident headings.
        assertTrue(texts().containsAll(List.of("屋主", "境外人员", "住房人员")));

        Activity owners = tapRow("刘登记");
        assertEquals(PplHouseRecordDetailFzActivity.class, owners.getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("刘登记", REGISTERED_ID, "男", "1990-03-07", "汉族", "13900000001", "示范市示范县城关镇东街社区")));
        owners.finish();
        assertEquals(changesList, driver.run());

        Activity abroad = tapRow("史密斯");
        assertEquals(PplHousingRecordDetailJingwaiActivity.class, abroad.getClass());
        // The screen shows names for the coded nationality and document fields, not the raw codes.
        assertTrue(texts().toString(), texts().containsAll(List.of("史密斯", "Smith", "John", "美国", "普通护照", "E12345678")));
        abroad.finish();
        driver.run();

        Activity residents = tapRow("王住户");
        assertEquals(PplHousingRecordDetailZfActivity.class, residents.getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("王住户", "110101198001010010", "1980-01-01")));
        clickText("户籍");
        assertTrue(texts().toString(), texts().containsAll(List.of("子女", "H001")));
        // Removes the owner added above so later tests find the house as before.
        server.store().delete("xxzc/wuzh", server.store().list("xxzc/wuzh").get(0).get("id").getAsString()); // the house as it was
    }

    @Test
    public void aResidentsChangeTurnedWithTheDeviceStillShowsEachTab() throws Exception {
        // One resident plus huji, liushou, liuru and zulin rows, all linked to it through zhufid.
        JsonObject resident = server.store().upsert("xxzc/renkou", json("fangWXXId", "h0000000000000000000000000000101",
                "xingm", "王转屏", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101"));
        resident.add("renk", json("xingm", "王转屏", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101"));
        String id = resident.get("id").getAsString();
        String register = server.store().upsert("xxzc/huji", json("zhufid", id, "yuhzhgx.code", "2", "huh", "H002")).get("id").getAsString();
        String leftBehind = server.store().upsert("xxzc/liushou", json("zhufid", id, "liuShRYLX.code", "01", "jinJLXRXM", "王联系")).get("id").getAsString();
        String inflow = server.store().upsert("xxzc/liuru", json("zhufid", id, "zhengJHM", "LR0506")).get("id").getAsString();
        String lease = server.store().upsert("xxzc/zulin", json("zhufid", id, "fangZhXM", "李房主")).get("id").getAsString();
        JsonObject change = json("jlid", "c1", "czsj", "20240506090000", "czlx", "zf", "bgdx", "王转屏", "bglx", "新增");
        change.add("person", resident);
        String changeId = server.store().upsert("xxzc/caijjlxx", change).get("id").getAsString();
        logIn(GRID);
        // The details screen is opened directly with the change's kind and id as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PplHousingRecordDetailZfActivity.class)
                .putExtra("czlx", "zf").putExtra("id", changeId);
        // Built through ActivityController so that recreate() can rebuild it as a device turn
        // does.
        ActivityController<PplHousingRecordDetailZfActivity> details = Robolectric.buildActivity(PplHousingRecordDetailZfActivity.class, intent).setup();
        driver.run();
        ((ViewPager) details.get().findViewById(R.id.vp)).setCurrentItem(3); // to 留守, then the device is turned
        details.recreate();
        driver.run();
        List<String> shown = AppDriver.texts(details.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("王联系", "老人", "LR0506", "李房主"))); // 留守 and its neighbours 流入, 租赁
        ((ViewPager) details.get().findViewById(R.id.vp)).setCurrentItem(0); // back to 基本
        driver.run();
        shown = AppDriver.texts(details.get().getWindow().getDecorView());
        // After going back, tab 0 shows the basic data and the household number.
        assertTrue(shown.toString(), shown.containsAll(List.of("王转屏", "110101198001010010", "H002")));
        // Deletes all six seeded records so no other test sees them.
        server.store().delete("xxzc/renkou", id);
        server.store().delete("xxzc/huji", register);
        server.store().delete("xxzc/liushou", leftBehind);
        server.store().delete("xxzc/liuru", inflow);
        server.store().delete("xxzc/zulin", lease);
        server.store().delete("xxzc/caijjlxx", changeId);
    }

    @Test
    public void myGridShowsTheAreaCounts() throws Exception {
        logIn(GRID);
        clickText("我的");
        Activity grid = clickText("我的网格");
        assertEquals(MineGridActivity.class, grid.getClass());
        // The grid page must show the two area counts the seeded data gives.
        assertTrue(texts().containsAll(List.of("2", "3")));
    }
}
