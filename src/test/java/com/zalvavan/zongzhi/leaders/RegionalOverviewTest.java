/*
 * Opens the regional overview from the leader's desk and checks its four totals against the seed.
 * It then taps each tile to reach that tile's analysis screen. A further test picks a township
 * through the county chooser; the region label then joins county and township, and the grid, house
 * and building totals drop to zero. The text helper reads a TextView's text by id, and the other
 * leader tests use it too.
 */
package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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

/**
 * Regional overview: the grids, houses, people and buildings of the leader's region as the
 * collection holds them (the seed's three houses in two buildings of 东街社区, no resident yet),
 * the analysis screens, another region.
 */
public class RegionalOverviewTest extends LeaderTestCase {

    @Test
    public void showsTheRegionTotalsAndEachTileOpensItsAnalysis() throws Exception {
        Activity overview = openFromDesk(0);
        assertEquals(RegionalOverviewActivity.class, overview.getClass());
        assertEquals("示范县", text(overview, R.id.tv_regionaloverview_region));
        assertEquals("1", text(overview, R.id.tv_regionaloverview_grid));
        assertEquals("3", text(overview, R.id.tv_regionaloverview_house));
        assertEquals("0", text(overview, R.id.tv_regionaloverview_population));
        assertEquals("2", text(overview, R.id.tv_regionaloverview_building));

        Activity grids = click(overview.findViewById(R.id.iv_regionaloverview_gridbg));
        assertEquals(GridAnalysisActivity.class, grids.getClass());
        assertTrue(texts().contains("网格详情"));
        // One grid in 城关镇 and none in 河东镇, adding up to the overview's grid total of 1.
        assertEquals(Arrays.asList("1 | 城关镇", "0 | 河东镇"), rows((RecyclerView) grids.findViewById(R.id.rv_analysis_grid)));
        grids.finish();
        // Each analysis screen is finished and the driver run before the next tile is tapped, so
        // every click starts again from the overview.
        driver.run();

        Activity people = click(overview.findViewById(R.id.iv_regionaloverview_populationbg));
        assertEquals(PopulationAnalysisActivity.class, people.getClass());
        assertEquals("0", text(people, R.id.tv_populationanalysis_malecount));
        assertEquals("0", text(people, R.id.tv_populationanalysis_femalecount));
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
    public void theFloorAnalysisCountsTheBuildingsOfEachTownship() throws Exception {
        Activity overview = openFromDesk(0);
        Activity buildings = click(overview.findViewById(R.id.iv_regionaloverview_buildingbg));
        // Both seeded buildings lie in 城关镇, matching the overview's building total of 2.
        assertEquals(Arrays.asList("2 | 城关镇", "0 | 河东镇"), rows((RecyclerView) buildings.findViewById(R.id.rv_analysis_grid)));
    }

    @Test
    public void aCountyLeaderPicksATownshipAndSeesItsTotals() throws Exception {
        Activity overview = openFromDesk(0);
        Activity chooser = clickText("搜索");
        assertEquals(XianAddressChooseActivity.class, chooser.getClass());
        assertTrue(texts().containsAll(Arrays.asList("城关镇", "河东镇")));

        clickText("河东镇");
        Activity back = clickText("确定");
        // Confirming returns the same overview instance rather than a new one.
        assertEquals(overview, back);
        // The label joins the county and township names with no separator.
        assertEquals("示范县河东镇", text(overview, R.id.tv_regionaloverview_region));
        assertEquals("0", text(overview, R.id.tv_regionaloverview_grid));
        assertEquals("0", text(overview, R.id.tv_regionaloverview_house));
        assertEquals("0", text(overview, R.id.tv_regionaloverview_building));
    }

    static String text(Activity activity, int id) {
        // The cast is unchecked, so an id whose view is not a TextView throws ClassCastException,
        // and an id not found gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
