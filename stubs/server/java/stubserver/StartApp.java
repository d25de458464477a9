package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command's runner ({@code mvn test -Dtest=StartApp}; the name keeps Surefire from running
 * it by default). Starts the server stand-in and points the app at it, runs the app as Robolectric
 * runs it from the manifest (its Application, then the MAIN/LAUNCHER activity, with the requested
 * runtime permissions granted), lets the main looper and clock run while following every activity
 * the app starts, then prints the activity it lands on and the texts its visible views show, and
 * writes target/start-screen.png when native graphics can draw the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Main-looper time per step, real time waited per step (for the server's answers), step limits. */
    private static final Duration STEP = Duration.ofMillis(500);
    private static final long REAL_WAIT_MS = 100;
    private static final int MAX_STEPS = 80;
    private static final int QUIET_STEPS = 12;

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the Application is created, so no request of the app can miss the setting.
        server = StubServer.startForApp();
        System.out.println("StartApp: server stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty(StubServer.SERVER_PROPERTY) == null) {
            startServer();
        }
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        PackageManager pm = app.getPackageManager();

        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null && info.requestedPermissions.length > 0) {
            shadowApp.grantPermissions(info.requestedPermissions);
        }

        Intent launch = launcherIntent(app, pm);
        if (launch == null) {
            throw new AssertionError("StartApp: the manifest declares no MAIN/LAUNCHER activity");
        }
        System.out.println("StartApp: launching " + launch.getComponent().getClassName());

        List<Activity> started = new ArrayList<>();
        Activity first = build(launch);
        if (first != null) {
            started.add(first);
        }

        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++) {
            mainLooper.idleFor(STEP);
            Thread.sleep(REAL_WAIT_MS);
            mainLooper.idle();
            boolean any = false;
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                Activity activity = build(next);
                if (activity != null) {
                    started.add(activity);
                    any = true;
                }
            }
            quiet = any ? 0 : quiet + 1;
        }

        Activity landed = null;
        for (Activity a : started) {
            if (!a.isFinishing() && !a.isDestroyed()) {
                landed = a;
            }
        }
        if (landed == null && !started.isEmpty()) {
            landed = started.get(started.size() - 1);
        }
        if (landed == null) {
            System.out.println("StartApp: no activity could be started");
            return;
        }

        System.out.println("StartApp: landed on " + landed.getClass().getName()
                + (landed.isFinishing() ? " (finishing)" : ""));
        System.out.println("StartApp: texts on screen:");
        printTexts(landed.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("StartApp: dialog texts:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("StartApp: latest toast: " + toast);
        }
        writeScreenshot(landed, new File("target/start-screen.png"));
    }

    /** The manifest's MAIN/LAUNCHER activity, as the package manager resolves it. */
    private static Intent launcherIntent(Application app, PackageManager pm) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        Intent launch = null;
        if (found != null && !found.isEmpty()) {
            launch = new Intent(main).setComponent(new ComponentName(found.get(0).activityInfo.packageName,
                    found.get(0).activityInfo.name));
        } else {
            launch = pm.getLaunchIntentForPackage(app.getPackageName());
        }
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return launch;
    }

    /** Builds and sets up the activity the intent names; null (with a note) when it is not an activity of the app. */
    private static Activity build(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (resolved != null && resolved.activityInfo != null) {
                component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            }
        }
        if (component == null) {
            System.out.println("StartApp: started (outside the app, not run): " + intent);
            return null;
        }
        try {
            Class<?> cls = Class.forName(component.getClassName());
            if (!Activity.class.isAssignableFrom(cls)) {
                System.out.println("StartApp: started (not an activity): " + component.getClassName());
                return null;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> activityClass = (Class<? extends Activity>) cls;
            System.out.println("StartApp: starting " + component.getClassName());
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (Throwable t) {
            System.out.println("StartApp: could not start " + component.getClassName() + ": " + t);
            t.printStackTrace(System.out);
            return null;
        }
    }

    /** The texts of the visible TextViews (buttons and edit fields included) under the view, in tree order. */
    private static void printTexts(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().trim().replace('\n', ' '));
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                System.out.println(indent + "[" + tv.getHint().toString().trim().replace('\n', ' ') + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws the window into a bitmap and writes it as PNG; skipped when graphics cannot draw. */
    private static void writeScreenshot(Activity activity, File out) {
        try {
            View root = activity.getWindow().getDecorView();
            int width = root.getWidth();
            int height = root.getHeight();
            if (width <= 0 || height <= 0) {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                width = dm.widthPixels;
                height = dm.heightPixels;
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = out.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new IllegalStateException("Bitmap.compress returned false");
                }
            }
            System.out.println("StartApp: screen written to " + out.getPath() + " (" + width + "x" + height + ")");
        } catch (Throwable t) {
            System.out.println("StartApp: no screenshot (" + t + ")");
        }
    }
}
