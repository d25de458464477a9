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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs the app under Robolectric as a user's device would: starts the manifest's launcher with the
 * requested permissions granted, lets the main looper and clock run while the server stand-in
 * answers, and builds every activity the app starts. Used by the start command and the tests.
 *
 * <p>Going back works as on a device: when the screen on top finishes, the screen under it comes back
 * (paused, given the results of the screens it started for a result, resumed), so tests need not
 * hand results over themselves.
 */
public class AppDriver {

    /** Main-looper time per step, real time waited per step (for the server's answers), step limits. */
    private static final Duration STEP = Duration.ofMillis(500);
    private static final long REAL_WAIT_MS = 100;
    private static final int MAX_STEPS = 80;
    private static final int QUIET_STEPS = 6;

    private final List<Activity> started = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    /** Each started activity's caller (the screen on top when it started) and request code (-1: no result). */
    private final Map<Activity, Launch> launches = new IdentityHashMap<>();
    /** Finished activities already looked at. */
    private final Set<Activity> ended = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    /** Finished activities whose results wait for their caller to come back on top, by caller. */
    private final Map<Activity, List<Activity>> pendingResults = new IdentityHashMap<>();
    /** The screen on top when the driver last looked. */
    private Activity shown;

    /** Who started an activity, with which intent and request code. */
    private static final class Launch {
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Launch(Activity caller, Intent intent) {
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCodeOf(intent);
        }
    }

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
        Activity caller = current();
        Activity activity = build(intent);
        if (activity != null) {
            started.add(activity);
            launches.put(activity, new Launch(caller, intent));
            shown = activity;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 100);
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
        settle();
        int quiet = 0;
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++) {
            mainLooper.idleFor(STEP);
            Thread.sleep(REAL_WAIT_MS);
            mainLooper.idle();
            boolean any = false;
            Activity caller = current();
            Set<Activity> fresh = new HashSet<>();
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                Activity activity = build(next);
                if (activity != null) {
                    started.add(activity);
                    launches.put(activity, new Launch(caller, next));
                    fresh.add(activity);
                    any = true;
                }
            }
            if (comeBack(fresh)) {
                any = true;
            }
            quiet = any ? 0 : quiet + 1;
        }
        return current();
    }

    /**
     * Brings back the screen under the ones that finished since the driver last looked (see run()),
     * at once: on a device it is back before the user's next touch. The tests' clicks call it first.
     */
    public void settle() {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            comeBack(java.util.Collections.<Activity>emptySet()); // (a screen being started comes first: run() builds it)
        }
    }

    /** Settles every 100 ms of main-looper time, so the screen under a finished one is back as soon as the looper runs. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            settle();
            if (current() != null) {
                handler.postDelayed(this, 100);
            }
        }
    };
    private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

    /**
     * Looks at the screens that finished since the last step: each one started for a result leaves its
     * result for its caller. When the screen on top is one that was there before (the ones above it
     * have finished) or has results waiting, it comes back as on a device: paused, given its results
     * in order, resumed. Returns whether a screen came back.
     */
    private boolean comeBack(Set<Activity> fresh) {
        for (Activity a : started) {
            if (a.isFinishing() && ended.add(a)) {
                Launch launch = launches.get(a);
                if (launch != null && launch.requestCode >= 0 && launch.caller != null && launch.caller != a) {
                    pendingResults.computeIfAbsent(launch.caller, k -> new ArrayList<>()).add(a);
                }
            }
        }
        Activity top = current();
        boolean back = top != null && !fresh.contains(top) && (top != shown || pendingResults.containsKey(top));
        shown = top;
        if (!back) {
            return false;
        }
        ActivityController<? extends Activity> controller = controllers.get(top);
        List<Activity> results = pendingResults.remove(top);
        try {
            if (controller != null) {
                controller.pause();
            }
            if (results != null) {
                for (Activity done : results) {
                    shadowOf(top).receiveResult(launches.get(done).intent, shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                }
            }
            if (controller != null) {
                controller.resume().postResume();
            }
        } catch (Throwable t) {
            System.out.println("AppDriver: could not bring back " + top.getClass().getName() + ": " + t);
            t.printStackTrace(System.out);
        }
        return true;
    }

    /** The request code the intent was started with (-1 when started without one). */
    private static int requestCodeOf(Intent intent) {
        try {
            Object instrumentation = Shadow.extract(
                    ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Method find = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            Object found = find.invoke(instrumentation, intent);
            Field code = found.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            return code.getInt(found);
        } catch (Throwable notLogged) {
            return -1; // started by the driver itself, not by the app
        }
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
    private Activity build(Intent intent) {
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
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
            controllers.put(controller.get(), controller);
            return controller.setup().get();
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
