/*
 * Drives the grid staff through a house's people tab and the person forms, checking each save
 * against the stub server's store. Tests reach a house by tapping down the house tree
 * (openPeople), seed residents with person(), and read results back with stored() or the store's
 * get. Tab views come from tabView(), which looks up fragments by class. Some tests build
 * RenFangWgActivity directly with the extras the people list sends, to recreate or destroy it as
 * the system would. Tests that change shared state, such as the account profile, the default
 * routes or seeded residents, undo it at the end, some in finally blocks.
 */
package com.zalvavan.zongzhi.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.JingwaiActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangBhActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangOneActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangWgActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.XinxiCaijiActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.HuJiFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.JiBenFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.LiuRuFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.LiuShouFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.ZuLinFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Residents and overseas residents of a house: the people tab, the person form and its tabs. */
public class ResidentsTest extends CollectionTestCase {

    /**
     * An ID number seeded as an existing resident in some tests and typed into the form in others,
     * so its look-up and duplicate checks can be exercised.
     */
    private static final String REGISTERED_ID = "110101199003071233";
    private static final String RESIDENTS = "xxzc/renkou";
    private static final String OVERSEAS = "xxzc/jingwai";
    /**
     * House record ids; the tree rows "东街1号楼1单元1层102" and "东街2号楼1单元2层201" are tapped to reach
     * them, and seeded records point at them through fangWXXId.
     */
    private static final String HOUSE_102 = "h0000000000000000000000000000102";
    private static final String HOUSE_201 = "h0000000000000000000000000000201";

    /** Logs in as grid staff and opens the people tab of the house from the house tree. */
    private Activity openPeople(String building, String house) throws Exception {
        // Each call logs in again, so a test can start from here without leaving other screens
        // behind.
        logIn(GRID);
        clickText("信息采集");
        clickText("人口住房信息");
        tapRow("东街社区");
        tapRow(building);
        tapRow(house);
        // The house screen returned here is the one later compared with resumeTop() after the
        // person forms close.
        return clickText("人员");
    }

    /**
     * Linear search of the whole collection; returns the first record whose key matches exactly,
     * or null if none does, so callers that chain a get on the result fail with an exception
     * rather than an assertion.
     */
    private static JsonObject stored(String collection, String key, String value) {
        for (JsonObject r : server.store().list(collection)) {
            // The has check skips records without the key, since get would return null for them.
            if (r.has(key) && value.equals(r.get(key).getAsString())) return r;
        }
        return null;
    }

    /**
     * fields are read as key, value pairs; an odd count makes fields[i + 1] run past the end and
     * throw.
     */
    private static JsonObject person(String collection, String house, String... fields) {
        JsonObject p = new JsonObject();
        p.addProperty("fangWXXId", house);
        // Every seeded record gets shjlx "1" on top of the given fields.
        p.addProperty("shjlx", "1");
        for (int i = 0; i < fields.length; i += 2) p.addProperty(fields[i], fields[i + 1]);
        // Returns the stored copy, which carries the id needed for later updates and deletes.
        return server.store().upsert(collection, p);
    }

