package com.zalvavan.zongzhi.modules;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppDriver;

/** Helpers of the mail, notices and special-population tests: screens by intent, row taps, device files. */
public abstract class ModulesTestCase extends AppTestCase {

    /**
     * The app's storage folder is a static field set once per test JVM; each test has its own
     * external storage, so it is pointed at this test's (as a device's stays the same).
     */
    @Before
    public void storageOfThisTest() {
        CommonHomeActivity.filename = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zongzhi";
    }

    @After
    public void clearDevices() {
        System.clearProperty("zongzhi.photo");
        System.clearProperty("zongzhi.file");
        System.clearProperty("zongzhi.location.lat");
        System.clearProperty("zongzhi.location.lng");
        System.clearProperty("zongzhi.location.addr");
    }

    /** Starts a screen of the app from an intent (a screen that nothing in the app opens). */
    protected Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return driver.start(intent);
    }

    /**
     * Leaves the top screen as the back key does and returns to the one below, which resumes (the
     * host builds each screen on its own, so it is resumed here).
     */
    protected Activity back(Activity top, Activity below) throws Exception {
        top.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(below);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        return driver.run();
    }

    /** Taps the row at the adapter position of a list as a finger does (down and up on its middle). */
    protected Activity tapRow(RecyclerView list, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return driver.run();
    }

    /** The texts of each row a list shows, one string per row (its texts joined by " | "). */
    protected static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" | ", AppDriver.texts(list.getChildAt(i))));
        }
        return out;
    }

    /** How many items a list's adapter holds (without header, footer or load-more rows). */
    protected static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view at an adapter position (laid out). */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The view with this id on the showing dialog. */
    protected static View onDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = dialog.findViewById(id);
        assertNotNull("no view " + id + " on the dialog", view);
        return view;
    }

    /** A small file with this name and content in a fresh folder (a photo or a document the stand-ins hand back). */
    protected static File file(String name, byte[] content) throws IOException {
        File dir = Files.createTempDirectory("modules-test").toFile();
        File f = new File(dir, name);
        Files.write(f.toPath(), content);
        f.deleteOnExit();
        dir.deleteOnExit();
        return f;
    }

    /** A 1x1 PNG. */
    protected static byte[] png() {
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQBjfRt1AAAAAElFTkSuQmCC");
    }

    /** The server's records of a collection whose field has this value. */
    protected static List<JsonObject> stored(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.store().list(collection)) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                out.add(r);
            }
        }
        return out;
    }
}
