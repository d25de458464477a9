package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.StatisticalAnalysisActivity;

import org.junit.Test;

import java.util.Arrays;

/** Statistical analysis: event counts, the handled rate and a bar per township. */
public class StatisticalAnalysisTest extends LeaderTestCase {

    @Test
    public void showsCountsRateAndABarPerTownship() throws Exception {
        Activity screen = openFromDesk(1);
        assertEquals(StatisticalAnalysisActivity.class, screen.getClass());
        assertEquals("100", RegionalOverviewTest.text(screen, R.id.tv_statanaly_report));
        assertEquals("71", RegionalOverviewTest.text(screen, R.id.tv_statanaly_handled));
        assertEquals("71.0%", RegionalOverviewTest.text(screen, R.id.tv_statanaly_rate));

        RecyclerView list = screen.findViewById(R.id.rv_statanaly_list);
        // One bar per township (the footer scale shows no text); the busiest one fills its bar.
        assertEquals(Arrays.asList("城关镇", "河东镇", ""), rows(list));
        ProgressBar first = list.getChildAt(0).findViewById(R.id.pb_statanaly_rate);
        ProgressBar second = list.getChildAt(1).findViewById(R.id.pb_statanaly_rate);
        assertEquals(65, first.getMax());
        assertEquals(65, first.getProgress());
        assertEquals(35, second.getProgress());
    }
}
