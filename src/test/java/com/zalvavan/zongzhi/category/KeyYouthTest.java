/*
 * Covers the key youth record form, opened from the task centre row and kept in the stub store
 * under zhzl/zdqsn, which is emptied before each test. Tests fill the person, pick the hometown
 * through the region picker, fill the guardian and helper fields, and choose a person type, which
 * reveals that type's own section. Saving returns to the list, and reopening restores the fields.
 * One test checks the order of the required-field toasts and that nothing is stored while the form
 * is refused. Another shows that a record holding behaviour names absent from the choices can
 * still be reopened and saved.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZDQSNXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.TeensActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class KeyYouthTest extends CategoryTestCase {

    private static final String RECORDS = "zhzl/zdqsn";

    @Before
    public void noRecords() {
        clear(RECORDS);
    }

    /** Logs in and opens a new record (the list is opened by its row of the task centre only). */
    private Activity newRecord() throws Exception {
        assertEquals(ZDQSNXXActivity.class, openTask("重点青少年信息").getClass());
        Activity form = clickText("新增");
        assertEquals(TeensActivity.class, form.getClass());
        return form;
    }

    /**
     * Province, city and county are chosen in that order and confirmed; the form then shows them
     * joined as 示范省示范市示范县.
     */
    private void pickHometown() throws Exception {
        assertEquals(AddressChooseActivity.class, clickText("籍贯").getClass());
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        clickText("确定");
    }

    @Test
    public void wanderingYouthIsRecordedWithHometownListedAndReopened() throws Exception {
        Activity form = newRecord();
        type(R.id.edit_name, "吴少年");
        clickText("出生日期");
        pick(2008, 5, 20);
        clickText("性别");
        // The choice made with pick(1) is saved as xingb 2 and shows as 女 on reopening.
        pick(1);
        type(R.id.edit_sfz, "110105200805200026");
        pickHometown();
        assertEquals(form, driver.current());
        assertEquals("示范省示范市示范县", ((android.widget.TextView) form.findViewById(R.id.tv_jg)).getText().toString());
        type(R.id.edit_hjxz, "东街7号");
        type(R.id.edit_jhrxm, "吴监护");
        type(R.id.edit_jhrsfzh, "110105198001010032");
        type(R.id.edit_jhrlxfs, "13800000021");
        type(R.id.edit_bfrxm, "郑帮扶");
        type(R.id.edit_bfrlxfs, "13800000022");
        clickText("人员类型");
        pick(2); // 流浪青少年: its own section and fields
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_teens_sub2).getVisibility());
        clickText("完成");
        // Once the wandering type is chosen, its section's fields are required, and the first one
        // missing is 流出地.
        assertEquals("流出地未填写！", toast());
        type(R.id.edit_lcd, "示范市");
        clickText("流出时间");
        pick(2023, 3, 1);
        type(R.id.edit_lrd, "示范县");
        clickText("流入时间");
        pick(2023, 4, 1);
        type(R.id.edit_llqtyy, "离家出走");
        assertEquals(ZDQSNXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        // The type is stored under the dotted key qingShNLX.code as 03, and the hometown's region
        // under jiGuan.climecode as 100101.
        assertEquals("03", saved.get("qingShNLX.code").getAsString());
        assertEquals("100101", saved.get("jiGuan.climecode").getAsString());
        assertEquals("2", saved.get("xingb").getAsString());
        assertEquals("20230301", saved.get("liuChShJ").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("吴少年", "示范省示范市示范县", "吴监护", "流浪青少年", "1条")));

        form = tapRow(0);
        assertEquals(TeensActivity.class, form.getClass());
        assertTrue(texts().containsAll(Arrays.asList("吴少年", "2008-05-20", "女", "示范省示范市示范县", "流浪青少年", "离家出走", "2023-03-01")));
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_teens_sub2).getVisibility());
        // On reopening, the ID number field is disabled while the wandering section stays visible.
        assertFalse(form.findViewById(R.id.edit_sfz).isEnabled());
    }

    @Test
    public void aYouthWhoseBehavioursAreNoLongerListedIsSavedAgain() throws Exception {
        newRecord();
        type(R.id.edit_name, "卫少年");
        clickText("出生日期");
        pick(2008, 5, 20);
        clickText("性别");
        pick(1);
        type(R.id.edit_sfz, "110105200805200026");
        pickHometown();
        type(R.id.edit_hjxz, "南街3号");
        type(R.id.edit_jhrxm, "卫监护");
        type(R.id.edit_jhrsfzh, "110105198001010032");
        type(R.id.edit_jhrlxfs, "13800000041");
        type(R.id.edit_bfrxm, "孙帮扶");
        type(R.id.edit_bfrlxfs, "13800000042");
        clickText("人员类型");
        pick(1); // 不良行为的或严重不良行为的青少年
        type(R.id.edit_byxx, "示范中学");
        assertEquals(ZDQSNXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        // The record holds behaviours by names the dictionary no longer lists.
        JsonObject saved = records(RECORDS).get(0);
        // buLQK is overwritten in the store after the save, so the reopened form meets values that
        // are not among its choices.
        saved.addProperty("buLQK", "早恋,厌学");
        server.store().upsert(RECORDS, saved);

        assertEquals(TeensActivity.class, tapRow(0).getClass());
        assertTrue(texts().contains("早恋,厌学"));
        type(R.id.edit_bfrlxfs, "13800000043");
        assertEquals(ZDQSNXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        // Saving again updates the same record rather than adding one, and keeps the new helper
        // phone.
        assertEquals(1, records(RECORDS).size());
        assertEquals("13800000043", records(RECORDS).get(0).get("bangFRYLXFSh").getAsString());
    }

    @Test
    public void requiredFieldsAreAskedForInOrder() throws Exception {
        Activity form = newRecord();
        clickText("完成");
        assertEquals("姓名未填写！", toast());
        type(R.id.edit_name, "冯少年");
        clickText("出生日期");
        pick(2009, 1, 2);
        clickText("性别");
        pick(0);
        type(R.id.edit_sfz, "110105200805200027");
        clickText("完成");
        // An ID number ending in 7 instead of 6 is refused, and the corrected number then passes.
        assertEquals("请输入正确的身份证号！", toast());
        type(R.id.edit_sfz, "110105200805200026");
        clickText("完成");
        assertEquals("籍贯未选择！", toast());
        pickHometown();
        type(R.id.edit_hjxz, "西街1号");
        type(R.id.edit_jhrxm, "冯监护");
        type(R.id.edit_jhrsfzh, "110105198001010033");
        clickText("完成");
        assertEquals("请输入正确的监护人身份证号！", toast());
        type(R.id.edit_jhrsfzh, "110105198001010016");
        type(R.id.edit_jhrlxfs, "13800000031");
        type(R.id.edit_bfrxm, "钱帮扶");
        type(R.id.edit_bfrlxfs, "13800000032");
        clickText("完成");
        assertEquals("人员类型未选择！", toast());
        // An idle youth needs the school and the wishes of that section.
        clickText("人员类型");
        // pick(0) shows section 4 and hides section 2, and section 4's fields become required.
        pick(0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_teens_sub4).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.layout_teens_sub2).getVisibility());
        clickText("完成");
        assertEquals("毕业肄业学校未填写！", toast());
        type(R.id.edit_byyyxx, "示范中学");
        clickText("完成");
        assertEquals("目前状况未选择！", toast());
        // Every 完成 in this test was refused, so nothing reached the store.
        assertTrue(records(RECORDS).isEmpty());
    }
}
