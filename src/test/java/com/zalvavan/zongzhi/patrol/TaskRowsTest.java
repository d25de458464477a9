/*
 * Checks the task centre tabs and the screen each row opens. It seeds records for the logged-in
 * staff id ME and others into the server store, then reopens the 工作任务 tab. Each row's progress
 * must count only ME's records in its period: this week's submitted weekly record, this month's
 * propaganda records and this month's special-task records.
 */
package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YHXCActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The task centre: a tab per task type, its rows with progress from the staff's stored records, each opening its screen by rwid. */
public class TaskRowsTest extends PatrolTestCase {

    private static final String ME = "a0000000000000000000000000000002";

    /**
     * Stores a record with a staff field and a time field. The staff field is a nested object or a
     * plain string, depending on the value's type. The method returns what upsert gives back, so
     * the caller can change that object and upsert it again.
     */
    private static JsonObject record(String collection, String staffKey, Object staff, String timeKey, String time) {
        JsonObject r = new JsonObject();
        if (staff instanceof JsonObject) r.add(staffKey, (JsonObject) staff);
        else r.addProperty(staffKey, (String) staff);
        r.addProperty(timeKey, time);
        return server.store().upsert(collection, r);
    }

    private static JsonObject id(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    @Test
    public void taskCentreShowsTheTypesRowsWithTheirProgressAndOpensTheirScreens() throws Exception {
        logIn(GRID);
        RecyclerView tasks = showTasks("日常任务");
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("日常任务", "工作任务",
                "每日签到", "每月完成情况", "0/22", "定点巡逻", "每日完成情况", "0/3", "隐患巡查", "每周完成情况")));
        Activity screen = click(task(tasks, "定点巡逻"));
        assertEquals(LocationPunchActivity.class, screen.getClass());
        screen.finish();
        screen = click(task(tasks, "隐患巡查"));
        assertEquals(YHXCActivity.class, screen.getClass());
        assertEquals(0, ((YHXCActivity) screen).mode);
        screen.finish();

        tasks = showTasks("工作任务");
        // The special-task row's progress shows - after the slash instead of a target.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("工作周报", "0/1", "政策宣传", "0/4", "专项任务", "0/-")));
        // Pairs each work-task row with the simple class name of the screen it must open.
        String[][] rows = {{"工作周报", "WeeklyRecordListActivity"}, {"政策宣传", "PropagandaRecordListActivity"},
                {"专项任务", "TemporaryMissionActivity"}};
        for (String[] row : rows) {
            screen = click(task(tasks, row[0]));
            assertEquals(row[0], row[1], screen.getClass().getSimpleName());
            screen.finish();
        }

        // grid01's records as the server keeps them: this week's weekly record, still a draft; a
        // propaganda record this month (and another staff member's); a special-task record this
        // month (and one of last month). Each time the tab is shown again, the rows count them.
        Calendar monday = Calendar.getInstance();
        // Steps back to this week's Monday. (DAY_OF_WEEK + 5) % 7 is 0 on a Monday (2), 2 on a
        // Wednesday (4) and 6 on a Sunday (1).
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        JsonObject weekly = record("qsx/gongzzhb", "shangBRID", ME, "shangBShJ",
                new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(monday.getTime()));
        // Setting weiTJ to "1" keeps the weekly record a draft, which the weekly row does not
        // count.
        weekly.addProperty("weiTJ", "1");
        server.store().upsert("qsx/gongzzhb", weekly);
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        record("zhengcxc", "wangGY", id(ME), "chuangJShJ", now);
        // This record belongs to another staff member, so the propaganda row must not count it.
        record("zhengcxc", "wangGY", id("a0000000000000000000000000000001"), "chuangJShJ", now);
        record("lsrw/jl", "clientStaffId", ME, "chuangJShJ", now);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 minus one day is the last day of the previous month; appending 120000 makes it
        // noon that day, outside this month.
        lastMonth.add(Calendar.DAY_OF_MONTH, -1);
        record("lsrw/jl", "clientStaffId", ME, "chuangJShJ", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(lastMonth.getTime()) + "120000");
        // Going to 首页 and back reloads the tab, so the rows count the new records.
        clickText("首页");
        showTasks("工作任务");
        // The rows read 0/1 for the draft weekly record, 1/4 for ME's one propaganda record and
        // 1/- for this month's one special task.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("0/1", "1/4", "1/-")));

        // Setting weiTJ to "0" submits the weekly record, so the weekly row now counts it.
        weekly.addProperty("weiTJ", "0");
        server.store().upsert("qsx/gongzzhb", weekly);
        clickText("首页");
        showTasks("工作任务");
        assertTrue(texts().toString(), texts().contains("1/1"));
    }
}
