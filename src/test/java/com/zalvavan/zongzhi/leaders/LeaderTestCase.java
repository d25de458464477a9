package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.fragment.LdtHomeFragment;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.common.ProjectNameApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import stubserver.CaseRoutes;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the leaders' dashboard tests: the leaders' desk tab, row taps on lists, screens by intent. */
public abstract class LeaderTestCase extends AppTestCase {

    /** Logs in as the leader and returns the home screen. */
    protected Activity leaderHome() throws Exception {
        Activity home = logIn(LEADER);
        assertEquals(CommonHomeActivity.class, home.getClass());
        return home;
    }

    /** Logs in as the leader and taps the entry at this position of the leaders' desk grid. */
    protected Activity openFromDesk(int position) throws Exception {
        Activity home = leaderHome();
        LdtHomeFragment desk = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof LdtHomeFragment) {
                desk = (LdtHomeFragment) f;
            }
        }
        assertNotNull("no leaders' desk tab", desk);
        return tapRow((RecyclerView) desk.getView().findViewById(R.id.gridview), position);
    }

    /** Starts a screen of the app from an intent (screens that nothing in the app opens). */
    protected Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        int before = server.served().size();
        driver.start(intent);
        return settled(before);
    }

    /** Clicks as a user does and runs until quiet, until the answers of the requests it sent have arrived. */
    @Override
    protected Activity click(View view) throws Exception {
        int before = server.served().size();
        super.click(view);
        return settled(before);
    }

    /**
     * Runs on while the server served requests since {@code before} during the last run: the
     * driver stops when no screen has started for a while, which a slow answer can outlast.
     */
    /** Runs until quiet after an action taken directly on a view (a chart, a pager), answers included. */
    protected Activity runOn() throws Exception {
        int before = server.served().size();
        driver.run();
        return settled(before - 1);
    }

    protected Activity settled(int before) throws Exception {
        Activity top = driver.current();
        for (int i = 0; i < 10 && server.served().size() != before; i++) {
            before = server.served().size();
            top = driver.run();
        }
        return top;
    }

    /** Taps the row at the adapter position of a list as a finger does (down and up on its middle). */
    protected Activity tapRow(RecyclerView list, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        int before = server.served().size();
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        driver.run();
        return settled(before);
    }

    /**
     * Clicks a view of the row at the adapter position of a list (a view with its own click
     * listener), the list laid out as it shows.
     */
    protected Activity clickInRow(RecyclerView list, int position, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        int before = server.served().size();
        row.findViewById(id).performClick();
        driver.run();
        return settled(before);
    }

    /** The texts of each row a list shows, one string per row (its texts joined by " | "). */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" | ", stubserver.AppDriver.texts(list.getChildAt(i))));
        }
        return out;
    }

    /** The grid member who reports the events of these tests (东街社区). */
    protected static final String GRID_ID = "a0000000000000000000000000000002";

    /** Starts without the events of earlier tests (the server lives as long as the test JVM). */
    protected void clearEvents() {
        for (JsonObject r : server.store().list("casemanage")) {
            server.store().delete("casemanage", r.get("id").getAsString());
        }
    }

    /**
     * An event the grid member reported daysAgo days ago (type id, urgency id 1..6), then moved to
     * the state (CaseRoutes: 5 open, 15 dispatched, 31 closed, 32 void); returns its id.
     */
    protected String reported(String type, String urgency, String text, int daysAgo, int state) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("shiJLXId", type);
        f.put("jinJChDId", urgency);
        f.put("shiJMSh", text);
        f.put("shiFWZhMSh", "示范县东街12号");
        f.put("lianXRName", "王网格");
        f.put("lianXRPhone", "13800000002");
        String id = CaseRoutes.reportAs(server, GRID_ID, f);
        JsonObject c = server.store().get("casemanage", id);
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.addProperty("chuangJShJ", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(when.getTime()));
        c.addProperty("zhuangTCode", state);
        c.addProperty("shiJZhT", state == 5 ? "未处理" : state == 15 ? "处理中" : state == 25 ? "已处理"
                : state == 31 ? "已办结" : "已作废");
        server.store().upsert("casemanage", c);
        return id;
    }

    /** Keeps the event-type tree in the app's config, where the type pickers read it (as the cases' tests do). */
    protected static void keepEventTypes() {
        ProjectNameApp.getInstance().getAppConfig().setString("AllLeiXing", "{\"data\":" + CaseRoutes.TYPE_TREE + "}");
    }
}
