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
        assertEquals("1", saved.getAsJsonObject("renYLX").get("id").getAsString());
        assertEquals("2024-05-06", saved.get("zhuMShJ").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("赵养老", "11010519491231002X")));

        assertEquals(YLDetailsActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("赵养老", "女", "新参保", "2024-05-06")));
        driver.current().finish();

        longPressRow(0);
        clickText("确定");
        assertTrue(records("chengxjmshhylbxxshdyryn").isEmpty());
    }
}
