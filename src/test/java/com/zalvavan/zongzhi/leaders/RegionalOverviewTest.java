package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.FloorAnalysisActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.GridAnalysisActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.HousingAnalysisActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.PopulationAnalysisActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RegionalOverviewActivity;

import org.junit.Test;

import java.util.Arrays;

/** Regional overview: the totals of the leader's region, the analysis screens, another region. */
public class RegionalOverviewTest extends LeaderTestCase {

    @Test
    public void showsTheRegionTotalsAndEachTileOpensItsAnalysis() throws Exception {
        Activity overview = openFromDesk(0);
        assertEquals(RegionalOverviewActivity.class, overview.getClass());
        assertEquals("示范县", text(overview, R.id.tv_regionaloverview_region));
        assertEquals("9", text(overview, R.id.tv_regionaloverview_grid));
        assertEquals("1240", text(overview, R.id.tv_regionaloverview_house));
        assertEquals("3500", text(overview, R.id.tv_regionaloverview_population));
        assertEquals("35", text(overview, R.id.tv_regionaloverview_building));

        Activity grids = click(overview.findViewById(R.id.iv_regionaloverview_gridbg));
        assertEquals(GridAnalysisActivity.class, grids.getClass());
        assertTrue(texts().contains("网格详情"));
        assertEquals(Arrays.asList("5 | 城关镇", "4 | 河东镇"), rows((RecyclerView) grids.findViewById(R.id.rv_analysis_grid)));
        grids.finish();
        driver.run();

        Activity people = click(overview.findViewById(R.id.iv_regionaloverview_populationbg));
        assertEquals(PopulationAnalysisActivity.class, people.getClass());
        assertEquals("1760", text(people, R.id.tv_populationanalysis_malecount));
        assertEquals("1740", text(people, R.id.tv_populationanalysis_femalecount));
        assertEquals("50%", text(people, R.id.tv_populationanalysis_malepercent));
        assertEquals(50, ((ProgressBar) people.findViewById(R.id.pb_populationanalysis_female)).getProgress());
        people.finish();
        driver.run();

        Activity houses = click(overview.findViewById(R.id.iv_regionaloverview_housebg));
        assertEquals(HousingAnalysisActivity.class, houses.getClass());
        PieChart chart = houses.findViewById(R.id.chart_housinganalysis_type);
        assertEquals(3, chart.getData().getEntryCount());
        houses.finish();
        driver.run();

        Activity buildings = click(overview.findViewById(R.id.iv_regionaloverview_buildingbg));
        assertEquals(FloorAnalysisActivity.class, buildings.getClass());
        assertTrue(texts().contains("楼院详情"));
    }

    @Test
    public void aCountyLeaderPicksATownshipAndSeesItsTotals() throws Exception {
        Activity overview = openFromDesk(0);
        Activity chooser = click(overview.findViewById(R.id.right_img));
        assertEquals(XianAddressChooseActivity.class, chooser.getClass());
        assertTrue(texts().containsAll(Arrays.asList("城关镇", "河东镇")));

        clickText("城关镇");
        Activity back = clickText("确定");
        assertEquals(overview, back);
        assertEquals("示范县城关镇", text(overview, R.id.tv_regionaloverview_region));
        assertEquals("5", text(overview, R.id.tv_regionaloverview_grid));
        assertEquals("720", text(overview, R.id.tv_regionaloverview_house));
        assertEquals("2120", text(overview, R.id.tv_regionaloverview_population));
        assertEquals("20", text(overview, R.id.tv_regionaloverview_building));

        // The analysis screens follow the region picked.
        Activity grids = click(overview.findViewById(R.id.iv_regionaloverview_gridbg));
        assertEquals(Arrays.asList("3 | 东街社区", "2 | 西街社区"), rows((RecyclerView) grids.findViewById(R.id.rv_analysis_grid)));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
