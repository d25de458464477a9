/*
 * Covers the overseas contact collection llls/tongzhrygl from the grid login. It checks adding a
 * record with a family member and a person type, and saving a stored student again. It also covers
 * opening records that lack fields, deleting and viewing through the operation log, read-only
 * reviewed records, the native place picker and the standalone family member form. Most tests seed
 * rows with the record helper and remove them at the end, through the store or through the delete
 * flow. The form validates in a fixed order, so each asserted toast names the next field the test
 * fills.
 */
package com.zalvavan.zongzhi.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressTZActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadEdit2Activity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadEditActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AddJiaShu2Activity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AddJiaShuActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AddJSBean;

import org.junit.Test;

/** Overseas contacts: the list by month, the form with its person type and family members. */
public class AbroadTest extends CollectionTestCase {

    private static final String ABROAD = "llls/tongzhrygl";
    /**
     * OTHER_ID replaces ID when a record under review already holds ID.
     */
    private static final String ID = "110101199003071233";
    private static final String OTHER_ID = "110101198501010017";
    /**
     * Stamped on every seeded record as clientStaffId, so seeded rows show in the grid user's
     * list.
     */
    private static final String GRID_STAFF = "a0000000000000000000000000000002";

    /**
     * Logs in as GRID and returns the list activity that 境外往来人员信息 opens.
     */
    private Activity openList() throws Exception {
        logIn(GRID);
        clickText("信息采集");
        return clickText("境外往来人员信息");
    }

    @Test
    public void newRecordGetsItsPersonTypeAndFamilyMember() throws Exception {
        Activity list = openList();
        assertEquals(AbroadListActivity.class, list.getClass());
        Activity form = clickText("新增");
        assertEquals(AbroadEdit2Activity.class, form.getClass());
        clickText("完成");
        // With nothing filled in, the first rule reported is that at least one family member is
        // needed.
        assertEquals("请添加家属", toast());

        Activity member = clickText("添加家庭主要成员");
        assertEquals(AddJiaShu2Activity.class, member.getClass());
        clickText("保存");
        // The member form checks the relation before its other fields.
        assertEquals("请选择关系!", toast());
        clickText("关系");
        pick(0);
        type(member, R.id.edit_js_name, "王小");
        type(member, R.id.edit_js_phone, "13800000000");
        clickText("保存");
        // Saving the member returns to the same form, which then lists the member's name.
        assertEquals(form, driver.current());
        assertTrue(texts().toString(), texts().contains("王小"));

        clickText("人员类型");
        // Person type index i stores renYLX i+1: pick(3) here saves 4, shown as 海外留学人员亲属 when
        // reopened.
        pick(3);
        type(form, R.id.edt_name, "李侨");
        clickText("性别");
        pick(0);
        clickText("出生日期");
        pick();
        clickText("民族");
        tapItem("回族");
        type(form, R.id.edt_csd, "太原");
        type(form, R.id.edt_idCard, ID);
        clickText("文化程度");
        pick(0);
        clickText("婚姻状况");
        pick(1);
        type(form, R.id.edt_jtzz, "东街1号");
        type(form, R.id.edt_dh, "13900000000");
        // A record with review status 0 and the same ID is seeded just before saving, so the save
        // is stopped by a dialog; the record is then deleted and the ID switched to OTHER_ID for
        // the second try.
        JsonObject locked = record("钱审", "0", "shenFZhH", ID);
        clickText("完成");
        assertTrue(texts().contains("系统已存在此正在审核人员信息！"));
        clickText("确认");
        server.store().delete(ABROAD, locked.get("id").getAsString());
        type(form, R.id.edt_idCard, OTHER_ID);
        clickText("完成");
        assertEquals("提交成功！", toast());
        // A successful save finishes the form.
        assertTrue(form.isFinishing());

        JsonObject saved = server.store().list(ABROAD).get(0);
        assertEquals("4", saved.get("renYLX").getAsString());
        // The store keeps the nation code as a flat property under the dotted key minZ.code; 回族 is
        // 03.
        assertEquals("03", saved.get("minZ.code").getAsString());
        // Family members are saved as text inside sheHGXStr.
        assertTrue(saved.get("sheHGXStr").getAsString().contains("王小"));

        list = resumeTop();
        tapRow("李侨");
        Activity view = driver.current();
        assertEquals(AbroadEdit2Activity.class, view.getClass());
        assertTrue(texts().toString(), texts().containsAll(java.util.List.of("李侨", "海外留学人员亲属", "回族", "已婚", "王小")));
        server.store().delete(ABROAD, saved.get("id").getAsString());
    }

