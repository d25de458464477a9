/*
 * Adds a private enterprise through the 民营企业信息 form, then checks the stored codes, the list, the
 * reopened form and the operation log with its detail screen. Both RECORDS and RECORDS/collection
 * are cleared first, so index 0 and row 0 are the new enterprise in each place.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MYQYXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.PrivateEnterpriseActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.PrivateEnterpriseJiLuActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.PrivateEnterpriseListActivity;

import org.junit.Test;

import java.util.Arrays;

public class PrivateEnterpriseTest extends CategoryTestCase {

    private static final String RECORDS = "llls/qiyjbxx";

    @Test
    public void enterpriseIsRecordedListedAndLogged() throws Exception {
        clear(RECORDS);
        clear(RECORDS + "/collection");
        openFromHome(GRID, "信息采集");
        assertEquals(MYQYXXActivity.class, clickText("民营企业信息").getClass());
        assertEquals(PrivateEnterpriseActivity.class, clickText("新增").getClass());
        type(R.id.edit_qymc, "示范港资电子厂");
        type(R.id.edit_txdz, "示范县工业园1号");
        clickId(R.id.edit_qyxzh);
        // Enterprise nature depends on the type: opening it before a type is chosen is refused by
        // toast.
        assertEquals("请先选择企业类型", toast());
        clickId(R.id.txt_qiye_type);
        pick(0);
        clickId(R.id.edit_qyxzh);
        // Type pick(0) stores qiYLX 1 and nature pick(1) stores qiYXZh 2; the reopened form shows
        // them as 涉港澳台资 and 澳资.
        pick(1);
        type(R.id.edit_db_name, "黄法人");
        type(R.id.edit_fzrlxfs, "13800000012");
        assertEquals(MYQYXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("1", saved.get("qiYLX").getAsString());
        assertEquals("2", saved.get("qiYXZh").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("示范港资电子厂", "示范县工业园1号", "黄法人", "13800000012")));

        assertEquals(PrivateEnterpriseActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("示范港资电子厂", "涉港澳台资", "澳资", "黄法人")));
        // Closes the reopened form without saving, so the list with its 记录 button is in front.
        driver.current().finish();

        assertEquals(PrivateEnterpriseListActivity.class, clickText("记录").getClass());
        // The log row carries the action 新增 next to the enterprise name and type.
        assertTrue(texts().containsAll(Arrays.asList("示范港资电子厂", "新增", "涉港澳台资")));
        assertEquals(PrivateEnterpriseJiLuActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("示范港资电子厂", "黄法人", "13800000012")));
    }
}
