/*
 * Drives a grid member through the score screens against the stub server: the monthly total and
 * its records, totals per class, one class's details and the county ranking. Each screen is
 * reached by tapping, as a user would, and backTo resumes the earlier screen after the one above
 * it finishes. At the end a higher score for another staff member is written straight into the
 * server's store, and the ranking is opened again to show the member's new place.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.IntegralDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.IntegralStatisticsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PerformanceIntegralActivity;

import org.junit.Test;

public class ScoreTest extends RecordsTestCase {

    @Test
    public void gridMemberSeesScoresStatisticsDetailsAndRanking() throws Exception {
        Activity home = logIn(GRID);
        clickText("我的");
        // The scores entry sits on the 我的 tab, so that tab is clicked first; the overridden click
        // reopens both click guards before it taps.
        Activity scores = click(home.findViewById(R.id.ll_user_integral));
        assertEquals(PerformanceIntegralActivity.class, scores.getClass());
        assertEquals("5", ((TextView) scores.findViewById(R.id.tv_integal_total)).getText().toString());
        RecyclerView records = scores.findViewById(R.id.rv_integral_list);
        // The seeded data gives this member three score records that add up to the total of 5.
        assertEquals(3, records.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("上报矛盾纠纷事件"));

        Activity statistics = clickText("统计");
        assertEquals(IntegralStatisticsActivity.class, statistics.getClass());
        assertEquals("5", ((TextView) statistics.findViewById(R.id.tv_statistics_total)).getText().toString());
        RecyclerView classes = statistics.findViewById(R.id.rv_integral_statistics);
        // Two classes are listed; the 2次 and 4分 texts come from the class with two records.
        assertEquals(2, classes.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("2次"));
        assertTrue(texts().toString(), texts().contains("4分"));

        // touchRow waits 600 ms on the main looper and scrolls the row into view if needed. It
        // then sends a down touch and an up touch at the row's centre, so the adapter's own touch
        // handling opens the details.
        Activity details = touchRow(classes, 0, false);
        assertEquals(IntegralDetailsActivity.class, details.getClass());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_integral_statistics)).getAdapter().getItemCount());
        // Finishing the details screen and then calling backTo resumes the statistics screen, so
        // its views take the next click.
        details.finish();
        backTo(statistics);

        Activity ranking = click(statistics.findViewById(R.id.tv_statistics_ranking));
        assertEquals(IntegralDetailsActivity.class, ranking.getClass());
        assertTrue(texts().toString(), texts().contains("县级排名"));
        // With only the seeded scores, the member ranks first with 5 points.
        assertTrue(texts().toString(), texts().contains("第1名  5分"));

        // A staff member of the same township scores more this month (scores come from outside the app).
        JsonObject more = new JsonObject();
        // This is another staff member's id, not the grid member's.
        more.addProperty("clientStaffId", "a0000000000000000000000000000004");
        more.addProperty("jflx", "xcrz");
        more.addProperty("fensh", 8.0);
        // The month string is today's in yyyyMM form; Locale.ROOT keeps the digits the same under
        // any default locale.
        more.addProperty("jfrqstr", new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.ROOT).format(new java.util.Date()));
        server.store().upsert("inspect/jfqk", more);
        ranking.finish();
        // The ranking screen is closed and opened again so that it loads the ranking anew from the
        // server.
        backTo(statistics);
        click(statistics.findViewById(R.id.tv_statistics_ranking));
        // With the added 8 points ahead of it, the member's 5 points now come second.
        assertTrue(texts().toString(), texts().contains("第2名  5分"));
    }
}