    /** An overseas contact of the grid staff's list, sent by grid02 and in this review state. */
    private static JsonObject record(String name, String reviewStatus, String... fields) {
        // Defaults: person type 2, the grid staff id, the current time as creation time, the given
        // review status and a creator other than GRID.
        JsonObject r = new JsonObject();
        r.addProperty("xingM", name);
        r.addProperty("renYLX", "2");
        r.addProperty("clientStaffId", GRID_STAFF);
        r.addProperty("chuangJShJ", new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.CHINA).format(new java.util.Date()));
        r.addProperty("shenHZhT", reviewStatus);
        r.addProperty("chuangJR", "grid02");
        // fields holds name and value pairs, so its length must be even; an odd count throws at
        // fields[i + 1]. addProperty replaces an existing key, so a pair such as renYLX 3
        // overrides the default.
        for (int i = 0; i < fields.length; i += 2) r.addProperty(fields[i], fields[i + 1]);
        // Returns the stored copy from upsert, which carries the id the tests delete by.
        return server.store().upsert(ABROAD, r);
    }

    /** An overseas student kept earlier (no family members: students have none) is changed and saved again. */
    @Test
    public void savedOverseasStudentIsSavedAgain() throws Exception {
        // A student record with creator GRID and every field filled, so validation passes with
        // only the subject changed.
        JsonObject r = record("周留", "0", "renYLX", "3", "chuangJR", GRID, "guoWM", "Zhou", "xingB.code", "1",
                "chuShNY", "19980101", "jiG", "100101", "jiGMC", "示范省示范市示范县", "chuShD", "太原", "shenFZhH", ID,
                "liuXRYJDGJ.code", "JPN", "suoXZhY", "物理", "muQGDXW", "硕士", "dianH", "13800000002",
                "zhuZGTXDZ", "Tokyo 1", "guoNYX", "示范大学", "biYShJ", "20200701", "guoWJDYX", "Tokyo University",
                "ruXShJ", "20200901", "lianXRXM", "周父", "lianXRDH", "13800000003", "lianXRDZ", "东街2号");
        openList();
        tapRow("周留");
        Activity form = driver.current();
        assertEquals(AbroadEdit2Activity.class, form.getClass());
        type(form, R.id.edt_lxry_sxzy, "化学");
        Thread.sleep(1050); // a user's pause: the form drops a tap within 1 s (wall clock) of the last one
        clickText("完成");
        assertEquals("提交成功！", toast());
        assertEquals("化学", server.store().get(ABROAD, r.get("id").getAsString()).get("suoXZhY").getAsString());
        // The edited subject is saved and the untouched contact name survives the round trip.
        assertEquals("周父", server.store().get(ABROAD, r.get("id").getAsString()).get("lianXRXM").getAsString());
        server.store().delete(ABROAD, r.get("id").getAsString());
    }

    /** A relative (侨眷) kept without the relative's status opens with its other fields. */
    @Test
    public void relativeWithoutTheRelativesStatusOpens() throws Exception {
        // Person type stays at the default 2, shown as 侨眷, and guanXRSF is left out.
        JsonObject r = record("孙眷", "0", "guanXRJTZhZh", "西街3号");
        openList();
        tapRow("孙眷");
        assertEquals(AbroadEdit2Activity.class, driver.current().getClass());
        assertTrue(texts().toString(), texts().containsAll(java.util.List.of("孙眷", "侨眷", "西街3号")));
        server.store().delete(ABROAD, r.get("id").getAsString());
    }

    @Test
    public void deletedRecordShowsInTheOperationLogAndOpensForViewing() throws Exception {
        // minZ.code 01 is shown as 汉族 when the deleted record is viewed from the log.
        JsonObject r = record("赵删", "0", "minZ.code", "01", "guanXRSF", "1");
        Activity list = openList();
        assertTrue(texts().contains("侨眷"));
        longPressRow("赵删");
        clickText("确定");
        assertEquals("删除成功！", toast());
        // The record is gone from the store, yet it still appears in the log below.
        assertEquals(null, server.store().get(ABROAD, r.get("id").getAsString()));

        Activity log = clickText("记录");
        assertEquals(AbroadRecordListActivity.class, log.getClass());
        assertTrue(texts().toString(), texts().containsAll(java.util.List.of("赵删", "删除", "侨眷")));
        tapRow("赵删");
        // The log opens a different form class, AbroadEditActivity, to view the deleted record.
        assertEquals(AbroadEditActivity.class, driver.current().getClass());
        assertTrue(texts().toString(), texts().containsAll(java.util.List.of("赵删", "汉族")));
    }

    /** A deleted overseas student opens from the operation log with its contact's name, not its university. */
    @Test
    public void deletedOverseasStudentShowsItsContactInTheLog() throws Exception {
        record("吴留", "0", "renYLX", "3", "guoWJDYX", "Tokyo University", "lianXRXM", "吴父");
        openList();
        longPressRow("吴留");
        clickText("确定");
        clickText("记录");
        tapRow("吴留");
        Activity view = driver.current();
        assertEquals(AbroadEditActivity.class, view.getClass());
        // For a student, the contact field of the log view holds the contact's name, not the
        // foreign university.
        assertEquals("吴父", ((TextView) view.findViewById(R.id.edt_lxry_lxr)).getText().toString());
    }

    @Test
    public void reviewedRecordOpensReadOnlyAndCannotBeDeletedAndStudentGetsTheNativePlacePicked() throws Exception {
        // Review status 1: a long press offers no delete confirmation and a tap opens the form
        // with Mode 2.
        JsonObject locked = record("钱审", "1", "guanXRSF", "2");
        Activity list = openList();
        longPressRow("钱审");
        assertFalse(texts().contains("确定要删除此条数据吗"));
        tapRow("钱审");
        Activity form = driver.current();
        assertEquals(2, form.getIntent().getIntExtra("Mode", 0));
        form.finish();
        // Runs the queued finish so the list is in front again before 新增.
        driver.run();
        server.store().delete(ABROAD, locked.get("id").getAsString());

        form = clickText("新增");
        clickText("添加家庭主要成员");
        Activity member = driver.current();
        clickText("关系");
        pick(1);
        type(member, R.id.edit_js_name, "钱子");
        type(member, R.id.edit_js_phone, "13800000001");
        clickText("保存");
        clickText("人员类型");
        pick(0);
        clickText("完成");
        assertEquals("姓名未填写！", toast());
        clickText("人员类型");
        pick(2);
        clickText("完成");
        // pick(2) stores renYLX 3 and switches to the student rules, so the same 完成 tap now asks
        // for the Chinese name.
        assertEquals("中文名未填写！", toast());

        // An overseas student: the native place is picked level by level in the region screen.
        type(form, R.id.edt_ch_name, "周学");
        type(form, R.id.edt_second_name, "Zhou");
        clickText("性别");
        pick(0);
        clickText("出生年月");
        pick();
        clickText("完成");
        assertEquals("籍贯未选择！", toast());
        Activity regions = click(form.findViewById(R.id.edt_lxry_jg));
        assertEquals(AddressTZActivity.class, regions.getClass());
        clickText("确定");
        // Confirming the region screen with nothing chosen is refused.
        assertEquals("请选择籍贯", toast());
        tapRow("示范省");
        tapRow("示范市");
        tapRow("示范县");
        // After the three levels are chosen, 确定 returns to the form; the joined name is shown and
        // jiG is later stored as 100101.
        assertEquals(form, clickText("确定"));
        assertEquals("示范省示范市示范县", ((TextView) form.findViewById(R.id.edt_lxry_jg)).getText().toString());
        // fields and values are parallel arrays of 11 entries each: fields[i] gets values[i], so
        // they must grow together.
        int[] fields = {R.id.edt_sfz, R.id.edt_lxry_csd, R.id.edt_lxry_sxzy, R.id.edt_lxry_xw, R.id.edt_lxry_sjh,
                R.id.edt_lxry_txdz, R.id.edt_lxry_byyx, R.id.edt_second_school, R.id.edt_lxry_lxr,
                R.id.edt_lxry_lxr_phone, R.id.edt_lxry_lxr_dz};
        String[] values = {ID, "太原", "物理", "硕士", "13800000002", "Tokyo 1", "示范大学", "Tokyo University", "周父",
                "13800000003", "东街2号"};
        for (int i = 0; i < fields.length; i++) type(form, fields[i], values[i]);
        for (String picker : new String[]{"留学所在国家和城市", "毕业时间", "入校时间"}) {
            clickText(picker);
            // pick() with no argument accepts each picker's default.
            pick();
        }
        clickText("完成");
        assertEquals("提交成功！", toast());
        JsonObject saved = server.store().list(ABROAD).get(0);
        assertEquals("3", saved.get("renYLX").getAsString());
        assertEquals("100101", saved.get("jiG").getAsString());
        server.store().delete(ABROAD, saved.get("id").getAsString());
    }

    @Test
    public void familyMemberFormKeepsItsCodesAndRequiresTheAge() throws Exception {
        Activity home = logIn(GRID);
        AddJSBean member = new AddJSBean();
        member.setXingM("孙父");
        AddJSBean.YuBRGXBean gx = new AddJSBean.YuBRGXBean();
        gx.setCode("3");
        gx.setYubrgx("父母");
        member.setYuBRGX(gx);
        AddJSBean.WenHChDBean xl = new AddJSBean.WenHChDBean();
        xl.setCode("21");
        xl.setWenhchd("大学本科");
        member.setWenHChD(xl);
        member.setGongZDWZhW("东街小学");
        member.setLianXFSh("13600000000");
        // The member form is started directly with a filled bean in the data extra, so it opens
        // with the relation, education and workplace already filled.
        Intent intent = new Intent(home, AddJiaShuActivity.class).putExtra("data", member);
        Activity form = driver.start(intent);
        assertTrue(texts().toString(), texts().containsAll(java.util.List.of("孙父", "父母", "大学本科", "东街小学")));

        clickText("保存");
        // Age is the one required field the bean leaves empty.
        assertEquals("请输入年龄!", toast());
        type(form, R.id.edit_js_nl, "60");
        clickText("学历");
        // Education pick(1) replaces code 21 with 61, named 高中, while the relation keeps code 3.
        pick(1);
        clickText("保存");
        assertTrue(form.isFinishing());
        // The form ends with result code 105 and returns the bean under data, with the age as the
        // typed string 60.
        assertEquals(105, org.robolectric.Shadows.shadowOf(form).getResultCode());
        AddJSBean back = (AddJSBean) org.robolectric.Shadows.shadowOf(form).getResultIntent().getSerializableExtra("data");
        assertEquals("3", back.getYuBRGX().getCode());
        assertEquals("61", back.getWenHChD().getCode());
        assertEquals("高中", back.getWenHChD().getWenhchd());
        assertEquals("60", back.getNianL());
    }
}
