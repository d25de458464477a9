package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YHXCActivity;

import org.junit.Test;

/** The task progress rows of a type, from the server, each opening its screen by rwid. */
public class TaskRowsTest extends PatrolTestCase {

    @Test
    public void rowsShowProgressAndOpenTheirScreens() throws Exception {
        Activity home = logIn(GRID);
        at(39.9100, 116.3970);
        showTasks(home, "1");
        assertTrue(texts().toString(), texts().containsAll(java.util.Arrays.asList(
                "每日签到", "每月完成情况", "0/22", "定点巡逻", "每日完成情况", "0/3", "隐患巡查", "每周完成情况")));

        Activity screen = clickText("定点巡逻");
        assertEquals(LocationPunchActivity.class, screen.getClass());
        screen.finish();

        screen = clickText("隐患巡查");
        assertEquals(YHXCActivity.class, screen.getClass());
        assertEquals(0, ((YHXCActivity) screen).mode);
    }
}
