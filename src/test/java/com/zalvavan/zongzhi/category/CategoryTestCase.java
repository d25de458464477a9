package com.zalvavan.zongzhi.category;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import java.time.Duration;

/** Helpers of the category record tests: rows of a list are tapped and long-pressed as a finger does. */
public abstract class CategoryTestCase extends AppTestCase {

    /** Taps the row at the adapter position of the first RecyclerView under the screen; returns the top screen. */
    protected Activity tapRow(int position) throws Exception {
        return touchRow(list(), position, false);
    }

    /** Long-presses the row at the adapter position; returns the top screen. */
    protected Activity longPressRow(int position) throws Exception {
        return touchRow(list(), position, true);
    }

    protected Activity touchRow(RecyclerView rv, int position, boolean longPress) throws Exception {
        userPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View row = rv.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " shown; the list holds " + rv.getAdapter().getItemCount());
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
        return driver.run();
    }

    /** Clicks after a user's pause: the app's own guard (NoFastClickUtils, on the wall clock) drops a tap within 1 s. */
    @Override
    protected Activity click(View view) throws Exception {
        userPause();
        return super.click(view);
    }

    private static void userPause() throws Exception {
        java.lang.reflect.Field last = com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The first shown RecyclerView of the top screen. */
    protected RecyclerView list() {
        RecyclerView rv = findList(driver.current().getWindow().getDecorView());
        if (rv == null) {
            throw new AssertionError("no list on " + driver.current());
        }
        return rv;
    }

    private static RecyclerView findList(View view) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView hit = findList(group.getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Logs in as grid01, taps the home's tab 任务中心, its tab 工作任务 and the task row with this name; returns the screen it opens. */
    protected Activity openTask(String name) throws Exception {
        logIn(GRID);
        return click(task(showTasks("工作任务"), name));
    }

    /** Logs in and taps the grid entry of home with this name; returns the screen it opens. */
    protected Activity openFromHome(String login, String entry) throws Exception {
        Activity home = logIn(login);
        RecyclerView grid = findList(home.getWindow().getDecorView());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (stubserver.AppDriver.texts(child).contains(entry)) {
                return touchRow(grid, grid.getChildAdapterPosition(child), false);
            }
        }
        throw new AssertionError("home shows no entry " + entry + ": " + texts());
    }

    /** Sets the wheels of the showing picker left to right, then confirms as its header or footer offers. */
    protected Activity pick(int... values) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        turnWheels(values);
        View confirm = withListener(dialog.getWindow().getDecorView(), R.id.picker_sub);
        return confirm != null ? click(confirm) : clickText("确定");
    }

    /** The view with this id that has a click listener (header and footer may both carry the id). */
    private static View withListener(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = withListener(((ViewGroup) view).getChildAt(i), id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Clicks a view that ends the top screen; returns the screen under it, which the driver brings back. */
    protected Activity clickAndReturn(View view) throws Exception {
        Activity top = click(view);
        if (top != null && top.isFinishing()) {
            throw new AssertionError("nothing left under " + top);
        }
        return top;
    }

    /** Leaves the top screen as the back key does and returns to the screen under it, resumed. */
    protected Activity back() throws Exception {
        driver.current().onBackPressed();
        return driver.run();
    }

    /** Clicks the view of the top screen showing this text; returns the screen under it. */
    protected Activity clickTextAndReturn(String text) throws Exception {
        View found = findText(driver.current().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts());
        }
        return clickAndReturn(found);
    }

    private static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = findText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the view with a finger (down, up at its centre): a disabled view takes no click. */
    protected Activity tap(View view) throws Exception {
        userPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return driver.run();
    }

    /** Starts a screen of the app from an intent (one that nothing on home opens for this role). */
    protected Activity open(Class<? extends Activity> screen) throws Exception {
        return driver.start(new android.content.Intent(driver.current(), screen));
    }

    /** A small PNG file the camera stand-in hands back (system property zongzhi.photo, cleared after each test). */
    protected static String photo() throws Exception {
        java.io.File file = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("zongzhi.photo", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    @org.junit.After
    public void noPhoto() {
        System.clearProperty("zongzhi.photo");
    }

    /** Chooses the item at this index of the showing support-library list dialog (android.support.v7.app.AlertDialog). */
    protected Activity chooseSupportItem(int index) throws Exception {
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, items.getAdapter().getItemId(index));
        return driver.run();
    }

    /** Clicks the view with this id on the showing dialog. */
    protected Activity clickInDialog(int id) throws Exception {
        return click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Clicks the view with this id on the top screen. */
    protected Activity clickId(int id) throws Exception {
        return click(driver.current().findViewById(id));
    }

    /** Types into the view with this id on the top screen. */
    protected void type(int id, String text) {
        type(driver.current(), id, text);
    }

    /** Deletes every record of a server collection (tests share the server). */
    protected static void clear(String collection) {
        for (JsonObject r : server.store().list(collection)) {
            server.store().delete(collection, r.get("id").getAsString());
        }
    }

    /** The records of a server collection. */
    protected static List<JsonObject> records(String collection) {
        return server.store().list(collection);
    }
}
