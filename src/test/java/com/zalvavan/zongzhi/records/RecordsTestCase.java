package com.zalvavan.zongzhi.records;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

/** Helpers of the records part's tests: devices, intents, dialog lists. */
public abstract class RecordsTestCase extends AppTestCase {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mNQnPaZJMQwqmFUw/DVAACnNaoQKUqkeAAAAABJRU5ErkJggg==");

    /** Collections of this part's records: emptied before each test (the server lives per JVM). */
    private static final String[] COLLECTIONS = {"zhengcxc", "qsx/gongzzhb", "lsrw/jl", "wanggypxjl/qd", "wanggypxpj", "llls/mssq", "xiaoxi/pinglun", "mess/liuygl"};

    @Before
    public void clearRecords() {
        for (String c : COLLECTIONS) {
            for (com.google.gson.JsonObject r : server.store().list(c)) {
                server.store().delete(c, r.get("id").getAsString());
            }
        }
    }

    /**
     * ButterKnife's click guard re-enables itself by a post on the clicked view; a view that is
     * detached before the post runs (a closed screen) leaves every later ButterKnife click off.
     * A user's next click comes long after, so the guard is open again for it.
     */
    @Override
    protected Activity click(View view) throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        userPause();
        return super.click(view);
    }

    /** The app's own guard (NoFastClickUtils, on the wall clock) drops a click within 1 s of the last one. */
    private static void userPause() throws Exception {
        Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void clearDevices() {
        System.clearProperty("zongzhi.photo");
        System.clearProperty("zongzhi.location.lat");
        System.clearProperty("zongzhi.location.lng");
        System.clearProperty("zongzhi.location.addr");
    }

    /** The camera hands back a small PNG; the location is a point in the seed area. */
    protected static void devices() throws Exception {
        File photo = File.createTempFile("records", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), PNG);
        System.setProperty("zongzhi.photo", photo.getPath());
        System.setProperty("zongzhi.location.lat", "39.909230");
        System.setProperty("zongzhi.location.lng", "116.397428");
        System.setProperty("zongzhi.location.addr", "东街社区文化广场");
    }

    /** Starts a screen of the app by intent (for screens no home entry of the role opens). */
    protected Activity open(Class<? extends Activity> screen) throws Exception {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Taps the item of an AdapterView (a grid cell, a list row) as a user does. */
    protected Activity tapItem(AdapterView<?> view, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        userPause();
        view.performItemClick(view.getChildAt(position - view.getFirstVisiblePosition()), position,
                view.getAdapter().getItemId(position));
        return driver.run();
    }

    /**
     * Comes back to a screen after the screens above it finished, as the system does: the results
     * they set go to it (onActivityResult), then it resumes; runs until quiet.
     */
    protected Activity backTo(Activity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        for (Activity child : driver.started()) {
            if (child != screen && child.isFinishing() && delivered.add(child)) {
                ShadowActivity c = shadowOf(child);
                try {
                    shadow.receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: no result to deliver
                }
            }
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        return driver.run();
    }

    private final java.util.Set<Activity> delivered = new java.util.HashSet<>();

    /** Taps (or long-presses) the row at the position of a RecyclerView, by touch as a user does. */
    protected Activity touchRow(RecyclerView list, int position, boolean longPress) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        userPause();
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null || row.getTop() < 0 || row.getTop() >= list.getHeight()) {
            list.scrollToPosition(position); // the user scrolls the row into view
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            row = list.getLayoutManager().findViewByPosition(position);
        }
        if (row == null) {
            throw new AssertionError("no row " + position + " on screen");
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + Math.max(1, row.getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, x, y, 0));
        return driver.run();
    }

    /**
     * Chooses the row showing this text in a list (a list dialog's item, a list's row) on the
     * showing dialog or the top screen; other views showing it are clicked.
     */
    protected Activity choose(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : driver.current().getWindow().getDecorView();
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts());
        }
        for (View v = found; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                userPause();
                list.performItemClick(v, position, list.getAdapter().getItemId(position));
                return driver.run();
            }
        }
        return clickText(text);
    }

    private static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView
                && text.equals(String.valueOf(((android.widget.TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = findText(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Turns the last wheel of the showing picker dialog to its last value (e.g. the newest week). */
    protected void pickLast() {
        java.util.List<android.widget.NumberPicker> wheels = wheels();
        android.widget.NumberPicker last = wheels.get(wheels.size() - 1);
        last.setValue(last.getMaxValue());
    }

}
