package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.StatisticalAnalysisActivity;

import org.junit.Test;

import java.util.Arrays;

/** Statistical analysis: the events reported and closed, the closed rate and a bar per township. */
public class StatisticalAnalysisTest extends LeaderTestCase {

    @Test
    public void aReportOfTheGridMemberMovesTheCountsByOne() throws Exception {
        reportingDevice();
        clearEvents();
        reported("0101", "1", "楼道堆物纠纷", 1, 31);
        // One event reported and closed; grid01 reports another through the app.
        gridReportsAnEvent();
        logOut();
        Activity screen = openFromDesk(1);
        assertEquals(StatisticalAnalysisActivity.class, screen.getClass());
        assertEquals("2", RegionalOverviewTest.text(screen, R.id.tv_statanaly_report));
        assertEquals("1", RegionalOverviewTest.text(screen, R.id.tv_statanaly_handled));
        assertEquals("50.0%", RegionalOverviewTest.text(screen, R.id.tv_statanaly_rate));
        // One bar per township (the footer scale shows no text): 城关镇's two events fill its bar.
        RecyclerView list = screen.findViewById(R.id.rv_statanaly_list);
        assertEquals(Arrays.asList("城关镇", "河东镇", ""), rows(list));
        ProgressBar first = list.getChildAt(0).findViewById(R.id.pb_statanaly_rate);
        ProgressBar second = list.getChildAt(1).findViewById(R.id.pb_statanaly_rate);
        assertEquals(2, first.getMax());
        assertEquals(2, first.getProgress());
        assertEquals(0, second.getProgress());
    }
}
