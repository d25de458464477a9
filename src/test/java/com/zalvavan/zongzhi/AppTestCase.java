package com.zalvavan.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppDriver;
import stubserver.StubServer;

/**
 * Base of the app's tests: the server stand-in (one for the test JVM, the app pointed at it and
 * other addresses refused), and a driver that starts the app from its launcher and works its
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
        if (server == null) {
            server = StubServer.startForApp();
        }
    }

    @Before
    public void newDriver() {
        driver = new AppDriver();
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

    /** Clicks as a user does (after the click delay has passed) and runs until quiet; returns the top screen. */
    protected Activity click(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        return driver.run();
    }

    /** Clicks the visible view showing this text (or its clickable parent) on the showing dialog or the top screen. */
    protected Activity clickText(String text) throws Exception {
        View found = find(root(), text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts());
        }
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return click(target.isClickable() ? target : found);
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

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
