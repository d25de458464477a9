/*
 * Drives the grid staff through 我的 → 我的网格 and checks, against the stub server's store, what the
 * floor, house and people entries open. Each test seeds records with upsert, moves through the
 * screens by clicking their texts and asserts on the activity classes, texts and views it reaches.
 * It then deletes its records so the store is left as before. The expected male count is never a
 * fixed number: men() counts it from whatever the store holds when the screen is read.
 */
package com.zalvavan.zongzhi.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.FloorListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.HouseDetailActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PeopleDetailActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity._old_PeopleDetailActivity;

import org.junit.Test;

import java.util.List;

/** My grid: the buildings, houses and people of the staff's area. */
public class MyGridTest extends CollectionTestCase {

    /**
     * Logs in as the grid account and opens the grid screen through the 我的 tab; the returned
     * activity is the one the last click brought to the front.
     */
    private Activity openGrid() throws Exception {
        logIn(GRID);
        clickText("我的");
        return clickText("我的网格");
    }

    /**
     * Expected figure for the male-count view, counted the same way the screen should: residents
     * whose xingb is exactly "1".
     */
    private static int men() {
        int n = 0;
        for (JsonObject p : server.store().list("xxzc/renkou")) {
            // Every stored resident must carry xingb here, since get returns null for a missing
            // key and the call on it would throw.
            if ("1".equals(p.get("xingb").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void buildingsHousesAndPeopleOpenFromMyGrid() throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("fangWXXId", "h0000000000000000000000000000101");
        p.addProperty("xingm", "网格男");
        p.addProperty("xingb", "1");
        // upsert returns the stored copy, which carries the id used for the delete at the end.
        p = server.store().upsert("xxzc/renkou", p);
        Activity grid = openGrid();

        Activity floors = clickText("楼院列表");
        assertEquals(FloorListActivity.class, floors.getClass());
        // The building's short name, its full name with the community prefix and the count 2 must
        // all appear on the list.
        assertTrue(texts().containsAll(List.of("东街1号楼", "东街社区东街1号楼", "2")));
        // The adapter count checks the list holds exactly two rows, which the texts alone cannot
        // show.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) floors.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        floors.finish();
        // Finishing only queues the close; running the driver lets the grid screen come back
        // before the next click looks for its text.
        driver.run();

        Activity houses = clickText("房屋详情");
        assertEquals(HouseDetailActivity.class, houses.getClass());
        // The texts are passed as the message, so a failure shows what the screen held instead.
        assertTrue(texts().toString(), texts().containsAll(List.of("空置", "租赁", "自用")));
        houses.finish();
        driver.run();

        Activity people = clickText("人口详情");
        assertEquals(PeopleDetailActivity.class, people.getClass());
        // Compared as text because the screen shows the count as a string; the record added above
        // makes men() at least 1.
        assertEquals(String.valueOf(men()), ((TextView) people.findViewById(R.id.tv_peopledetails_malecount)).getText().toString());
        server.store().delete("xxzc/renkou", p.get("id").getAsString());
    }

    /** A phone set to a language that writes decimals with a comma (German) shows the shares too. */
    @Test
    public void sharesShowWithACommaDecimalLocale() throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("fangWXXId", "h0000000000000000000000000000101");
        p.addProperty("xingm", "网格男");
        p.addProperty("xingb", "1");
        p = server.store().upsert("xxzc/renkou", p);
        // The default is kept so the finally block can put it back; otherwise German formatting
        // would leak into every later test in the run.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            openGrid();
            Activity houses = clickText("房屋详情");
            assertEquals(HouseDetailActivity.class, houses.getClass());
            assertTrue(texts().toString(), texts().containsAll(List.of("空置", "租赁", "自用")));
            houses.finish();
            driver.run();
            Activity people = clickText("人口详情");
            assertEquals(String.valueOf(men()), ((TextView) people.findViewById(R.id.tv_peopledetails_malecount)).getText().toString());
            // Only the percent sign is checked, since the digits and the decimal separator depend
            // on the locale.
            assertTrue(((TextView) people.findViewById(R.id.tv_peopledetails_malepercent)).getText().toString().endsWith("%"));
        } finally {
            java.util.Locale.setDefault(locale);
            server.store().delete("xxzc/renkou", p.get("id").getAsString());
        }
    }

    /** The old two-page people screen, which nothing opens: left-behind shares, then men and women. */
    @Test
    public void oldPeopleScreenShowsLeftBehindAndGenderShares() throws Exception {
        List<JsonObject> added = new java.util.ArrayList<>();
        JsonObject resident = new JsonObject();
        // The record needs only the house link here; the left-behind records below point at it
        // through zhufid.
        resident.addProperty("fangWXXId", "h0000000000000000000000000000101"); // a house of the grid
        resident = server.store().upsert("xxzc/renkou", resident);
        // Two records share one code and one has another, so the shares on the chart come from
        // these three.
        for (String type : new String[]{"01", "01", "03"}) {
            JsonObject r = new JsonObject();
            r.addProperty("liuShRYLX.code", type);
            r.addProperty("zhufid", resident.get("id").getAsString());
            added.add(server.store().upsert("xxzc/liushou", r));
        }
        Activity home = logIn(GRID);
        // Started straight from an intent, because no screen opens this activity.
        Activity people = driver.start(new android.content.Intent(home, _old_PeopleDetailActivity.class));
        assertTrue(texts().toString(), texts().containsAll(List.of("人口详情", "留守人员比例", "留守儿童", "留守老人", "男女比例", "男", "女")));
        ViewPager pager = people.findViewById(R.id.main_viewPager);
        PieChart leftBehind = pager.getChildAt(0).findViewById(R.id.mZZZBPieChart);
        // Two of the three records give 66.67; with a tolerance of 0.01 only a share rounded to 67
        // passes.
        assertEquals(67f, leftBehind.getData().getDataSet().getEntryForIndex(0).getY(), 0.01f);
        assertEquals(0f, leftBehind.getData().getDataSet().getEntryForIndex(1).getY(), 0.01f);
        // Two indicator dots, one for each page of the pager.
        assertEquals(2, ((android.widget.LinearLayout) people.findViewById(R.id.indicator)).getChildCount());
        for (JsonObject r : added) server.store().delete("xxzc/liushou", r.get("id").getAsString());
        server.store().delete("xxzc/renkou", resident.get("id").getAsString());
    }
}
