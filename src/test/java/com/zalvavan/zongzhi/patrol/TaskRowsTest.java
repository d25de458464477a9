package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YHXCActivity;

import org.junit.Test;

/** The task progress rows of a type, from the server, each opening its screen by rwid. */
public class TaskRowsTest extends PatrolTestCase {

    /** The task row with this name (the home screen below shows some of the same words). */
    private static android.view.View task(Activity host, String name) {
        android.support.v7.widget.RecyclerView list = ((android.support.v4.app.FragmentActivity) host)
                .getSupportFragmentManager().findFragmentById(android.R.id.content).getView()
                .findViewById(com.zalvavan.zongzhi.R.id.rv_mission_list);
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                android.widget.TextView title = row.findViewById(com.zalvavan.zongzhi.R.id.tv_mission_name);
                if (title != null && name.contentEquals(title.getText())) return row;
            }
            // Further down: scrolled into view as the user does.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        throw new AssertionError("no task row " + name);
    }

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
        screen.finish();

        // The rows of the other parts' screens.
        String[][] rows = {{"工作周报", "WeeklyRecordListActivity"}, {"政策宣传", "PropagandaRecordListActivity"},
                {"专项任务", "TemporaryMissionActivity"}};
        for (String[] row : rows) {
            driver.run();
            screen = click(task(home, row[0]));
            assertEquals(row[0], row[1], screen.getClass().getSimpleName());
            screen.finish();
        }
    }
}
