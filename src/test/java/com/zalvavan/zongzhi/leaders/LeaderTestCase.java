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
import android.widget.AdapterView;

import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.fragment.LdtHomeFragment;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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

    /** Days back from today to the last day of last month (an event reported then counts for last month). */
    protected static int lastMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Logs out as a person does: from home (the app signs in again when started), 我的, 设置, 退出登录. */
    protected void logOut() throws Exception {
        driver.launch();
        clickText("我的");
        clickText("设置");
        clickText("退出登录");
        clickText("确定");
    }

    /**
     * A device inside the reporting area with a camera, from the start of a test (the app reads its
     * position when it starts): a photo file for the camera stand-in, a position and its address.
     */
    protected void reportingDevice() throws Exception {
        java.io.File photo = java.io.File.createTempFile("scene", ".jpg");
        photo.deleteOnExit();
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        System.setProperty("zongzhi.photo", photo.getPath());
        System.setProperty("zongzhi.location.lat", "39.915"); // inside 东街社区, the grid member's region
        System.setProperty("zongzhi.location.lng", "116.398");
        System.setProperty("zongzhi.location.addr", "示范县东街12号");
    }

    @After
    public void clearDevice() {
        for (String p : new String[]{"zongzhi.photo", "zongzhi.location.lat", "zongzhi.location.lng", "zongzhi.location.addr"}) {
            System.clearProperty(p);
        }
    }

    /**
     * grid01 logs in and reports an event from home's add button as a person does (on the device of
     * reportingDevice): type 治安隐患, a description, a photo from the camera.
     */
    protected void gridReportsAnEvent() throws Exception {
        Activity home = logIn(GRID);
        click(home.findViewById(R.id.fab01Add));
        Activity report = click(home.findViewById(R.id.fb_one));
        Activity types = click(report.findViewById(R.id.shangbao_leixingBtn));
        AdapterView<?> tree = ProvinceDashboardsTest.find(types.getWindow().getDecorView(), AdapterView.class);
        tapItem(tree, 1); // 治安问题
        tapItem(tree, 2); // 治安隐患
        type(report, R.id.shangbao_miaoshu, "东街路口井盖缺失，夜间行人有跌落危险");
        tapItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
        tapItem(((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView(), 0); // 拍照
        click(report.findViewById(R.id.shangbao_btn));
        clickText("确认");
    }

    /** Taps a row of a list (ListView, GridView) and runs until quiet. */
    private void tapItem(AdapterView<?> list, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        driver.run();
    }

    /** Keeps the event-type tree in the app's config, where the type pickers read it (as the cases' tests do). */
    protected static void keepEventTypes() {
        ProjectNameApp.getInstance().getAppConfig().setString("AllLeiXing", "{\"data\":" + CaseRoutes.TYPE_TREE + "}");
    }
}
