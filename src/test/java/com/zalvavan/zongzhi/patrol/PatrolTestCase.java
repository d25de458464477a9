package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalvavan.zongzhi.AppTestCase;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

/** Helpers of the patrol tests: the position the location stand-in reports, rows, photos, time. */
public abstract class PatrolTestCase extends AppTestCase {

    /** A 1x1 PNG, the photo the camera stand-in hands back. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The records the patrol jobs write (the server stand-in lives as long as the test class). */
    private static final String[] WRITTEN = {"xunlgl", "yinhxch", "qsx/dddk", "qsx/dddkgj", "wenhfwzhxdk",
            "qianDGL", "qianDGL/jiejiari"};

    @org.junit.Before
    public void forgetRecords() {
        for (String collection : WRITTEN) {
            for (com.google.gson.JsonObject r : server.store().list(collection)) {
                server.store().delete(collection, r.get("id").getAsString());
            }
        }
    }

    @After
    public void clearDevices() {
        System.clearProperty("zongzhi.location.lat");
        System.clearProperty("zongzhi.location.lng");
        System.clearProperty("zongzhi.location.addr");
        System.clearProperty("zongzhi.photo");
    }

    /** The position the location stand-in reports from now on. */
    protected static void at(double lat, double lng) {
        System.setProperty("zongzhi.location.lat", String.valueOf(lat));
        System.setProperty("zongzhi.location.lng", String.valueOf(lng));
        System.setProperty("zongzhi.location.addr", "示范县城关镇东街");
    }

    /** The camera hands back a photo file. */
    protected static void photo() throws Exception {
        File file = File.createTempFile("patrol", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        System.setProperty("zongzhi.photo", file.getAbsolutePath());
    }

    protected Activity open(Class<? extends Activity> screen) throws Exception {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Lets the clock run (location fixes, timers), then runs until quiet. */
    protected Activity waitFor(Duration time) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return driver.run();
    }

    /** Taps (or long-presses) a list row, or the view with childId inside it (0: the row). */
    protected Activity tapRow(RecyclerView list, int position, int childId, boolean longPress) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        View target = childId == 0 ? row : row.findViewById(childId);
        Rect rect = new Rect(0, 0, target.getWidth(), target.getHeight());
        list.offsetDescendantRectToMyCoords(target, rect);
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        return driver.run();
    }

    /** Picks an item of the showing list dialog (AlertDialog.setItems). */
    protected Activity pickDialogItem(int index) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdapterView<?> items = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        items.performItemClick(null, index, index);
        return driver.run();
    }

    /** Clicks the grid cell (e.g. the add tile of a photo grid). */
    protected Activity clickCell(AdapterView<?> grid, int position) throws Exception {
        grid.performItemClick(null, position, position);
        return driver.run();
    }

    /** Fills the hazard form (type picked from the dictionary, problem, situation, one photo) and submits it. */
    protected Activity submitHazard(Activity form, String type, String problem, String situation) throws Exception {
        clickText("隐患类型");
        clickText(type);
        type(form, com.zalvavan.zongzhi.R.id.shangbao_wenti, problem);
        type(form, com.zalvavan.zongzhi.R.id.shangbao_miaoshu, situation);
        photo();
        clickCell((AdapterView<?>) form.findViewById(com.zalvavan.zongzhi.R.id.gridview), 0);
        pickDialogItem(0);
        return clickText("上报");
    }

    /**
     * Waits out the app's own double-tap guard (NoFastClickUtils: 1 s on the wall clock), so the
     * next guarded tap counts.
     */
    protected static void pauseBetweenTaps() throws InterruptedException {
        Thread.sleep(1_050);
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
