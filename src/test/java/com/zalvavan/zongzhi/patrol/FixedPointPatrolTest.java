/*
 * Exercises the fixed-point patrol screens against three seeded points, with the position set by
 * at() and photos by photo(). A punch opens only from a row in range of the map's fix. The punch
 * screen then needs a photo and its own fix inside the point's range before it stores a qsx/dddk
 * record. History groups the punches by day, and a day's detail lists every point. The last test
 * starts the background location service by hand, moves the fix and checks the single track
 * uploaded on stop.
 */
package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.qinshuiModule.ui.LocationService;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchOnLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

/** Fixed-point patrol: the points, a punch inside a point's range with a photo, history, one day, the background track. */
public class FixedPointPatrolTest extends PatrolTestCase {

    /** The seeded first point (range 100 m). */
    private static final double POINT_LAT = 39.9100;
    /**
     * With these coordinates at() puts the fix on the first point, inside its range.
     */
    private static final double POINT_LNG = 116.3970;

    /**
     * The map's list of points; each row has a punch button, tv_fixedlocaitonitem_punch.
     */
    private RecyclerView points(Activity screen) {
        return screen.findViewById(R.id.rv_locationpunch_list);
    }

    @Test
    public void punchAtAPointWithAPhotoThenHistoryByDateAndADaysDetails() throws Exception {
        // An earlier day's punch at the second point, as the server keeps it.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("staffid", "a0000000000000000000000000000002");
        earlier.addProperty("daKDDId", "p0000000000000000000000000000002");
        earlier.addProperty("riqi", "20240315");
        earlier.addProperty("dakshj", "20240315093000");
        earlier.add("attachment", new com.google.gson.JsonArray());
        // The seeded punch is for the second point on an earlier day, so the history has two days
        // and today still counts the second point as unpunched.
        server.store().upsert("qsx/dddk", earlier);
        logIn(GRID);
        at(POINT_LAT, POINT_LNG);
        Activity map = clickText("定点巡逻");
        assertEquals(LocationPunchActivity.class, map.getClass());
        // Three points are listed, and with the fix on the first one at least one other row is
        // marked 不在范围内.
        assertEquals(3, points(map).getAdapter().getItemCount());
        assertTrue(texts().contains("不在范围内"));

        // Taps the first row's punch button, which opens the punch screen because the fix is in
        // range.
        Activity punch = tapRow(points(map), 0, R.id.tv_fixedlocaitonitem_punch, false);
        assertEquals(PunchOnLocationActivity.class, punch.getClass());
        pauseBetweenTaps();
        clickText("打卡");
        // A punch with no photo is refused before anything is stored.
        assertEquals("请在现场拍照上传", toast());

        // photo() writes a PNG and sets zongzhi.photo to its path; the add tile at cell 0 opens a
        // choice dialog whose first item adds that file.
        photo();
        clickCell((AdapterView<?>) punch.findViewById(R.id.gv_punchlocation_pictrues), 0);
        pickDialogItem(0);
        pauseBetweenTaps();
        clickText("打卡");
        assertEquals("打卡成功", toast());
        assertTrue(punch.isFinishing());
        // Keeps the record not dated like the seeded one, which is the punch just made.
        JsonObject punched = null;
        for (JsonObject p : server.store().list("qsx/dddk")) {
            if (!"20240315".equals(p.get("riqi").getAsString())) punched = p;
        }
        assertEquals("p0000000000000000000000000000001", punched.get("daKDDId").getAsString());
        assertEquals(1, punched.getAsJsonArray("attachment").size());

        // The first row now shows the punch time as yyyy年MM月dd日 HH:mm:ss.
        assertTrue(text(map, R.id.tv_fixedlocaitonitem_time).matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));

