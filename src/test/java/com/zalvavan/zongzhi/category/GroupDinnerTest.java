package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.JTJCXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NoActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti.JiTiJuCanActivity;

import org.junit.Test;

import java.util.Arrays;

public class GroupDinnerTest extends CategoryTestCase {

    @Test
    public void dinnerIsDeclaredWithItsRulesListedAndOpened() throws Exception {
        assertEquals(NoActivity.class, openFromHome(GRID, "疫情防控").getClass());
        assertEquals(JTJCXXActivity.class, clickText("集体聚餐申报").getClass());
        assertEquals(JiTiJuCanActivity.class, clickText("新增").getClass());
        type(R.id.tv_address, "东街社区");
        type(R.id.edit_name, "钱举办");
        type(R.id.edit_phone, "12345");
        clickText("完成");
        assertEquals("举办人联系方式不正确！", toast());
        type(R.id.edit_phone, "13800000009");
        type(R.id.tv_jucan_address, "村委会大院");
        clickId(R.id.tv_jucan_shijian);
        pick();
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
}
