package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.R;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubserver.CaseRoutes;

/**
 * Helpers of the reporting and case tests: a device position inside the reporting area, a photo
 * file for the camera stand-in, a report filled in and submitted from home, results handed back
 * from a finished screen, and list item taps.
 */
public abstract class CaseTestCase extends AppTestCase {

    protected static final String DESCRIPTION = "东街路口井盖缺失，夜间行人有跌落危险";

    protected File photo;

    @Before
    public void devices() throws Exception {
        // The server lives as long as the test JVM: start each test without the cases, drafts and
        // favourites of earlier ones.
        for (String collection : new String[]{"casemanage", "casemanagels", "shouc"}) {
            for (JsonObject r : server.store().list(collection)) {
                server.store().delete(collection, r.get("id").getAsString());
            }
        }
        photo = File.createTempFile("scene", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        System.setProperty("zongzhi.photo", photo.getPath());
        System.setProperty("zongzhi.location.lat", "39.915"); // inside 东街社区, the grid member's region
        System.setProperty("zongzhi.location.lng", "116.398");
        System.setProperty("zongzhi.location.addr", "示范县东街12号");
    }

    @After
    public void clearDevices() {
        System.clearProperty("zongzhi.photo");
        System.clearProperty("zongzhi.location.lat");
        System.clearProperty("zongzhi.location.lng");
        System.clearProperty("zongzhi.location.addr");
        photo.delete();
    }

    /** Opens a report screen from the home screen's add button (fb_one, fb_two...). */
    protected Activity openReport(Activity home, int entry) throws Exception {
        click(home.findViewById(R.id.fab01Add));
        return click(home.findViewById(entry));
    }

    /** Clicks a view whose screen drops a tap within a second (wall clock) of the last one (NoFastClickUtils). */
    protected Activity clickSlowly(android.view.View view) throws Exception {
        Thread.sleep(1000);
        return click(view);
    }

    /** Taps a row of a list (ListView, GridView) and runs until quiet. */
    protected Activity clickItem(AdapterView<?> list, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        return driver.run();
    }

    /** Taps an option of the showing list dialog (AlertDialog setItems) by its position. */
    protected Activity clickDialogItem(int position) throws Exception {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no list dialog", dialog);
        return clickItem(dialog.getListView(), position);
    }

    /** Taps the row showing this text in the list of the showing dialog (a ListView dialog). */
    protected Activity chooseInDialog(String text) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        AdapterView<?> list = findAdapterView(dialog.getWindow().getDecorView());
        assertNotNull("no list in the dialog", list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return clickItem(list, list.getFirstVisiblePosition() + i);
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in " + texts());
    }

    /** The first screen of that class started so far. */
    protected <T extends Activity> T started(Class<T> type) {
        for (Activity a : driver.started()) {
            if (type.isInstance(a)) return type.cast(a);
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /**
     * Picks a type in the type tree (PiPeiLeiXingActivity): taps the rows in turn (a top-level type
     * opens, a sub-type is chosen) and hands the choice back to the report.
     */
    protected void pickType(Activity report, int typeButton, int... rows) throws Exception {
        chooseTypes(click(report.findViewById(typeButton)), rows);
    }

    /** Picks a type as above, opening the tree from the entry showing that word (事件类型). */
    protected void pickType(String entry, int... rows) throws Exception {
        chooseTypes(clickText(entry), rows);
    }

    private void chooseTypes(Activity picker, int... rows) throws Exception {
        AdapterView<?> tree = findAdapterView(picker);
        assertNotNull("type tree", tree);
        for (int row : rows) {
            clickItem(tree, row);
        }
    }

    protected static AdapterView<?> findAdapterView(Activity activity) {
        return findAdapterView(activity.getWindow().getDecorView());
    }

    private static AdapterView<?> findAdapterView(android.view.View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AdapterView<?> found = findAdapterView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A picture among the server's seeded uploads, standing for a report's scene photo. */
    protected static final String SCENE_PHOTO = "f0000000000000000000000000000002";

    /** The seed staff ids. */
    protected static final String GRID_ID = "a0000000000000000000000000000002";
    protected static final String LEADER_ID = "a0000000000000000000000000000001";
    protected static final String UNIT_ID = "a0000000000000000000000000000003";
    protected static final String UNIT_DEPT = "d0000000000000000000000000000003";
    protected static final String CENTRE_DEPT = "d0000000000000000000000000000001";

    /** A case as a grid member reports it (治安隐患, urgent, with the description above). */
    protected String reported() {
        java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
        f.put("shiJLXId", "0201");
        f.put("jinJChDId", "2");
        f.put("shiJMSh", DESCRIPTION);
        f.put("shiFWZhMSh", "示范县东街12号");
        f.put("lianXRName", "王网格");
        f.put("lianXRPhone", "13800000002");
        f.put("shangBTP", SCENE_PHOTO);
        f.put("lat", "36.08");
        f.put("lng", "112.27");
        return CaseRoutes.reportAs(server, GRID_ID, f);
    }

    /**
     * Taps the row of a RecyclerView list that shows this text (touch down and up on the row, as
     * the list's item-touch listeners read taps); long = a long press.
     */
    protected Activity tapRow(String text, boolean longPress) throws Exception {
        android.view.View found = findText(driver.current().getWindow().getDecorView(), text);
        assertNotNull("no row shows \"" + text + "\" in " + texts(), found);
        android.view.View row = found;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + Math.max(1, row.getHeight()) / 2f;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The lists drop a tap within a second (wall clock) of the last one (NoFastClickUtils).
        Thread.sleep(1000);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        long up = longPress ? android.os.SystemClock.uptimeMillis() : t + 50;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return driver.run();
    }

    private static android.view.View findText(android.view.View v, String text) {
        if (v == null || v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View hit = findText(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** A reported case moved to the state and department given, as the earlier steps leave it. */
    protected String reportedAndAt(int state, String dept) {
        return moved(reported(), state, dept);
    }

    /** Moves a stored case to the state and department given, as the county centre had passed it on. */
    protected String moved(String id, int state, String dept) {
        JsonObject c = storedCase(id);
        c.addProperty("zhuangTCode", state);
        c.addProperty("handlerDept", dept);
        c.getAsJsonArray("backStack").add(CENTRE_DEPT);
        c.getAsJsonArray("actors").add(LEADER_ID);
        server.store().upsert("casemanage", c);
        return id;
    }

    /** A case reported by the grid member with that description and type. */
    protected String reported(String description, String type) {
        java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
        f.put("shiJLXId", type);
        f.put("jinJChDId", "1");
        f.put("shiJMSh", description);
        f.put("shiFWZhMSh", "示范县东街12号");
        f.put("lat", "36.08");
        f.put("lng", "112.27");
        f.put("shangBTP", SCENE_PHOTO);
        return CaseRoutes.reportAs(server, GRID_ID, f);
    }

    /** Closes the top screen as the back key does and returns the one below. */
    protected Activity back() throws Exception {
        driver.current().finish();
        return driver.run();
    }

    /** The stored case. */
    protected JsonObject storedCase(String id) {
        return server.store().get("casemanage", id);
    }

    /** The stored cases (newest first). */
    protected List<JsonObject> cases() {
        return server.store().list("casemanage");
    }
}
