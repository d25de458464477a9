/*
 * Checks the leader's job supervision screen, opened from position 3 of the leaders' desk grid.
 * Its seven rows total last month's work by job; a row opens a ranking of workers. A second test
 * swaps in a failing route and expects the server's message as a toast.
 */
package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.JobSupervisionActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.JobSupervisionDetailsActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.LeaderRoutes;
import stubserver.Reply;

/** Job supervision: last month's totals of seven jobs, and the workers ranked for one of them. */
public class JobSupervisionTest extends LeaderTestCase {

    /**
     * aServerErrorIsShown replaces a route on the server shared by all tests, so the leaders'
     * routes are installed again afterwards.
     */
    @After
    public void restoreRoutes() {
        LeaderRoutes.install(server);
    }

    @Test
    public void showsLastMonthsJobTotalsAndRanksTheWorkersOfOne() throws Exception {
        clearEvents();
        // Two events fall in last month and one in this month, so 事件上报 shows 2.
        reported("0101", "1", "邻里噪音纠纷", lastMonth(), 5);
        reported("0201", "1", "路口井盖缺失", lastMonth(), 31);
        reported("0201", "1", "本月上报的隐患", 0, 5);
        Activity screen = openFromDesk(3);
        assertEquals(JobSupervisionActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.rv_job_supervision);
        List<String> rows = rows(list);
        assertEquals(7, rows.size());
        assertEquals("签到 | 县域内工作人员签到情况 | 0", rows.get(0));
        assertEquals("事件上报 | 县域工作上报情况 | 2", rows.get(2));

        // Row 2 is 事件上报.
        Activity details = tapRow(list, 2);
        assertEquals(JobSupervisionDetailsActivity.class, details.getClass());
        assertEquals("事件上报", texts().get(0));
        // The first three carry a medal instead of a number.
        assertEquals(Arrays.asList("王网格 | 上报数: 2"), rows((RecyclerView) details.findViewById(R.id.rv_ranking_list)));
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        // A 400 reply with a message, which the screen is expected to show as a toast.
        server.route("rest/qsx/lingdt/gongzjg", req -> Reply.error(400, "统计月份无效"));
        Activity screen = openFromDesk(3);
        tapRow((RecyclerView) screen.findViewById(R.id.rv_job_supervision), 0);
        assertEquals("统计月份无效", toast());
    }
}
