package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.JSXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_BirthActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class FamilyPlanningTest extends CategoryTestCase {

    private static final String RECORDS = "qsx/jhsy";

    @Before
    public void noRecords() {
        clear(RECORDS);
    }

    private void openList() throws Exception {
        openFromHome(GRID, "信息采集");
        assertEquals(JSXXActivity.class, clickText("计生信息").getClass());
    }

    @Test
    public void deathIsRecordedWithItsRewardListedAndReopened() throws Exception {
        openList();
        clickId(R.id.btn_add);
        assertEquals(JS_DeathActivity.class, clickInDialog(R.id.ll_death).getClass());
        type(R.id.edit_death_name, "周逝者");
        type(R.id.edit_death_sfz, "11010519491231002X");
        clickId(R.id.btn_death_time);
        pick(2024, 2, 3);
        clickId(R.id.btn_isjiangli);
        clickText("是");
        clickText("完成");
        assertEquals("计生奖励类型未选择！", toast());
        clickId(R.id.btn_jiangliType);
        clickText("国家奖扶");
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("2", saved.get("tianBLXcode").getAsString());
        assertEquals("2", saved.get("jiangLLXcode").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("周逝者", "11010519491231002X", "死亡时间", "2024-02-03")));

        assertEquals(JS_DeathActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("周逝者", "2024-02-03", "是", "国家奖扶", "完成")));
    }

    @Test
    public void checkedMarriageOpensReadOnly() throws Exception {
        JsonObject checked = new JsonObject();
        checked.addProperty("tianBLXcode", "3");
        checked.addProperty("yunFXM", "吴新娘");
        checked.addProperty("peiOXM", "郑新郎");
        checked.addProperty("jieHShJ", "20240101");
        JsonObject type = new JsonObject();
        type.addProperty("mingCh", "初婚");
        checked.add("tianBLX", type);
        JsonObject marriage = new JsonObject();
        marriage.addProperty("code", "21");
        marriage.addProperty("hunyzhk", "有效初婚");
        checked.add("hunYZhK", marriage);
        checked.addProperty("chuangJShJ", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        checked.addProperty("shenHZhT", "1");
        server.store().upsert(RECORDS, checked);
        openList();
        Activity form = tapRow(0);
        assertEquals(JS_FirstMarriageActivity.class, form.getClass());
        assertTrue(texts().containsAll(Arrays.asList("吴新娘", "郑新郎", "2024-01-01", "有效初婚")));
        assertFalse(texts().contains("完成"));
        // The marriage date (kept under its numeric id) takes no click: no picker opens.
        View marriageDate = form.findViewById(2131296441);
        assertEquals(R.id.btn_hunyin_time, marriageDate.getId());
        assertFalse(marriageDate.isEnabled());
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(marriageDate);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** A birth takes the two ID numbers (their birthdays filled from them, never the same) and the child's part. */
    @Test
    public void birthIsRecordedWithDistinctIdNumbers() throws Exception {
        openList();
        clickId(R.id.btn_add);
        Activity form = clickInDialog(R.id.ll_brith);
        assertEquals(JS_BirthActivity.class, form.getClass());
        type(R.id.edit_yuyou_name, "孙育妇");
        type(R.id.edit_sfz, "110105199001050020");
        assertTrue(texts().contains("1990-01-05"));
        type(R.id.edit_peiou_sfz, "110105199001050020");
        assertEquals("配偶身份证与育妇的身份证不能相同!", toast());
        assertEquals("", ((android.widget.TextView) form.findViewById(R.id.edit_peiou_sfz)).getText().toString());
        type(R.id.edit_phone, "13800000001");
        type(R.id.edit_peiou_name, "钱配偶");
        type(R.id.edit_peiou_phone, "13800000002");
        type(R.id.edit_peiou_sfz, "110105198808080015");
        type(R.id.edit_zinvshu_nan, "0");
        type(R.id.edit_zinvshu_nv, "1");
        clickText("完成");
        assertEquals("生育和抱养情况-出生时间未选择！", toast());
        clickId(R.id.btn_syby_brithday);
        pick(2024, 3, 4);
        type(R.id.edit_syby_name, "孙小女");
        type(R.id.edit_syby_haici, "1");
        clickId(R.id.btn_syby_sex);
        clickText("女");
        clickId(R.id.btn_syby_neiwai);
        clickText("是");
        clickId(R.id.btn_syby_isbaoyang);
        clickText("否");
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("1", saved.get("tianBLXcode").getAsString());
        assertEquals("110105198808080015", saved.get("peiOShFZhH").getAsString());
        assertTrue(texts().contains("孙育妇"));
    }
}
