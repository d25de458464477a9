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

import com.zalvavan.zongzhi.AppTestCase;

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
}
