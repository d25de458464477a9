/*
 * Drives the cult-member record screens end to end against the server collection
 * bmxx/zhdxx/xiejry: a record is added, validated, edited, listed by quarter and deleted through
 * the list and its detail form. Each test starts from an empty collection, opens the list through
 * the grid member's task centre, and checks both the toasts and the stored JSON fields. Each
 * submit shows one toast, so the form's fields are filled in the order those toasts ask for them.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao.CultDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao.CultListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

public class CultMemberTest extends CategoryTestCase {

    /**
     * Collection the form writes to and the list reads from; tests share the server, so it is
     * emptied before each one.
     */
    private static final String RECORDS = "bmxx/zhdxx/xiejry";

    /**
     * Runs before each test so that get(0) and the list's "1条" count see only the record the test
     * itself makes.
     */
    @Before
    public void noRecords() {
        clear(RECORDS);
    }

    private void openList() throws Exception {
        // Only its row of the task centre opens it for a grid member.
        assertEquals(CultListActivity.class, openTask("邪教人员信息").getClass());
    }

    @Test
    public void memberIsRecordedListedEditedAndDeleted() throws Exception {
        openList();
        // The form instance is kept so later steps can check that the region picker hands back
        // this same screen.
        Activity form = clickText("新增");
        assertEquals(CultDetailsActivity.class, form.getClass());
        // Submitting the empty form shows that validation runs before anything is sent; the name
        // is the first field it asks for.
        clickText("完成");
        assertEquals("姓名未填写！", toast());
        type(R.id.edit_name, "钱某某");
        clickText("性别");
        pick(0);
        type(R.id.edit_sfz, "110105194912310021");
        // This ID number differs from the accepted one below only in its last character, the check
        // digit, so the form refuses it.
        clickText("完成");
        assertEquals("请输入正确的身份证号码！", toast());
        type(R.id.edit_sfz, "11010519491231002X");
        clickText("完成");
        assertEquals("户籍地未选择！", toast());
        // The household register comes back from the region picker.
        assertEquals(AddressChooseActivity.class, clickText("户籍地").getClass());
        // The region picker is walked province, city, county; its 确定 closes it and brings the same
        // form back on top.
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        assertEquals(form, clickText("确定"));
        clickText("政治面貌");
        pick(1);
        clickText("文化程度");
        pick(0);
        type(R.id.edit_xjtzz, "东街5号");
        type(R.id.edit_zw, "务农");
        clickText("邪教种类");
        pick(1);
        clickText("打击情况");
        pick(1);
        clickText("加入时间");
        pick(2015, 6, 1);
        // Submitting finishes the form, so the list under it is the top screen again.
        assertEquals(CultListActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        // Choices are stored as codes, not labels: sex wheel index 0 is stored as "1", and the
        // join date wheels 2015, 6, 1 as "20150601", which the list shows as "2015-06-01".
        assertEquals("1", saved.get("xingb").getAsString());
        assertEquals("100101", saved.get("hujd").getAsString());
        assertEquals("13", saved.get("zhengzhmm").getAsString());
        assertEquals("21", saved.get("wenhchd").getAsString());
        assertEquals("2", saved.get("xieJZhL").getAsString());
        assertEquals("2", saved.get("daJLX").getAsString());
        assertEquals("20150601", saved.get("jiaRShJ").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("钱某某", "11010519491231002X", "东街5号", "2015-06-01", "1条")));

        // Opened for edit: the fields as saved, the ID number locked; the change lands on the same record.
        form = tapRow(0);
        assertEquals(CultDetailsActivity.class, form.getClass());
        assertTrue(texts().containsAll(Arrays.asList("钱某某", "男", "示范省示范市示范县", "群众", "大学本科", "全能神", "行政处罚", "2015-06-01")));
        assertFalse(form.findViewById(R.id.edit_sfz).isEnabled());
        type(R.id.edit_zw, "个体经营");
        clickTextAndReturn("完成");
        // Still one record after the edit, so the save replaced the record rather than adding a
        // second.
        assertEquals(1, records(RECORDS).size());
        assertEquals("个体经营", records(RECORDS).get(0).get("zhiY").getAsString());

        // A long press on an unchecked row asks to delete; 确定 confirms it and the server
        // collection is emptied.
        longPressRow(0);
        clickText("确定");
        assertEquals("删除成功！", toast());
        assertTrue(records(RECORDS).isEmpty());
    }

    /** A member recorded without the cult type and the crackdown (neither is required) is kept without their codes. */
    @Test
    public void memberWithoutTypeOrCrackdownIsKeptWithoutTheirCodes() throws Exception {
        openList();
        Activity form = clickText("新增");
        type(R.id.edit_name, "孙某某");
        clickText("性别");
        pick(0);
        type(R.id.edit_sfz, "11010519491231002X");
        clickText("户籍地");
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        assertEquals(form, clickText("确定"));
        clickText("政治面貌");
        pick(1);
        clickText("文化程度");
        pick(0);
        type(R.id.edit_xjtzz, "东街5号");
        type(R.id.edit_zw, "务农");
        assertEquals(CultListActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        // has() is used because the unset pickers leave no key in the record; the JSON text goes
        // into the failure message.
        assertFalse(saved.toString(), saved.has("xieJZhL"));
        assertFalse(saved.toString(), saved.has("daJLX"));
    }

    @Test
    public void otherQuartersArePickedAndCheckedRecordsAreReadOnly() throws Exception {
        // The seeded record is dated last year, so the list's first period shows no data until
        // that year's quarter is picked.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        JsonObject checked = new JsonObject();
        checked.addProperty("xingm", "李某某");
        checked.addProperty("xingb", "2");
        checked.addProperty("shenfzhh", "11010519491231002X");
        checked.addProperty("xianzhzh", "西街9号");
        checked.addProperty("jiaRShJ", "20100101");
        // Creation time 0815 of last year falls in the third quarter, the one picked below.
        checked.addProperty("chuangJShJ", lastYear + "0815093000");
        // shenHZhT "1" marks the record checked, which the second half of this test finds
        // read-only.
        checked.addProperty("shenHZhT", "1");
        server.store().upsert(RECORDS, checked);
        openList();
        assertTrue(texts().contains("暂无数据"));
        clickId(R.id.btn_ll);
        // The quarter wheel is zero-based here: index 2 shows as 第三季度.
        pick(lastYear, 2); // 第三季度
        assertTrue(texts().containsAll(Arrays.asList(lastYear + "年第三季度", "李某某", "西街9号", "1条")));

        // A checked record takes no long press and opens for view only.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Shown dialogs are counted before and after, proving the long press opened no delete
        // prompt.
        longPressRow(0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(CultDetailsActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("李某某", "女", "西街9号")));
        // View-only mode offers no 完成 button to submit with.
        assertFalse(texts().contains("完成"));
    }
}
