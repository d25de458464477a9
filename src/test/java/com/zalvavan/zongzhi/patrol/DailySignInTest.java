package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.AttendanceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Daily sign-in from the task row 每日签到: sign with a fix, "already signed", refused without a fix, none on a holiday; my attendance. */
public class DailySignInTest extends PatrolTestCase {

    private static int served(String path) {
        int n = 0;
        for (String p : server.served()) {
            if (p.equals(path)) n++;
        }
        return n;
    }

    @Test
    public void signWithAFixThenAlreadySignedAndTheMonthsAttendance() throws Exception {
        Activity home = logIn(GRID);
        at(39.9100, 116.3970);
        showTasks(home, "1");
        assertTrue(texts().contains("0/22"));

        clickText("每日签到");
        assertTrue(texts().toString(), texts().contains("本月已签到0天") && texts().contains("点我签到"));
        pauseBetweenTaps();
        clickText("点我签到");
        List<JsonObject> signs = server.store().list("qianDGL");
        assertEquals(1, signs.size());
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()), signs.get(0).get("qianDRQ").getAsString());
        assertEquals("39.91", signs.get(0).get("lat").getAsString());
        Dialog success = ShadowDialog.getLatestDialog();
        assertNotNull(success.findViewById(R.id.img_sign_bg));
        click(success.findViewById(R.id.img_close));
        assertFalse(success.isShowing());
        assertTrue(texts().contains("1/22"));

        int asked = served("rest/qianDGL/qianDQK");
        pauseBetweenTaps();
        clickText("每日签到");
        assertEquals("already signed: no new sign dialog", asked, served("rest/qianDGL/qianDQK"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_sign_bg));
        ShadowDialog.getLatestDialog().dismiss();

        View attendance = home.findViewById(R.id.mine_attendance);
        Activity month = attendance != null ? click(attendance) : open(AttendanceActivity.class);
        assertEquals(AttendanceActivity.class, month.getClass());
        assertEquals("本月已签到1天", text(month, R.id.tv_attendance_count));
    }

    @Test
    public void signIsRefusedWithoutAFixAndNotOfferedOnAHoliday() throws Exception {
        Activity home = logIn(GRID);
        showTasks(home, "1");
        clickText("每日签到");
        pauseBetweenTaps();
        clickText("点我签到");
        assertEquals("正在定位......", toast());
        assertTrue(server.store().list("qianDGL").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        JsonObject holiday = new JsonObject();
        holiday.addProperty("id", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        server.store().upsert("qianDGL/jiejiari", holiday);
        showTasks(home, "1");
        pauseBetweenTaps();
        clickText("每日签到");
        View button = findText("节假日不用签到");
        assertFalse(button.isEnabled());
    }
}