        Activity history = clickText("历史");
        assertEquals(LocationPunchHistoryActivity.class, history.getClass());
        // One row a day, the newest first.
        RecyclerView days = history.findViewById(R.id.rv_location_punch_history_list);
        // There are two rows: today's punch and the seeded earlier day.
        assertEquals(2, days.getAdapter().getItemCount());
        // Of the three points, one is punched today and two are not.
        assertEquals("已打卡1个，未打卡2个", text(history, R.id.tv_locpunchhistory_situation));
        assertTrue(texts().contains("2024年03月15日"));
        pauseBetweenTaps();
        // The newest day comes first, so row 1 is the seeded day; childId 0 taps the row itself.
        Activity day = tapRow(days, 1, 0, false);
        assertEquals(LocationPunchDetailsActivity.class, day.getClass());
        // That day's punch at 东街小学; the other points were not punched that day.
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("东街小学") && shown.contains("2024年03月15日 09:30:00"));
        assertTrue(shown.toString(), shown.contains("未打卡"));
    }

    @Test
    public void punchIsRefusedOutsideThePointsRange() throws Exception {
        logIn(GRID);
        at(POINT_LAT, POINT_LNG);
        Activity map = clickText("定点巡逻");
        // The second point (about 370 m away) is out of range: its punch does not open.
        assertEquals(map, tapRow(points(map), 1, R.id.tv_fixedlocaitonitem_punch, false));

        // The user walks off (about 220 m) before the map's next fix; the punch screen's own fix decides.
        at(POINT_LAT + 0.002, POINT_LNG);
        // The map's last fix is still on the point, so row 0 opens. The new fix is 0.002° × about
        // 111 km ≈ 222 m away, beyond the 100 m range the punch screen checks.
        Activity punch = tapRow(points(map), 0, R.id.tv_fixedlocaitonitem_punch, false);
        assertEquals(PunchOnLocationActivity.class, punch.getClass());
        photo();
        clickCell((AdapterView<?>) punch.findViewById(R.id.gv_punchlocation_pictrues), 0);
        pickDialogItem(0);
        pauseBetweenTaps();
        clickText("打卡");
        assertEquals("请在打卡点范围内打卡", toast());
        assertTrue(server.store().list("qsx/dddk").isEmpty());

        // No punch on any day: the history shows its empty view.
        punch.finish();
        // Runs the app until it is idle so the map is back on top before 历史 is tapped.
        driver.run();
        Activity history = clickText("历史");
        assertEquals(LocationPunchHistoryActivity.class, history.getClass());
        assertEquals(android.view.View.VISIBLE, history.findViewById(R.id.rl_location_punch_history_no_data_view).getVisibility());
    }

    @Test
    public void punchAtAPointWithoutUsableCoordinatesDoesNotLeaveTheLoadingDialogUp() throws Exception {
        // Today's punch at the first point, and the second point's coordinates not yet surveyed.
        JsonObject today = new JsonObject();
        today.addProperty("staffid", "a0000000000000000000000000000002");
        today.addProperty("daKDDId", "p0000000000000000000000000000001");
        // Today's date and time in the forms that riqi and dakshj use.
        today.addProperty("riqi", new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(new java.util.Date()));
        today.addProperty("dakshj", new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.CHINA).format(new java.util.Date()));
        today.add("attachment", new com.google.gson.JsonArray());
        server.store().upsert("qsx/dddk", today);
        JsonObject second = new JsonObject();
        second.addProperty("id", "p0000000000000000000000000000002");
        // 待测 is not a number, so the second point has no usable position.
        second.addProperty("lat", "待测");
        second.addProperty("lng", "待测");
        server.store().upsert("qsx/dddk/point", second);
        // forgetRecords does not clear qsx/dddk/point, and the store lasts for the whole class, so
        // the finally block restores numeric coordinates for later tests.
        try {
            logIn(GRID);
            at(POINT_LAT, POINT_LNG);
            Activity map = clickText("定点巡逻");
            // Tapping the point without a position opens nothing, and the map's pd dialog must not
            // stay showing.
            assertEquals(map, tapRow(points(map), 1, R.id.tv_fixedlocaitonitem_punch, false));
            assertFalse(((LocationPunchActivity) map).pd.isShowing());
        } finally {
            second.addProperty("lat", "39.913000");
            second.addProperty("lng", "116.399000");
            server.store().upsert("qsx/dddk/point", second);
        }
    }

    @Test
    public void backgroundTrackIsRecordedAndUploadedOnStop() throws Exception {
        logIn(GRID);
        at(POINT_LAT, POINT_LNG);
        Activity map = clickText("定点巡逻");
        clickText("开始巡逻");
        assertEquals("开始巡逻!", toast());
        Intent started;
        // Drains started services in order until the LocationService intent turns up or none are
        // left.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !LocationService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // The system runs the service it was asked to start.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        // Moving 0.001° of latitude north (about 111 m) gives the track a second position.
        at(POINT_LAT + 0.001, POINT_LNG);
        // Advances the main looper 16 s so the service's timed fixes run.
        waitFor(Duration.ofSeconds(16));

        pauseBetweenTaps();
        clickText("结束巡逻");
        service.destroy();
        assertEquals("提交成功!", toast());
        List<JsonObject> tracks = server.store().list("qsx/dddkgj");
        assertEquals(1, tracks.size());
        // One uploaded track holds at least two positions in dianwjh.
        assertTrue(tracks.get(0).getAsJsonArray("dianwjh").size() >= 2);
        // The app config's dwzb value is emptied after the upload.
        assertEquals("", ProjectNameApp.getInstance().getAppConfig().getString("dwzb", ""));
        assertTrue(map.findViewById(R.id.btn_start).isEnabled());
    }
}
