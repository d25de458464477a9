/*
 * Drives the resident-certification review screens as grid staff and checks both the screens and
 * the stub server's store. One test marks Sun's application invalid with a typed reason. The other
 * matches Zhou's application to a house and then reads the building-management tabs. After each
 * test both stored applications are reset, so neither test depends on the other's outcome. later()
 * sleeps in real time between guarded taps, because idling the looper does not move the app's tap
 * guard.
 */
package com.zalvavan.zongzhi.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.ApplyForCertificationActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.ApplyForCertificationDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.BuildingManagementActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.InvalidActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.LouYuanAddActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.MatchingHousingActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** Residents' certification applications (群众认证, from the user menu): review by house match or as invalid. */
public class CertificationTest extends CollectionTestCase {

    /**
     * Store collection of the applications; SUN and ZHOU are the ids of the two seeded records
     * that the tests change.
     */
    private static final String APPLICATIONS = "shimrzh";
    private static final String SUN = "c0000000000000000000000000000001";
    private static final String ZHOU = "c0000000000000000000000000000002";

    /**
     * Writes "0" and an empty reason back into both records after every test, so each test starts
     * from the same state whatever order JUnit runs them in.
     */
    @After
    public void pendingAgain() {
        for (String id : new String[]{SUN, ZHOU}) {
            JsonObject a = server.store().get(APPLICATIONS, id);
            a.addProperty("renZhJG", "0");
            a.addProperty("renZhShM", "");
            server.store().upsert(APPLICATIONS, a);
        }
    }

    /** Lets the app's own one-second guard against fast taps (NoFastClickUtils, on the wall clock) pass. */
    private static void later() throws InterruptedException {
        // 1050 ms is just over the one-second window; without it a tap that follows too soon would
        // be dropped and the next assertion would fail.
        Thread.sleep(1050);
    }

    private Activity openApplications() throws Exception {
        logIn(GRID);
        clickText("我的");
        return clickText("群众认证");
    }

    @Test
    public void applicationIsSetInvalidWithItsReason() throws Exception {
        Activity list = openApplications();
        assertEquals(ApplyForCertificationActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("孙申请", "周申请", "待审核")));
        Activity details = tapRow("孙申请");
        assertEquals(ApplyForCertificationDetailsActivity.class, details.getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("110101199001010015", "13700000001", "东街社区第一网格")));

        // Only the taps that the app guards get a pause before them; tapRow and type do not.
        later();
        Activity invalid = clickText("设为无效");
        assertEquals(InvalidActivity.class, invalid.getClass());
        later();
        // Submitting with no reason must show the required-reason toast and leave the screen open.
        clickText("提交");
        assertEquals("请填写无效原因信息！", toast());
        type(invalid, R.id.edt_miaoshu, "身份证号与姓名不符");
        later();
        clickText("提交");
        assertEquals("审核成功！", toast());
        // A successful submit finishes both the invalid screen and the details screen beneath it.
        assertTrue(invalid.isFinishing() && details.isFinishing());
        JsonObject a = server.store().get(APPLICATIONS, SUN);
        assertEquals("2", a.get("renZhJG").getAsString());
        assertEquals("身份证号与姓名不符", a.get("renZhShM").getAsString());
    }

    /** The texts of one page (0 已通过, 1 待审核, 2 未通过) of the building management tabs. */
    private static List<String> page(Activity buildings, int i) {
        // Reads the view of the fragment at page i through the pager's FragmentPagerAdapter and
        // collects its texts with AppDriver.texts.
        android.support.v4.view.ViewPager pager = buildings.findViewById(R.id.vp_2);
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        return stubserver.AppDriver.texts(adapter.getItem(i).getView());
    }

    @Test
    public void applicationIsMatchedToAHouseAndMovesToThePassedTab() throws Exception {
        openApplications();
        tapRow("周申请");
        later();
        Activity match = clickText("匹配住房");
        assertEquals(MatchingHousingActivity.class, match.getClass());
        tapRow("东街社区");
        tapRow("东街1号楼");
        // Finds the room's text view by its exact text, then takes the row around it, so the click
        // hits that row's own state view.
        android.view.View row = (android.view.View) textView(match, "东街1号楼1单元1层101").getParent();
        click(row.findViewById(R.id.state));
        assertEquals("匹配成功！", toast());
        assertTrue(match.isFinishing());
        // Matching stores result "1" and links the application to the chosen house id.
        JsonObject a = server.store().get(APPLICATIONS, ZHOU);
        assertEquals("1", a.get("renZhJG").getAsString());
        assertEquals("h0000000000000000000000000000101", a.get("fangWXXId").getAsString());

        // The management screen is started directly: Zhou should now be on page 0, Sun should
        // still be on page 1, and page 2 should be empty.
        Activity buildings = driver.start(new Intent(match, BuildingManagementActivity.class));
        assertTrue(page(buildings, 0).toString(), page(buildings, 0).contains("周申请"));
        assertTrue(page(buildings, 1).contains("孙申请"));
        assertFalse(page(buildings, 1).contains("周申请"));
        assertTrue(page(buildings, 2).contains("暂无数据"));
    }

    /**
     * Breadth-first walk from the decor view that returns the first TextView whose text equals the
     * given string exactly, with no trimming; it throws AssertionError when no view matches.
     */
    private static android.widget.TextView textView(Activity activity, String text) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(activity.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return (android.widget.TextView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The building-add screen, which nothing opens, only shows its layout under the toolbar; the back arrow closes it. */
    @Test
    public void buildingAddScreenShowsAndCloses() throws Exception {
        Activity home = logIn(GRID);
        Activity add = driver.start(new Intent(home, LouYuanAddActivity.class));
        assertEquals(LouYuanAddActivity.class, driver.current().getClass());
        // Reads the activity's public toolbar field to check that the layout is on screen.
        assertTrue(((LouYuanAddActivity) add).toolbar.isShown());
        shadowOf(add).clickMenuItem(android.R.id.home);
        assertTrue(add.isFinishing());
    }
}
