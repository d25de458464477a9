package com.zalvavan.zongzhi.collection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;

import com.zalvavan.zongzhi.AppTestCase;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Base of the collection tests: taps and long presses on list rows, sent as touches to the list (its rows take touches, not clicks). */
public abstract class CollectionTestCase extends AppTestCase {

    /** Touches the middle of the view (down, then up) as a finger does; returns the top screen. */
    protected Activity tap(View view) throws Exception {
        return touch(view, false);
    }

    /** Holds a finger on the middle of the view past the long-press time; returns the top screen. */
    protected Activity longPress(View view) throws Exception {
        return touch(view, true);
    }

    /** Taps the list row (of the top screen) that shows this text. */
    protected Activity tapRow(String text) throws Exception {
        return tap(row(text));
    }

    /** Long-presses the list row (of the top screen) that shows this text. */
    protected Activity longPressRow(String text) throws Exception {
        return longPress(row(text));
    }

    private View row(String text) {
        View found = findIn(driver.current().getWindow().getDecorView(), text, false);
        if (found == null) {
            throw new AssertionError("no list row shows \"" + text + "\" in " + texts());
        }
        return found;
    }

    private static View findIn(View view, String text, boolean inList) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (inList && view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = findIn(group.getChildAt(i), text, inList || view instanceof RecyclerView);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private Activity touch(View view, boolean hold) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The touch goes to the list holding the view (rows may lie outside the small test screen).
        View root = view;
        while (root.getParent() instanceof View && !(root instanceof RecyclerView)) {
            root = (View) root.getParent();
        }
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        for (View v = view; v != root; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long down = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
        if (hold) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        long up = SystemClock.uptimeMillis();
        e = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
        return driver.run();
    }

    /** Sets the wheels of the showing picker left to right, then confirms it ("确定"). */
    protected Activity pick(int... values) throws Exception {
        turnWheels(values);
        return clickText("确定");
    }

    /** A small PNG the camera stand-in hands back (system property zongzhi.photo, cleared after each test). */
    protected static void photo() throws Exception {
        java.io.File file = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("zongzhi.photo", file.getAbsolutePath());
    }

    @After
    public void noPhoto() {
        System.clearProperty("zongzhi.photo");
    }

    /**
     * Pauses and resumes the top screen, with its fragments, as the system does when the screen
     * above it has finished (the driver does not), and runs; returns it.
     */
    protected Activity resumeTop() throws Exception {
        Activity top = driver.current();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(top);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(top, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "test"));
        return driver.run();
    }

    /** Clicks the view showing this text on any showing dialog (a later screen may have opened over it). */
    protected Activity clickOnDialog(String text) throws Exception {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || d.getWindow() == null) continue;
            View hit = textIn(d.getWindow().getDecorView(), text);
            if (hit != null) {
                return click(hit);
            }
        }
        throw new AssertionError("no showing dialog shows \"" + text + "\"");
    }

    private static View textIn(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = textIn(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the item showing this text in the list (ListView) of the top screen; returns the top screen. */
    protected Activity tapItem(String text) throws Exception {
        android.widget.AbsListView list = listView(driver.current().getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                list.performItemClick(null, i, i);
                return driver.run();
            }
        }
        throw new AssertionError("no list item \"" + text + "\" in " + texts());
    }

    private static android.widget.AbsListView listView(View view) {
        if (view instanceof android.widget.AbsListView && view.getVisibility() == View.VISIBLE) {
            return (android.widget.AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.AbsListView hit = listView(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
