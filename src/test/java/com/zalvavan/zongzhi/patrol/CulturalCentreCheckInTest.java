package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchClockHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchTheClockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubserver.AppDriver;

/**
 * Cultural-centre check-in: in and out by location, refused away from the centre, the month
 * calendar. Which phase (open or close, on time or not) the screen offers depends on the time of
 * day, which the tests set.
 */
public class CulturalCentreCheckInTest extends PatrolTestCase {

    /** The centre of travel01 (seed account). */
    private static final double CENTRE_LAT = 39.909230;
    private static final double CENTRE_LNG = 116.397428;

    private TimeZone zone;

    /** The phase the screen offers follows the time of day: the day runs at 10:00 here (open 08:30, close 17:30). */
    @Before
    public void atTenInTheMorning() {
        zone = TimeZone.getDefault();
        int minutes = (int) (System.currentTimeMillis() / 60000 % 1440);
        int offset = (600 - minutes + 720 + 1440) % 1440 - 720;
        TimeZone.setDefault(new SimpleTimeZone(offset * 60000, "UTC" + offset + "min"));
    }

    @After
    public void realZone() {
        TimeZone.setDefault(zone);
    }

    private Activity logInAndOpen() throws Exception {
        logIn(TRAVEL);
        Staff staff = ProjectNameApp.getInstance().getStaff();
        if (ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.CulturalCenter.class).getOpenTime() == null) {
            // The login is to keep the staff's cultural centre (logout clears it); until it does, as the login would.
            ProjectNameApp.getInstance().getAppConfig().setConfig(staff.getCulturalCenter());
        }
        return open(PunchTheClockActivity.class);
    }

    /** Taps the punch button (it shows the phase it punches), confirming an unusual time when asked. */
    private void punch(Activity screen) throws Exception {
        clickText(text(screen, R.id.tv_punch_status));
        if (texts().contains("打卡时间异常，是否继续？")) {
            clickText("确定");
        }
    }

    /** What the screen said after a punch: the latest unusual-time dialog's title (a loading dialog may come after it), or the toast. */
    private String said() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            List<String> shown = AppDriver.texts(dialog.getWindow().getDecorView());
            if (dialog.isShowing() && shown.contains("打卡时间异常")) {
                return shown.toString();
            }
        }
        return String.valueOf(toast());
    }

    @Test
    public void checkInAndOutThenTheMonthCalendar() throws Exception {
        at(CENTRE_LAT, CENTRE_LNG);
        Activity screen = logInAndOpen();
        assertEquals("城关镇综合文化站", text(screen, R.id.tv_punch_servicename));

        punch(screen);
        List<JsonObject> records = server.store().list("wenhfwzhxdk");
        assertEquals(1, records.size());
        assertFalse(records.get(0).get("kaishshj").getAsString().isEmpty());
        assertTrue(said(), said().contains("已打卡"));

        // At 10:00 the open punch is late and the close punch early: each is confirmed first.
        assertTrue(said(), said().contains("开门已打卡"));
        punch(screen);
        assertTrue(said(), said().contains("关门已打卡"));
        assertFalse(server.store().list("wenhfwzhxdk").get(0).get("jieshshj").getAsString().isEmpty());
        assertTrue(text(screen, R.id.tv_punch_timeduration).startsWith("服务时长："));
        screen.finish();
        driver.run();   // home back on top, its menu laid out again

        Activity calendar = clickText("打卡记录");
        assertEquals(PunchClockHistoryActivity.class, calendar.getClass());
        assertEquals("本月已打卡次数：2次", text(calendar, R.id.tv_punchhistory_punched));
        String today = text(calendar, R.id.tv_punchhistory_startstatus);
        assertTrue(today, today.startsWith("时间异常（"));
    }

    @Test
    public void checkInIsRefusedAwayFromTheCentre() throws Exception {
        at(CENTRE_LAT + 0.01, CENTRE_LNG);   // about 1.1 km away, the range is 500 m
        Activity screen = logInAndOpen();
        clickText("开门打卡");
        assertEquals("请在文化中心打卡", toast());
        assertTrue(server.store().list("wenhfwzhxdk").isEmpty());
    }

    /** The day cell showing this day number on the calendar page in view. */
    private static View dayCell(Activity calendar, String day) {
        MonthPager pager = calendar.findViewById(R.id.mp_punchhistory_calendar);
        CalendarViewAdapter months = (CalendarViewAdapter) pager.getAdapter();
        View cell = find(months.getPagers().get(pager.getCurrentItem() % months.getPagers().size()), day);
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCalendarTurnsToLastMonthAndShowsADaysPunches() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(lastMonth.getTime());
        // Last month on the 15th: opened on time, closed early (the centre: 08:30 to 17:30).
        JsonObject punched = new JsonObject();
        punched.addProperty("wanggyid", "a0000000000000000000000000000004");
        punched.addProperty("wenhzhxid", "w0000000000000000000000000000001");
        punched.addProperty("riqi", month + "15");
        punched.addProperty("kaimdkshj", "0830");
        punched.addProperty("guanmdkshj", "1730");
        punched.addProperty("kaishshj", month + "15082000");
        punched.addProperty("jieshshj", month + "15170000");
        server.store().upsert("wenhfwzhxdk", punched);

        at(CENTRE_LAT, CENTRE_LNG);
        logInAndOpen();
        Activity calendar = clickText("历史");
        assertEquals(PunchClockHistoryActivity.class, calendar.getClass());
        assertEquals("本月已打卡次数：0次", text(calendar, R.id.tv_punchhistory_punched));

        clickText("上月");
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(lastMonth.getTime()),
                text(calendar, R.id.iv_punchhistory_month));
        assertEquals("本月已打卡次数：2次", text(calendar, R.id.tv_punchhistory_punched));

        click(dayCell(calendar, "15"));
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.tv_punchhistory_startstatus).getVisibility());
        assertEquals("08:30", text(calendar, R.id.tv_punchhistory_starttime));
        assertEquals("正常打卡（08:20）", text(calendar, R.id.tv_punchhistory_startstatus));
        assertEquals("时间异常（17:00）", text(calendar, R.id.tv_punchhistory_endstatus));

        click(dayCell(calendar, "16"));
        assertEquals(View.GONE, calendar.findViewById(R.id.tv_punchhistory_startstatus).getVisibility());
    }
}
