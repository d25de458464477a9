/*
 * Walks a grid member through a daily patrol on the patrol screen, using the test's location and
 * clock controls. The patrol is started, an immediate stop is refused, a hazard and an event are
 * reported from it, the location moves north and the mileage is read, then the patrol is stopped
 * after enough wall time and saved. The stored patrol, event and hazard are checked against each
 * other by the patrol id, and the list screen shows, opens and deletes the patrol. A second test
 * turns GPS on only after the screen opens and still expects one saved patrol.
 */
package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PatrolActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PatrolListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YHXCActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

/** Daily patrol: start, track and mileage, an event and a hazard reported during it, end and save, view, delete. */
public class DailyPatrolTest extends PatrolTestCase {

    /** The first list (the type tree) on the screen. */
    private static AdapterView<?> listIn(View v) {
        // Depth-first search of the view tree that returns the first AdapterView met, or null when
        // there is none.
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Fills the event form (治安问题-治安隐患 from the type tree, a description, one photo) and submits it. */
    private Activity submitEvent(Activity form) throws Exception {
        Activity picker = click(form.findViewById(R.id.shangbao_leixingBtn));
        AdapterView<?> tree = listIn(picker.getWindow().getDecorView());
        clickCell(tree, 1);
        clickCell(tree, 2);
        type(form, R.id.shangbao_miaoshu, "东街路口井盖缺失，夜间行人有跌落危险");
        // The photo is prepared before the grid is tapped, so the camera choice in the dialog
        // finds it.
        photo();
        // With no photos the grid's first cell is the one that adds a picture.
        clickCell((AdapterView<?>) form.findViewById(R.id.gridview), 0);
        pickDialogItem(0);
        click(form.findViewById(R.id.shangbao_btn));
        // Confirming the submission returns to the screen that opened the form, which the caller
        // compares with the patrol activity.
        return clickText("确认");
    }

    @Test
    public void patrolTracksMileageRecordsAnEventAndAHazardAndIsSavedViewedAndDeleted() throws Exception {
        logIn(GRID);
        at(39.9100, 116.3970);
        Activity patrol = open(PatrolActivity.class);
        click(patrol.findViewById(R.id.iv_patrol_start));
        // Wall-clock start time, used later to wait out the minimum patrol length.
        long started = System.currentTimeMillis();
        // A second tap right after starting is refused, so the patrol keeps running.
        click(patrol.findViewById(R.id.iv_patrol_start));
        assertEquals("巡逻时间太短", toast());

        Activity form = clickText("隐患巡查");
        assertEquals(YHXCActivity.class, form.getClass());
        assertEquals(patrol, submitHazard(form, "消防安全隐患", "楼道堆放杂物", "堵塞消防通道"));
        assertEquals("上报成功", toast());

        Activity event = clickText("事件上报");
        assertEquals(SJSBActivity.class, event.getClass());
        assertEquals(patrol, submitEvent(event));
        assertEquals("提交成功！", toast());

        // Moving 0.009 degrees of latitude north is about 0.009 × 111.2 ≈ 1.0 km, the 1.00 the
        // mileage must show.
        at(39.9190, 116.3970);
        // Eleven seconds let the app take the new location before the mileage is read.
        waitFor(Duration.ofSeconds(11));
        assertEquals("1.00", text(patrol, R.id.tv_patrolstart_mileage));

        // The app measures the patrol's length on the wall clock: at least 10 s.
        Thread.sleep(Math.max(0, 10_500 - (System.currentTimeMillis() - started)));
        click(patrol.findViewById(R.id.iv_patrol_start));
        // Gives the stop time to save the patrol before the end panel and the store are checked.
        waitFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, patrol.findViewById(R.id.ll_patrol_end).getVisibility());
        assertEquals("1.00", text(patrol, R.id.tv_patrolend_mileage));
        List<JsonObject> saved = server.store().list("xunlgl");
        assertEquals(1, saved.size());
        // The track starts with the first point, written as longitude then latitude, followed by a
        // semicolon.
        assertTrue(saved.get(0).get("zuoBD").getAsString(), saved.get(0).get("zuoBD").getAsString().startsWith("116.397,39.91;"));
        // The event and the hazard carry the patrol's id (the one the server gave at the start).
        String patrolId = saved.get(0).get("id").getAsString();
        assertEquals(patrolId, server.store().list("casemanage").get(0).get("xunLuoId").getAsString());
        assertEquals(patrolId, server.store().list("yinhxch").get(0).get("xunLuoId").getAsString());

        Activity list = open(PatrolListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_patrollist_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // xccount (the hazard records of the patrol) shows in tv_patrollist_event.
        assertEquals("1", text(list, R.id.tv_patrollist_event));
        // sjcount (the events of the patrol) shows in tv_patrollist_trouble.
        assertEquals("1", text(list, R.id.tv_patrollist_trouble));

        Activity view = tapRow(rows, 0, 0, false);
        assertEquals(PatrolActivity.class, view.getClass());
        assertEquals("1.00", text(view, R.id.tv_patrolend_mileage));
        assertEquals("1", text(view, R.id.tv_patrolend_troublenum));
        assertEquals("1", text(view, R.id.tv_patrolend_reportnum));
        view.finish();

        // Tapping the row with the last argument true leads to the confirm dialog, and 确定 deletes
        // the patrol from both the list and the store.
        tapRow(rows, 0, 0, true);
        clickText("确定");
        assertEquals("删除成功!", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(server.store().list("xunlgl").isEmpty());
    }

    @Test
    public void gpsTurnedOnAfterOpeningTheScreenStillEndsAndSavesThePatrol() throws Exception {
        logIn(GRID);
        at(39.9100, 116.3970);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is off when the screen opens, so the screen must cope with the provider being
        // enabled only later.
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity patrol = open(PatrolActivity.class);
        // The user turns GPS on, then starts the patrol.
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(patrol.findViewById(R.id.iv_patrol_start));
        long started = System.currentTimeMillis();
        waitFor(Duration.ofSeconds(11));

        // Same wait as in the first test: the rest of 10.5 s since the start, never negative.
        Thread.sleep(Math.max(0, 10_500 - (System.currentTimeMillis() - started)));
        click(patrol.findViewById(R.id.iv_patrol_start));
        waitFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, patrol.findViewById(R.id.ll_patrol_end).getVisibility());
        // Exactly one patrol is stored, although GPS was off when the screen opened.
        assertEquals(1, server.store().list("xunlgl").size());
    }
}