    @Test
    public void residentIsCreatedWithTheIdLookUpEthnicGroupPhotoAndHouseholdRegister() throws Exception {
        Activity house = openPeople("东街1号楼", "东街1号楼1单元1层102");
        Activity form = clickText("添加人员");
        assertEquals(RenFangWgActivity.class, form.getClass());
        clickText("选填信息");
        type(form, R.id.jben_shenfenzheng, REGISTERED_ID);
        // The look-up by ID fills name, sex, birth date, ethnic group, political status and
        // address from the server before anything is saved.
        click(form.findViewById(R.id.sousuo));
        assertTrue(texts().containsAll(List.of("刘登记", "男", "1990-03-07", "汉族", "群众", "示范市示范县城关镇东街社区")));

        // Choosing the ethnic group opens a separate picker screen; resumeTop() then brings the
        // form back with the choice shown.
        assertEquals(SideMainActivity.class, click(form.findViewById(R.id.xuantian_minzhu)).getClass());
        tapItem("回族");
        assertEquals(form, resumeTop());
        assertTrue(texts().contains("回族"));
        // Sets up the camera result so the first grid cell's 拍照 choice returns a photo without a
        // real camera.
        photo();
        ((GridView) form.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        chooseItem(0); // 拍照

        // Saving opens a fresh activity with the other tabs, which the checks below go on with.
        Activity tabs = clickText("保存基本信息");
        assertEquals("保存信息成功", toast());
        JsonObject saved = stored(RESIDENTS, "shenfzhh", REGISTERED_ID);
        assertEquals(HOUSE_102, saved.get("fangWXXId").getAsString());
        JsonObject renk = saved.getAsJsonObject("renk");
        // Picking 回族 is stored as the code "03" in the nested renk record, not as the name.
        assertEquals("03", renk.get("minz").getAsString());
        assertEquals("r0000000000000000000000000000001", renk.get("id").getAsString());
        // A non-empty attachment id shows the photo was uploaded and linked on the first save.
        assertFalse(renk.get("attachmentPhotoId").getAsString().isEmpty());

        // The saved person opens again with its other tabs: the household register.
        assertEquals(RenFangWgActivity.class, tabs.getClass());
        // A new instance, not the form reused, so the new tabs are looked up on it.
        assertTrue(tabs != form);
        clickText("户籍");
        clickText("保存户籍信息");
        // Saving before the relation is picked must fail with this toast and store nothing.
        assertEquals("与户主关系未选择！", toast());
        click(tabs.findViewById(R.id.huji_guanxi));
        // The second entry of the list picker, which the check below expects as code "2".
        pick(1);
        type(tabs, R.id.huji_hubian, "H001");
        clickText("保存户籍信息");
        assertEquals("保存成功！", toast());
        JsonObject register = stored("xxzc/huji", "zhufid", saved.get("id").getAsString());
        assertEquals("2", register.get("yuhzhgx.code").getAsString()); // 子女
        // Saving the register also marks the resident record itself with hujrk "1".
        assertEquals("1", stored(RESIDENTS, "shenfzhh", REGISTERED_ID).get("hujrk").getAsString());

        tabs.finish();
        resumeTop();
        // Back on the house's list, the row shows the name, the ID and a 户籍 tag for the saved
        // register.
        assertTrue(texts().toString(), texts().containsAll(List.of("刘登记", REGISTERED_ID, "户籍")));
        server.store().delete(RESIDENTS, saved.get("id").getAsString());
    }

    @Test
    public void staffOnTheFullFormGetTheResidentTabScreenAfterTheFirstSaveAndFromTheList() throws Exception {
        // With shiPRH set to "1" on the grid account, adding a person opens RenFangOneActivity
        // instead of the RenFangWgActivity the other tests get.
        server.setProfile(GRID, "shiPRH", "1");
        // edit "0" seeds a person the list treats as waiting for review, which the end of the test
        // taps.
        JsonObject pending = person(RESIDENTS, HOUSE_102, "xingm", "待审人", "shenfzhh", "110101198001010010", "edit", "0");
        try {
            Activity house = openPeople("东街1号楼", "东街1号楼1单元1层102");
            Activity form = clickText("添加人员");
            assertEquals(RenFangOneActivity.class, form.getClass());
            type(form, R.id.jben_shenfenzheng, REGISTERED_ID);
            click(form.findViewById(R.id.sousuo));
            Activity tabs = clickText("保存基本信息");
            assertEquals("保存信息成功", toast());
            assertEquals(RenFangBhActivity.class, tabs.getClass());
            // The first form closes itself once the tab screen has opened, so going back skips it.
            assertTrue(form.isFinishing());
            String id = stored(RESIDENTS, "shenfzhh", REGISTERED_ID).get("id").getAsString();

            type(tabs, R.id.xuantian_lianxi, "13900000098");
            clickText("修改基本信息");
            assertEquals("修改信息成功", toast());
            // The edit is checked in the nested renk record, where the phone number is kept.
            assertEquals("13900000098", server.store().get(RESIDENTS, id).getAsJsonObject("renk").get("shoujh").getAsString());

            tabs.finish();
            // Only the house screen is left under the tabs, which confirms the form closed.
            assertEquals(house, resumeTop());
            Activity again = tapRow("刘登记");
            // A person opened from the list also gets the tab screen, with the edit button and the
            // saved phone.
            assertEquals(RenFangBhActivity.class, again.getClass());
            assertTrue(texts().toString(), texts().containsAll(List.of("刘登记", "修改基本信息")));
            assertEquals("13900000098", ((TextView) again.findViewById(R.id.xuantian_lianxi)).getText().toString());
            server.store().delete(RESIDENTS, id);

            // A person waiting for review does not open.
            again.finish();
            assertEquals(house, resumeTop());
            // Tapping the pending row opens nothing: the house screen stays current and a toast
            // explains why.
            assertEquals(house, tapRow("待审人"));
            assertEquals("待审核人员不可操作", toast());
        } finally {
            server.store().delete(RESIDENTS, pending.get("id").getAsString());
            // Puts the grid account back as it was, so the profile flag does not reach other
            // tests.
            server.resetAccount(GRID);
        }
    }

    @Test
    public void residentIsEditedAndDeletedByLongPress() throws Exception {
        // The list reads the top-level fields and the form reads the nested renk record, so both
        // are seeded.
        JsonObject p = person(RESIDENTS, HOUSE_201, "xingm", "王编辑", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101");
        JsonObject renk = new JsonObject();
        renk.addProperty("xingm", "王编辑");
        renk.addProperty("shenfzhh", "110101198001010010");
        renk.addProperty("xingb", "1");
        renk.addProperty("chushrq", "19800101");
        renk.addProperty("hujd", "100101001001");
        renk.addProperty("zhengzhmm", "13");
        renk.addProperty("shoujh", "13900000002");
        p.add("renk", renk);
        // A second upsert of the same record, now carrying its id, adds renk to it.
        server.store().upsert(RESIDENTS, p);
        Activity house = openPeople("东街2号楼", "东街2号楼1单元2层201");

        Activity form = tapRow("王编辑");
        assertEquals(RenFangWgActivity.class, form.getClass());
        // The stored 19800101 is shown as 1980-01-01 and sex "1" as 男.
        assertTrue(texts().containsAll(List.of("王编辑", "男", "1980-01-01", "修改基本信息")));
        type(form, R.id.xuantian_lianxi, "13900000099");
        clickText("修改基本信息");
        assertEquals("修改信息成功", toast());
        assertEquals("13900000099", server.store().get(RESIDENTS, p.get("id").getAsString()).getAsJsonObject("renk").get("shoujh").getAsString());

        // After the edit the form closes by itself and the house screen is current again.
        assertEquals(house, resumeTop());
        longPressRow("王编辑").finish(); // the press also opens the person
        clickOnDialog("确定");
        assertEquals("删除成功", toast());
        // get returns null once the record is gone from the store.
        assertEquals(null, server.store().get(RESIDENTS, p.get("id").getAsString()));
        assertFalse(texts().contains("王编辑"));
    }

    @Test
    public void theLongPressedResidentIsDeletedWhenTheListReloadsUnderTheConfirmDialog() throws Exception {
        // Two residents of one house, so the test can tell which one the delete hits.
        JsonObject first = person(RESIDENTS, HOUSE_201, "xingm", "王甲", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101");
        JsonObject second = person(RESIDENTS, HOUSE_201, "xingm", "王乙", "shenfzhh", "110101198511204560", "xingb", "1", "chushrq", "19851120");
        openPeople("东街2号楼", "东街2号楼1单元2层201");
        longPressRow("王甲").finish(); // the press also opens the person
        // Meanwhile another resident of the house is added; the list reloads as the house screen comes back.
        JsonObject third = person(RESIDENTS, HOUSE_201, "xingm", "王丙", "shenfzhh", REGISTERED_ID, "xingb", "1", "chushrq", "19900307");
        // Runs the queued reload, so the list under the dialog now holds three rows before the
        // delete is confirmed.
        driver.run();
        assertTrue(texts().toString(), texts().contains("王丙"));
        clickOnDialog("确定");
        assertEquals("删除成功", toast());
        // The record that was long-pressed is deleted even though the list reloaded under the
        // dialog, and the other one is kept.
        assertEquals(null, server.store().get(RESIDENTS, first.get("id").getAsString()));
        assertTrue(server.store().get(RESIDENTS, second.get("id").getAsString()) != null);
        // Cleanup of the two residents still stored; the first was deleted by the test itself.
        server.store().delete(RESIDENTS, second.get("id").getAsString());
        server.store().delete(RESIDENTS, third.get("id").getAsString());
    }

    @Test
    public void aResidentWithAPhotoRefusedByTheServerIsSavedOnTheNextTry() throws Exception {
        // Seeds the same ID in the same house, so the first save is refused by the server.
        JsonObject registered = person(RESIDENTS, HOUSE_201, "xingm", "刘登记", "shenfzhh", REGISTERED_ID, "xingb", "1", "chushrq", "19900307");
        openPeople("东街2号楼", "东街2号楼1单元2层201");
        Activity form = clickText("添加人员");
        clickText("选填信息");
        type(form, R.id.jben_shenfenzheng, REGISTERED_ID);
        click(form.findViewById(R.id.sousuo));
        photo();
        ((GridView) form.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        chooseItem(0); // 拍照
        clickText("保存基本信息");
        // The refusal comes as a dialog, not a toast; 确定 closes it and leaves the form open with
        // its photo.
        assertTrue(texts().contains("住房人员信息已存在"));
        clickText("确定");

        type(form, R.id.jben_shenfenzheng, "110101199506150013");
        clickText("保存基本信息");
        assertEquals("保存信息成功", toast());
        JsonObject saved = stored(RESIDENTS, "shenfzhh", "110101199506150013");
        // The photo taken before the refused save is still attached on the second try.
        assertFalse(saved.getAsJsonObject("renk").get("attachmentPhotoId").getAsString().isEmpty());
        server.store().delete(RESIDENTS, saved.get("id").getAsString());
        server.store().delete(RESIDENTS, registered.get("id").getAsString());
    }

    @Test
    public void theResidentTabsRebuiltByTheSystemShowThePersonAndSaveTheHouseholdRegister() throws Exception {
        JsonObject p = person(RESIDENTS, HOUSE_201, "xingm", "王重建", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101");
        JsonObject renk = new JsonObject();
        renk.addProperty("xingm", "王重建");
        renk.addProperty("shenfzhh", "110101198001010010");
        p.add("renk", renk);
        String id = server.store().upsert(RESIDENTS, p).get("id").getAsString();
        logIn(GRID);
        // The tabs as the people list opens them, rebuilt by the system (a turn of the device).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenFangWgActivity.class).putExtra("type", "zf")
                .putExtra("fangWXXId", HOUSE_201).putExtra("mId", id).putExtra("DataType", "1").putExtra("renkouid", "")
                .putExtra("hujrk", "0").putExtra("zuf", "0").putExtra("liudrk", "0").putExtra("lshry", "0");
        // recreate() destroys the set-up activity and builds a new one from the same intent, as on
        // a turn of the device.
        Activity tabs = Robolectric.buildActivity(RenFangWgActivity.class, intent).setup().recreate().get();
        // Lets the rebuilt tabs finish loading the person before their views are read.
        driver.run();
        // Tabs are reached through their fragments, as the rebuilt activity has no previous
        // reference to them.
        assertEquals("王重建", ((TextView) tabView(tabs, JiBenFragment.class, R.id.jben_name)).getText().toString());

        click(tabView(tabs, HuJiFragment.class, R.id.huji_guanxi));
        pick(1);
        ((TextView) tabView(tabs, HuJiFragment.class, R.id.huji_hubian)).setText("H002");
        click(tabView(tabs, HuJiFragment.class, R.id.baocun));
        assertEquals("保存成功！", toast());
        // The register number typed into the rebuilt tab is stored as huh, linked to the person by
        // zhufid.
        assertEquals("H002", stored("xxzc/huji", "zhufid", id).get("huh").getAsString());
        server.store().delete(RESIDENTS, id);
    }

    @Test
    public void residentFormRefusesMissingFieldsAndASecondRecordOfOnePersonThenSavesThePickedRegister() throws Exception {
        // The existing resident with REGISTERED_ID is needed for the duplicate check further down.
        person(RESIDENTS, HOUSE_201, "xingm", "刘登记", "shenfzhh", REGISTERED_ID, "xingb", "1", "chushrq", "19900307");
        openPeople("东街2号楼", "东街2号楼1单元2层201");
        Activity form = clickText("添加人员");
        // Each save below fails on the first field still wrong, in the order ID, ID format, name,
        // sex, phone, register place, political status.
        clickText("保存基本信息");
        assertEquals("身份证信息未填写！", toast());
        type(form, R.id.jben_shenfenzheng, "110101198511204561");
        clickText("保存基本信息");
        assertEquals("请输入正确的身份证号码！", toast());
        // Differs from the refused number only in its last digit; this one is accepted as valid.
        type(form, R.id.jben_shenfenzheng, "110101198511204560");
        clickText("保存基本信息");
        assertEquals("姓名未填写！", toast());
        type(form, R.id.jben_name, "新住户");
        clickText("保存基本信息");
        assertEquals("性别未选择！", toast());
        click(form.findViewById(R.id.bitan_xingbie));
        pick(1);
        // No birth date is typed, since the form takes it from the ID number, so the next check is
        // the phone.
        clickText("保存基本信息"); // the birth date comes from the ID number
        assertEquals("请输入正确的联系方式！", toast());
        type(form, R.id.xuantian_lianxi, "13900000003");
        clickText("保存基本信息");
        assertEquals("户籍地未选择！", toast());

        // The household register is picked level by level: at least down to the county.
        Activity regions = click(form.findViewById(R.id.xuantian_jianguan));
        assertEquals(AddressChooseActivity.class, regions.getClass());
        tapRow("示范省");
        tapRow("示范市");
        clickText("确定");
        // Stopping at the city is refused: the choice has to reach a county.
        assertEquals("请选择至县区", toast());
        tapRow("示范县");
        assertEquals(form, clickText("确定"));
        // The form shows the picked names joined from province to county.
        assertEquals("示范省示范市示范县", ((TextView) form.findViewById(R.id.xuantian_jianguan)).getText().toString());
        clickText("保存基本信息");
        assertEquals("政治面貌未选择！", toast());
        click(form.findViewById(R.id.xuantian_zhengzhi));
        pick(0);

        // The server refuses a second record of one person in a house.
        type(form, R.id.jben_shenfenzheng, REGISTERED_ID);
        clickText("保存基本信息");
        assertTrue(texts().contains("住房人员信息已存在"));
        // After the refusal the form is still the current activity, with its fields as typed.
        assertEquals(form, driver.current());
        clickText("确定");

        type(form, R.id.jben_shenfenzheng, "110101198511204560");
        clickText("保存基本信息");
        assertEquals("保存信息成功", toast());
        JsonObject renk = stored(RESIDENTS, "shenfzhh", "110101198511204560").getAsJsonObject("renk");
        // The stored register code is the one of the county picked above.
        assertEquals("100101", renk.get("hujd").getAsString());
    }

    /** A view of the tab (fragment) of this class on the person's tab screen. */
    private static View tabView(Activity tabs, Class<?> tab, int id) {
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            // The fragment must have its view created already, or getView() returns null and the
            // lookup throws.
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        }
        // Failing with the tab's name tells which tab was missing rather than throwing a bare null
        // error.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void inflowLeftBehindAndLeaseTabsAreSaved() throws Exception {
        // One array feeds both the top-level fields and the nested renk record, so they cannot
        // drift apart.
        String[] fields = {"xingm", "王流动", "shenfzhh", "110101198001010010", "xingb", "1", "chushrq", "19800101"};
        JsonObject p = person(RESIDENTS, HOUSE_201, fields);
        JsonObject renk = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) renk.addProperty(fields[i], fields[i + 1]);
        p.add("renk", renk);
        String id = server.store().upsert(RESIDENTS, p).get("id").getAsString();
        openPeople("东街2号楼", "东街2号楼1单元2层201");
        Activity tabs = tapRow("王流动");

        clickText("流入");
        clickText("保存流入信息");
        // Inflow needs a reason and then a residence type before it saves.
        assertEquals("流入原因未选择！", toast());
        click(tabView(tabs, LiuRuFragment.class, R.id.liuru_yuanyin));
        pick(1);
        clickText("保存流入信息");
        assertEquals("住所类型未选择！", toast());
        click(tabView(tabs, LiuRuFragment.class, R.id.liuru_type));
        pick(1);
        // Ticking 暂住证 is saved as banZhLX code "02".
        clickText("暂住证");
        clickText("保存流入信息");
        assertEquals("保存成功！", toast());
        JsonObject inflow = stored("xxzc/liuru", "zhufid", id);
        // pick(1), the second entry of each list, is stored as code "2" in both fields.
        assertEquals("2", inflow.get("liuRYY.code").getAsString());
        assertEquals("2", inflow.get("zhuSLX.code").getAsString());
        assertEquals("02", inflow.get("banZhLX.code").getAsString());

        clickText("留守");
        clickText("保存留守信息");
        assertEquals("留守人员类型未选择！", toast());
        // Choosing 留守老人 is saved as the type code "03".
        clickText("留守老人");
        ((TextView) tabView(tabs, LiuShouFragment.class, R.id.liushou_xingming)).setText("王联系");
        ((TextView) tabView(tabs, LiuShouFragment.class, R.id.liushou_phone)).setText("13900000007");
        ((TextView) tabView(tabs, LiuShouFragment.class, R.id.liushou_shenfenzheng)).setText(REGISTERED_ID);
        clickText("保存留守信息");
        assertEquals("保存成功！", toast());
        // The left-behind record is linked to the person by zhufid, like the other tabs' records.
        JsonObject leftBehind = stored("xxzc/liushou", "zhufid", id);
        assertEquals("03", leftBehind.get("liuShRYLX.code").getAsString());
        assertEquals("王联系", leftBehind.get("jinJLXRXM").getAsString());

        clickText("租赁");
        clickText("保存租赁信息");
        assertEquals("出租用途未选择！", toast());
        click(tabView(tabs, ZuLinFragment.class, R.id.fangwu_chuyong));
        pick(1);
        clickText("保存租赁信息");
        assertEquals("保存成功！", toast());
        assertEquals("2", stored("xxzc/zulin", "zhufid", id).get("chuZYT.code").getAsString());

        JsonObject resident = server.store().get(RESIDENTS, id);
        // Each saved tab sets its own mark on the resident record to "1"; the mark's name is
        // passed as the failure message.
        for (String mark : new String[]{"liudrk", "liushry", "zulrk"}) assertEquals(mark, "1", resident.get(mark).getAsString());
        server.store().delete(RESIDENTS, id);
    }

    @Test
    public void aLeftBehindSaveAnsweredAfterThePersonIsClosedIsStillSaved() throws Exception {
        // Only name and ID are needed, as the test goes straight to the left-behind tab.
        String id = person(RESIDENTS, HOUSE_201, "xingm", "王离开", "shenfzhh", "110101198001010010").get("id").getAsString();
        logIn(GRID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenFangWgActivity.class).putExtra("type", "zf")
                .putExtra("fangWXXId", HOUSE_201).putExtra("mId", id).putExtra("DataType", "1").putExtra("renkouid", "")
                .putExtra("hujrk", "0").putExtra("zuf", "0").putExtra("liudrk", "0").putExtra("lshry", "0");
        // The tabs as the people list opens them, held here so that going back destroys them as a device does.
        ActivityController<RenFangWgActivity> tabs = Robolectric.buildActivity(RenFangWgActivity.class, intent).setup();
        driver.run();
        // Selects a left-behind type on the tab, so the save has a type to send.
        click(tabView(tabs.get(), LiuShouFragment.class, R.id.renyuan3));
        ((TextView) tabView(tabs.get(), LiuShouFragment.class, R.id.liushou_xingming)).setText("王联系");
        ((TextView) tabView(tabs.get(), LiuShouFragment.class, R.id.liushou_phone)).setText("13900000007");
        ((TextView) tabView(tabs.get(), LiuShouFragment.class, R.id.liushou_shenfenzheng)).setText(REGISTERED_ID);
        // The server answers the save only once the user has gone back from the person.
        String path = "rest/qsx/xxzc/client/editLShRYXX";
        // The current handler of the save route is kept, both to answer the request and to put
        // back in finally.
        stubserver.Route save = routeOf(path);
        CountDownLatch left = new CountDownLatch(1);
        // Wraps the handler so the answer waits on the latch, which opens only after the activity
        // is destroyed.
        server.route(path, req -> {
            // Waits at most 10 seconds, so the request is still answered if the latch is never
            // counted down.
            left.await(10, TimeUnit.SECONDS);
            return save.handle(req);
        });
        try {
            press(tabView(tabs.get(), LiuShouFragment.class, R.id.baocun));
            // Going back and then pausing, stopping and destroying the activity is what a device
            // does while the save is still waiting for its answer.
            tabs.get().onBackPressed();
            tabs.pause().stop().destroy();
            // Only now is the server let answer; running the driver then delivers the reply to the
            // closed screen.
            left.countDown();
            driver.run();
        } finally {
            // Restored even if a step fails, so later tests get the plain save route.
            server.route(path, save);
        }
        // The success toast still shows and the record is stored though the screen that sent it is
        // gone.
        assertEquals("保存成功！", toast());
        assertEquals("王联系", stored("xxzc/liushou", "zhufid", id).get("jinJLXRXM").getAsString());
        server.store().delete(RESIDENTS, id);
    }

    @Test
    public void overseasResidentIsEditedAndDeleted() throws Exception {
        // Overseas records keep country, sex and document type as codes, while the list uses
        // xingm_en and the lower-case fields.
        JsonObject p = person(OVERSEAS, HOUSE_201, "xingMCH", "史密斯", "xingMEN", "John", "xingEN", "Smith",
                "xingB.code", "1", "chuShRQ", "19850505", "guoJ.code", "USA", "zhengJZhL.zzgb", "414",
                "zhengJHM", "E12345678", "lianXFSh", "13900000005", "shiFZhDGZhRY", "2",
                "xingm_en", "John Smith", "zhengjhm", "E12345678", "xingb", "男", "chushrq", "19850505");
        Activity house = openPeople("东街2号楼", "东街2号楼1单元2层201");
        Activity form = tapRow("John Smith");
        assertEquals(JingwaiActivity.class, form.getClass());
        // The form shows the codes as names: USA as 美国 and document type 414 as 普通护照.
        assertTrue(texts().containsAll(List.of("史密斯", "美国", "普通护照", "E12345678")));
        assertEquals(SideMainActivity.class, click(form.findViewById(R.id.jingwai_guoji)).getClass());
        tapItem("日本");
        assertEquals(form, resumeTop());
        clickText("保存");
        assertEquals("修改境外信息成功", toast());
        // Picking 日本 stores the country code JPN.
        assertEquals("JPN", server.store().get(OVERSEAS, p.get("id").getAsString()).get("guoJ.code").getAsString());

        // After the edit the form closes and the house screen is current again.
        assertEquals(house, resumeTop());
        assertTrue(texts().contains("Smith John")); // the form sends its first name field as xingMEN
        longPressRow("Smith John").finish(); // the press also opens the person
        clickOnDialog("确定");
        assertEquals("删除成功", toast());
        assertEquals(null, server.store().get(OVERSEAS, p.get("id").getAsString()));
        // The long press opened the person form and the test finished it, so what is current after
        // the delete is an activity of this class.
        assertEquals(XinxiCaijiActivity.class, driver.current().getClass());
    }
}
