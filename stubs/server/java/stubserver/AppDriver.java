package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric as a user's device would: starts the manifest's launcher with the
 * requested permissions granted, lets the main looper and clock run while the server stand-in
 * answers, and builds every activity the app starts. Used by the start command and the tests.
 */
public class AppDriver {

    /** Main-looper time per step, real time waited per step (for the server's answers), step limits. */
    private static final Duration STEP = Duration.ofMillis(500);
    private static final long REAL_WAIT_MS = 100;
    private static final int MAX_STEPS = 80;
    private static final int QUIET_STEPS = 6;

    private final List<Activity> started = new ArrayList<>();

    /** Grants the manifest's permissions and starts the MAIN/LAUNCHER activity, then runs until quiet. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null && info.requestedPermissions.length > 0) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        if (found == null || found.isEmpty()) {
            throw new AssertionError("the manifest declares no MAIN/LAUNCHER activity");
        }
        ResolveInfo launcher = found.get(0);
        return start(new Intent(main).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name)));
    }

    /** Starts the activity the intent names, then runs until quiet; returns the activity on top. */
    public Activity start(Intent intent) throws Exception {
        Activity activity = build(intent);
        if (activity != null) {
            started.add(activity);
        }
        return run();
    }

    /**
     * Lets the main looper and clock run, waiting real time for the server's answers, and builds each
     * activity the app starts, until nothing new has started for a while. Returns the activity on top.
     */
    public Activity run() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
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
        return current();
    }

    /** The last started activity that is still alive, or null. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** Every activity started so far, in order. */
    public List<Activity> started() {
        return started;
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
            System.out.println("AppDriver: started (outside the app, not run): " + intent);
            return null;
        }
        try {
            Class<?> cls = Class.forName(component.getClassName());
            if (!Activity.class.isAssignableFrom(cls)) {
                System.out.println("AppDriver: started (not an activity): " + component.getClassName());
                return null;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> activityClass = (Class<? extends Activity>) cls;
            System.out.println("AppDriver: starting " + component.getClassName());
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (Throwable t) {
            System.out.println("AppDriver: could not start " + component.getClassName() + ": " + t);
            t.printStackTrace(System.out);
            return null;
        }
    }

    /** The texts of the visible TextViews (hints in brackets) under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("[" + tv.getHint().toString().trim().replace('\n', ' ') + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
