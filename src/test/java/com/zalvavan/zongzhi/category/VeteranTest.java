/*
 * Adds a veteran through the 退役军人信息 task and checks the phone format and placement method rules.
 * It then checks the stored record, the list, the reopened form and deletion by long press.
 * RECORDS is cleared first, so record 0 and row 0 are the new entry.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TYJRXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.SoldierActivity;

import org.junit.Test;

import java.util.Arrays;

public class VeteranTest extends CategoryTestCase {

    private static final String RECORDS = "zhzl/syrk/tuiyshb";

    @Test
    public void veteranIsRecordedListedReopenedAndDeleted() throws Exception {
        clear(RECORDS);
        assertEquals(TYJRXXActivity.class, openTask("退役军人信息").getClass());
        assertEquals(SoldierActivity.class, clickText("新增").getClass());
        type(R.id.edt_soldier_name, "陈退役");
        clickId(R.id.tv_soldier_sex);
        pick(0);
        type(R.id.edt_soldier_sfz, "11010519491231002X");
        // A three-digit phone is refused at save, before the later fields are checked.
        type(R.id.edt_soldier_phone, "138");
        clickText("完成");
        assertEquals("联系电话格式不正确", toast());
        type(R.id.edt_soldier_phone, "13800000011");
        type(R.id.edt_soldier_address, "东街12号");
        clickId(R.id.tv_soldier_tysj);
        pick(2010, 12, 1);
        clickText("完成");
        assertEquals("请选择安置方式", toast());
        clickId(R.id.tv_soldier_azfs);
        // Placement method pick(1) stores code 2 in tuiYAZhFSh and is listed as 安排工作.
        pick(1);
        clickId(R.id.tv_soldier_azrq);
        pick(2011, 3, 1);
        assertEquals(TYJRXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("2", saved.getAsJsonObject("tuiYAZhFSh").get("code").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("陈退役", "东街12号", "安排工作", "2011-03-01")));

        assertEquals(SoldierActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("陈退役", "男", "13800000011", "2010-12-01", "安排工作")));
        // Leaves the reopened form so the long press reaches the list.
        back();
        longPressRow(0);
        clickText("确定");
        assertTrue(records(RECORDS).isEmpty());
    }
}
