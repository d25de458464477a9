/*
 * Drives the daily sign-in through the task centre's 每日签到 row and checks both the screens and the
 * qianDGL records the test server keeps. A sign needs a location fix from at(). The first test
 * signs, launches the app again to see the day shown as signed, and then steps the attendance
 * month screen back and forward. The other tests cover three cases: a tap with no fix, which
 * writes nothing and leaves the sign dialog up; the week strip built from an earlier stored sign;
 * and a holiday record that disables the button.
 */
package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.AttendanceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Daily sign-in from the task centre's row 每日签到: sign with a fix, signed after a restart, refused without a fix, none on a holiday; my attendance. */
public class DailySignInTest extends PatrolTestCase {

    /**
     * Counts the requests the test server got for exactly this path. Comparing the count before
     * and after a tap shows whether that tap sent the request.
     */
    private static int served(String path) {
        int n = 0;
        for (String p : server.served()) {
            if (p.equals(path)) n++;
        }
        return n;
    }

    /**
     * Reads a TextView inside a list cell or dialog row. Passing an Activity still resolves to the
     * inherited text(Activity, int).
     */
    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    @Test
    public void signWithAFixThenSignedAfterARestartAndTheMonthsAttendance() throws Exception {
        logIn(GRID);
        at(39.9100, 116.3970);
        RecyclerView tasks = showTasks("日常任务");
        // The sign row's progress must move from 0/22 to 1/22 once the sign below is stored.
        assertTrue(texts().contains("0/22"));

        click(task(tasks, "每日签到"));
        assertTrue(texts().toString(), texts().contains("本月已签到0天") && texts().contains("点我签到"));
        // The first "0" among the visible texts is the points figure, so the text one place before
        // it must be its 本月积分 label.
        assertEquals("本月积分", texts().get(texts().indexOf("0") - 1));
        // The app ignores a guarded tap within 1 s of the last one on the wall clock, so without
        // this wait the sign tap would be dropped.
        pauseBetweenTaps();
        clickText("点我签到");
        List<JsonObject> signs = server.store().list("qianDGL");
        assertEquals(1, signs.size());
        // The stored sign carries today's date in yyyyMMdd form, built from the same clock the app
        // reads.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()), signs.get(0).get("qianDRQ").getAsString());
        // at(39.9100, ...) sends String.valueOf(39.91), so the stored latitude reads "39.91".
        assertEquals("39.91", signs.get(0).get("lat").getAsString());
        Dialog success = ShadowDialog.getLatestDialog();
        // The result dialog is told apart by the resource its background drawable was made from.
        assertEquals(R.mipmap.icon_sign_success, shadowOf(success.findViewById(R.id.img_sign_bg).getBackground()).getCreatedFromResId());
        clickText("关闭");
        assertFalse(success.isShowing());
        assertTrue(texts().contains("1/22"));

        // After a restart (the stored login logs in again) the day shows as signed.
        driver = new stubserver.AppDriver();
        // launch returns the first screen, which is kept to reach the 我的 tab's attendance entry
        // below.
        Activity home = driver.launch();
        tasks = showTasks("日常任务");
        assertTrue(texts().contains("1/22"));
        int asked = served("rest/qianDGL/qianDQK");
        pauseBetweenTaps();
        click(task(tasks, "每日签到"));
        // Equal counts mean the tap on an already signed day did not request rest/qianDGL/qianDQK
        // again.
        assertEquals("already signed: no new sign dialog", asked, served("rest/qianDGL/qianDQK"));
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals(R.mipmap.icon_signed_bg, shadowOf(signed.findViewById(R.id.img_sign_bg).getBackground()).getCreatedFromResId());
        clickText("关闭");
        assertFalse(signed.isShowing());

        // My attendance, from the user menu of the 我的 tab.
        clickText("我的");
        Activity month = click(home.findViewById(R.id.mine_attendance));
        assertEquals(AttendanceActivity.class, month.getClass());
        assertEquals("本月已签到1天", text(month, R.id.tv_attendance_count));
        // The screen opens on the current month, so there is no later month to move to.
        assertFalse("no month after the current one", month.findViewById(R.id.iv_attendance_next).isEnabled());
        clickText("上月");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Calendar.add rolls the year when needed, so from January the expected heading is
        // December of the year before.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(last.getTime()), text(month, R.id.tv_attendance_month));
        // The only stored sign is today's, so the previous month counts none.
        assertEquals("本月已签到0天", text(month, R.id.tv_attendance_count));
        assertTrue(month.findViewById(R.id.iv_attendance_next).isEnabled());
        clickText("下月");
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date()), text(month, R.id.tv_attendance_month));
        assertEquals("本月已签到1天", text(month, R.id.tv_attendance_count));
        assertFalse(month.findViewById(R.id.iv_attendance_next).isEnabled());
    }

    @Test
    public void aSignWithoutAFixLeavesTheSignDialogInHand() throws Exception {
        // There is no at() call, and clearDevices clears the location properties after each test,
        // so the app gets no fix.
        logIn(GRID);
        click(task(showTasks("日常任务"), "每日签到"));
        Dialog sign = ShadowDialog.getLatestDialog();
        pauseBetweenTaps();
        clickText("点我签到");
        assertEquals("正在定位......", toast());
        // Each dialog shown so far must be the sign dialog or already closed, so a locating
        // progress dialog may not outlive the refusal.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue("no progress dialog stays up over the sign dialog", shown == sign || !shown.isShowing());
        }
    }

    @Test
    public void signIsRefusedWithoutAFixAndNotOfferedOnAHoliday() throws Exception {
        // An earlier sign this week (on Monday; on a Monday, the Tuesday), as the server keeps it.
        Calendar week = Calendar.getInstance();
        // Chooses a day in the current Monday-first week that is not today: Monday, or Tuesday
        // when today is Monday.
        boolean monday = week.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        // This must come before the set below: with a Sunday-first week, setting Monday on a
        // Sunday would move forward a day instead of back six.
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, monday ? Calendar.TUESDAY : Calendar.MONDAY);
        JsonObject signed = new JsonObject();
        signed.addProperty("staffid", "a0000000000000000000000000000002");
        signed.addProperty("qianDRQ", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(week.getTime()));
        server.store().upsert("qianDGL", signed);

        logIn(GRID);
        click(task(showTasks("日常任务"), "每日签到"));
        // The week's strip: each day with its mark, joined by lines between the days.
        RecyclerView strip = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(7, strip.getAdapter().getItemCount());
        View first = strip.getLayoutManager().findViewByPosition(0);
        assertTrue(first.findViewById(R.id.view_flag1).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_flag2).getVisibility());
        // The seeded day sits at position 0 (Monday) or 1 (Tuesday), and the other of the two is
        // an unsigned day to compare with.
        View signedDay = strip.getLayoutManager().findViewByPosition(monday ? 1 : 0);
        View otherDay = strip.getLayoutManager().findViewByPosition(monday ? 0 : 1);
        // The M.d pattern prints month and day without leading zeros, as the cell's date label
        // does.
        assertEquals(new SimpleDateFormat("M.d", Locale.CHINA).format(week.getTime()), text(signedDay, R.id.txt_date));
        assertEquals(R.mipmap.icon_sign_select, shadowOf(signedDay.findViewById(R.id.img_flag).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_sign_unselect, shadowOf(otherDay.findViewById(R.id.img_flag).getBackground()).getCreatedFromResId());
        pauseBetweenTaps();
        clickText("点我签到");
        assertEquals("正在定位......", toast());
        // Without a fix the tap stores nothing, so only the seeded record remains.
        assertEquals("only the earlier sign", 1, server.store().list("qianDGL").size());
        ShadowDialog.getLatestDialog().dismiss();

        JsonObject holiday = new JsonObject();
        holiday.addProperty("id", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        // The holiday record's id is today in yyyyMMdd form, and the app reads it after the
        // relaunch below.
        server.store().upsert("qianDGL/jiejiari", holiday);
        driver = new stubserver.AppDriver();
        driver.launch();
        RecyclerView tasks = showTasks("日常任务");
        pauseBetweenTaps();
        click(task(tasks, "每日签到"));
        View button = findText("节假日不用签到");
        // On a holiday the button shows 节假日不用签到 and is disabled.
        assertFalse(button.isEnabled());
    }
}
