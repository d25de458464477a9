package com.zalvavan.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppDriver;
import stubserver.StubServer;

/**
 * Base of the app's tests: the server stand-in (a fresh one for each test class, the app pointed at
 * it and other addresses refused), and a driver that starts the app from its launcher and works its
 * screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTestCase {

    /** Seed accounts of the server stand-in, by role (yongHLB 0, 1, 2, 8). */
    public static final String LEADER = "leader01";
    public static final String GRID = "grid01";
    public static final String UNIT = "unit01";
    public static final String TRAVEL = "travel01";

    protected static StubServer server;
    protected AppDriver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.startForApp();
    }

    @Before
    public void newDriver() {
        driver = new AppDriver();
        // Sticky events outlive a test in the JVM's one EventBus; a fresh app has none.
        EventBus.getDefault().removeAllStickyEvents();
        // Static fields live as long as the JVM's app class loader: the storage folder is set again
        // to this test's external storage, as a fresh process would (the FileProvider roots are there).
        CommonHomeActivity.filename = new File(Environment.getExternalStorageDirectory(), "zongzhi").getAbsolutePath();
        // FileProvider keeps each authority's roots in a static cache: roots read in an earlier test
        // name that test's storage folder, so the cache starts empty as in a fresh process.
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screens of a test leave the EventBus, as those of a closed app do, so that none of them
     * reloads (and shows its loading dialog) on an event of the next test.
     */
    @After
    public void leaveTheEventBus() {
        for (Activity activity : driver.started()) {
            unregister(activity);
            if (activity instanceof android.support.v4.app.FragmentActivity) {
                for (android.support.v4.app.Fragment fragment
                        : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    unregister(fragment);
                }
            }
        }
    }

    private static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** The server stand-in's own route for a path (a test that replaces it puts it back). */
    @SuppressWarnings("unchecked")
    protected static stubserver.Route routeOf(String path) throws ReflectiveOperationException {
        java.lang.reflect.Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((java.util.Map<String, stubserver.Route>) routes.get(server)).get(path);
    }

    /** The seed password of an account. */
    public static String passwordOf(String loginName) {
        switch (loginName) {
            case LEADER:
                return "Lead@2024Zzgv";
            case GRID:
                return "Grid@2024Zzgv";
            case UNIT:
                return "Unit@2024Zzgv";
            default:
                return "Tour@2024Zzgv";
        }
    }

    /** Starts the app from its launcher and logs in on the login screen; returns the screen it lands on. */
    protected Activity logIn(String loginName) throws Exception {
        Activity login = driver.launch();
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.et_login_name, loginName);
        type(login, R.id.et_login_password, passwordOf(loginName));
        return click(login.findViewById(R.id.btn_login));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks as a user does (after the click delay has passed) and runs until quiet; returns the top screen.
     * A view inside a RecyclerView is tapped with touch events (down, up at its centre) so the list's
     * item-touch listeners see the tap as well as the view's own click listener.
     */
    protected Activity click(View view) throws Exception {
        press(view);
        return driver.run();
    }

    /** Clicks as click() does (after the click delay, a touch tap inside a RecyclerView), without running on. */
    protected void press(View view) {
        if (!view.isEnabled()) {
            throw new AssertionError("a tap on a disabled view does nothing: " + view);
        }
        driver.settle(); // a screen under one that finished is back before the next touch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        enableButterKnifeClicks();
        RecyclerView list = listOf(view);
        if (list != null && view.getWidth() > 0 && view.getHeight() > 0) {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            list.offsetDescendantRectToMyCoords(view, rect);
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0);
            list.dispatchTouchEvent(down);
            list.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        } else {
            view.performClick();
        }
    }

    /**
     * ButterKnife's click guard is one static flag that a click clears and a message posted to the
     * clicked view sets again. When that message never runs (the view left its window, or a test
     * ended before the looper ran it) every later ButterKnife click in the JVM would be dropped; a
     * user's next click, a moment later, always goes through.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView listOf(View view) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof RecyclerView) {
                return (RecyclerView) p;
            }
        }
        return null;
    }

    /** Clicks the visible view showing this text (or its clickable parent) on the showing dialog or the top screen. */
    protected Activity clickText(String text) throws Exception {
        View found = findText(text);
        if (listOf(found) != null) {
            return click(found); // tapped where it shows
        }
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return click(target.isClickable() ? target : found);
    }

    /** Taps the home's tab 任务中心, then the task type's tab; returns the list of task rows it shows. */
    protected RecyclerView showTasks(String type) throws Exception {
        clickText("任务中心");
        Activity home = clickText(type);
        android.support.v4.view.ViewPager pages = home.findViewById(R.id.rwzx_view_pager);
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter())
                .getItem(pages.getCurrentItem()).getView().findViewById(R.id.rv_mission_list);
    }

    /**
     * The task row with this name (the home's other tabs show some of the same words): swipes the list
     * (as a finger does, on to its end and back) until the row shows whole.
     */
    protected static View task(RecyclerView rows, String name) {
        int direction = 1;
        for (int swipe = 0; swipe < 12; swipe++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView title = row.findViewById(R.id.tv_mission_name);
                if (title != null && name.contentEquals(title.getText()) && row.getTop() >= 0 && row.getBottom() <= rows.getHeight()) {
                    return row;
                }
            }
            float x = rows.getWidth() / 2f;
            if (!rows.canScrollVertically(direction)) {
                direction = -direction;
            }
            float from = rows.getHeight() * (direction > 0 ? 0.75f : 0.25f);
            float to = rows.getHeight() - from;
            long down = SystemClock.uptimeMillis();
            for (int step = 0; step <= 11; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent e = MotionEvent.obtain(down, down + step * 30, action, x, from + (to - from) * Math.min(step, 10) / 10, 0);
                rows.dispatchTouchEvent(e);
                e.recycle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        throw new AssertionError("no task row " + name + " in " + AppDriver.texts(rows));
    }

    /**
     * The visible view showing this text on the showing dialog or the top screen, else a picture that
     * shows it as its word (its content description says the word); fails when there is none.
     */
    protected View findText(String text) {
        View found = find(root(), text, false);
        if (found == null) {
            found = find(root(), text, true);
        }
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts());
        }
        return found;
    }

    /** The wheels of the showing picker dialog, first to last. */
    protected static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns the wheels of the showing picker dialog, first to last, to these values (year, month...). */
    protected static void turnWheels(int... values) {
        List<NumberPicker> wheels = wheels();
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
    }

    /** Picks an item of the showing AlertDialog's list. */
    protected Activity chooseItem(int index) throws Exception {
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        return driver.run();
    }

    /** The texts the showing dialog or else the top screen shows. */
    protected List<String> texts() {
        return AppDriver.texts(root());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return driver.current().getWindow().getDecorView();
    }

    private static View find(View view, String text, boolean picture) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (picture ? view instanceof ImageView && text.equals(String.valueOf(view.getContentDescription()))
                : view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text, picture);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
