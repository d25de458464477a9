package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.JobSupervisionActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.JobSupervisionDetailsActivity;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.LeaderRoutes;
import stubserver.Reply;

/** Job supervision: last month's totals of seven jobs, and the workers ranked for one of them. */
public class JobSupervisionTest extends LeaderTestCase {

    @After
    public void restoreRoutes() {
        LeaderRoutes.install(server);
    }

    @Test
    public void showsSevenJobTotalsAndRanksTheWorkersOfOne() throws Exception {
        Activity screen = openFromDesk(3);
        assertEquals(JobSupervisionActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.rv_job_supervision);
        List<String> rows = rows(list);
        assertEquals(7, rows.size());
        assertEquals("签到 | 县域内工作人员签到情况 | " + total("qd"), rows.get(0));
        assertEquals("事件上报 | 县域工作上报情况 | " + total("sjsb"), rows.get(2));
        assertEquals("信息采集 | 县域工作人员信息采集情况 | " + total("xxcj"), rows.get(6));

        Activity details = tapRow(list, 2);
        assertEquals(JobSupervisionDetailsActivity.class, details.getClass());
        List<JsonObject> staff = server.store().list("lingdt/renyuan");
        staff.sort((a, b) -> b.get("sjsb").getAsInt() - a.get("sjsb").getAsInt());
        RecyclerView ranked = details.findViewById(R.id.rv_ranking_list);
        List<String> shown = rows(ranked);
        assertEquals(staff.size(), shown.size());
        // The first three carry a medal instead of a number; from the fourth on the rank shows.
        for (int i = 0; i < 4; i++) {
            JsonObject worker = staff.get(i);
            String rank = i < 3 ? "" : (i + 1) + " | ";
            assertEquals(rank + worker.get("name").getAsString() + " | 上报数: " + worker.get("sjsb").getAsString(), shown.get(i));
            TextView medal = ranked.getChildAt(i).findViewById(R.id.tv_jobsupervision_rank);
            if (i < 3) {
                assertNotNull(medal.getBackground());
            } else {
                assertNull(medal.getBackground());
            }
        }
        assertEquals("事件上报", texts().get(0));
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        server.route("rest/qsx/lingdt/gongzjg", req -> Reply.error(400, "统计月份无效"));
        Activity screen = openFromDesk(3);
        tapRow((RecyclerView) screen.findViewById(R.id.rv_job_supervision), 0);
        assertEquals("统计月份无效", toast());
    }

    private static int total(String field) {
        int sum = 0;
        for (JsonObject r : server.store().list("lingdt/renyuan")) {
            sum += r.get(field).getAsInt();
        }
        return sum;
    }

    static List<String> names(List<JsonObject> records) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : records) {
            out.add(r.get("name").getAsString());
        }
        return out;
    }
}
