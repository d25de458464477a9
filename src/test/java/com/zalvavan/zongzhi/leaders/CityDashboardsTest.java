/*
 * Drives the city leader's screens that the app never opens itself: each test logs in as the
 * leader and starts the screen from an intent. Events are seeded through reported, with a number
 * of days back and a state, after clearEvents empties the store. Lists are read with rows, where
 * each row's texts are joined by " | ". The map tests pass the device position through system
 * properties, which LeaderTestCase clears after each test.
 */
package com.zalvavan.zongzhi.leaders;

import static com.zalvavan.zongzhi.leaders.RegionalOverviewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.overlay.MarkerOverlay;
import com.github.mikephil.charting.charts.PieChart;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.PaiMingActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan.KaiShiXunLuoActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan.XunLuoZouFangActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan._old_DongTaiJianGuanActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.DiTuActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_TeShuRenQunActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_WangGeShuLiangActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_ZhuFangActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.RuHuCaiJiActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.YanPanFenXiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * City-level dashboards: ranking by month, patrols of the grid workers, the map with the house
 * screens, the area overview lists, the analysis pages. Nothing in the app opens them: they are
 * started from an intent after the leader logs in.
 */
public class CityDashboardsTest extends LeaderTestCase {

    @Test
    public void rankingByReportsThenByRateAndAnotherMonth() throws Exception {
        // Events from earlier tests would change the counts, so the store is emptied first.
        clearEvents();
        // lastMonth() days back lands on the last day of last month, so two events count for the
        // ranking's default month; the third, reported today, does not.
        reported("0101", "1", "楼道堆物纠纷", lastMonth(), 31);
        reported("0201", "1", "路口井盖缺失", lastMonth(), 5);
        reported("0201", "1", "本月上报的隐患", 0, 5);
        leaderHome();
        Activity ranking = open(PaiMingActivity.class, null);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // The month picker starts on last month, formatted yyyy-MM the same way here.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(last.getTime()), text(ranking, R.id.tv_xuanze));
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        // Last month's two reports; first place highlighted with its number, the next ones a medal.
        assertEquals(Arrays.asList("1 | 城关镇 | 2", "河东镇 | 0"), rows(list));

        click(ranking.findViewById(R.id.right_text));
        clickText("按办结率排名");
        assertEquals("按办结率排名", text(ranking, R.id.right_text));
        // Of that town's two events one is closed (state 31): 1 of 2 gives the rate of 50.
        assertEquals(Arrays.asList("1 | 城关镇 | 50", "河东镇 | 0"), rows(list));

        // The same month a year before: nothing reported.
        click(ranking.findViewById(R.id.tv_xuanze));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker in the dialog's view tree is taken to be the year; moving it back
        // one gives the same month a year earlier.
        NumberPicker year = ProvinceDashboardsTest.find(picker.getWindow().getDecorView(), NumberPicker.class);
        year.setValue(year.getValue() - 1);
        clickText("确定");
        // The check uses endsWith because the first row may start with a rank number or a medal.
        assertTrue(rows(list).get(0).endsWith("城关镇 | 0"));
    }

    @Test
    public void patrolFiguresOfTheMonthPerGridWorker() throws Exception {
        clearEvents();
        // daysAgo 0 puts the event in the current month, the month the patrol figures cover.
        reported("0201", "1", "路口井盖缺失", 0, 5);
        leaderHome();
        Activity patrols = open(_old_DongTaiJianGuanActivity.class, null);
        List<String> rows = rows((RecyclerView) patrols.findViewById(R.id.recycleview_lv));
        assertTrue(rows.toString(), rows.get(0).startsWith("王网格 | 13800000002 | 东街社区 | "));
        assertTrue(rows.toString(), rows.get(0).endsWith("里程(公里)： | 0 | 上报事件： | 1 | 隐患巡查： | 0"));
    }

    @Test
    public void theMapMarksTheUserAndOpensTheHouseScreens() throws Exception {
        // The app reads these properties as the device position.
        System.setProperty("zongzhi.location.lat", "36.08");
        System.setProperty("zongzhi.location.lng", "112.27");
        leaderHome();
        Activity map = open(DiTuActivity.class, null);
        assertEquals(DiTuActivity.class, map.getClass());
        MapView view = find(map, MapView.class);
        MarkerOverlay marker = null;
        // The last MarkerOverlay in the overlay list is kept.
        for (Overlay o : view.getOverlays()) {
            if (o instanceof MarkerOverlay) {
                marker = (MarkerOverlay) o;
            }
        }
        assertNotNull(marker);
        // Positions are in millionths of a degree: 36.08 × 1,000,000 = 36080000, and 112.27 gives
        // 112270000.
        assertEquals(36080000, marker.getPosition().getLatitudeE6());
        assertEquals(112270000, marker.getPosition().getLongitudeE6());

        marker.onTap();
        // The tap starts the house screen, and runOn waits until its requests have been answered.
        Activity house = runOn();
        assertEquals(RuHuCaiJiActivity.class, house.getClass());
        RecyclerView tiles = house.findViewById(R.id.recycleview_lv);
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertTrue(texts().containsAll(Arrays.asList("户主信息", "家庭困难诉求")));
        // Every tile opens the patrol visit screen.
        assertEquals(KaiShiXunLuoActivity.class, tapRow(tiles, 1).getClass());
        assertTrue(texts().contains("巡逻走访"));

        assertEquals(XunLuoZouFangActivity.class, open(XunLuoZouFangActivity.class, null).getClass());
        assertTrue(texts().contains("巡逻走访"));
    }

    @Test
    public void theMapOpensBeforeTheDeviceHasAFix() throws Exception {
        // With both properties cleared the device has no position yet, and the map must still
        // open, stay open and carry a marker.
        System.clearProperty("zongzhi.location.lat");
        System.clearProperty("zongzhi.location.lng");
        leaderHome();
        Activity map = open(DiTuActivity.class, null);
        assertEquals(DiTuActivity.class, map.getClass());
        assertTrue(!map.isFinishing());
        assertTrue(find(map, MapView.class).getOverlays().stream().anyMatch(o -> o instanceof MarkerOverlay));
    }

    @Test
    public void theOverviewListsGridsHousesAndSpecialGroups() throws Exception {
        leaderHome();
        Activity grids = open(QuYuGaiKuang_WangGeShuLiangActivity.class, null);
        List<String> first = rows((RecyclerView) grids.findViewById(R.id.recycleview_lv));
        // Only one row holds a grid worker; the other row is the load-more footer.
        assertEquals(1, first.stream().filter(r -> r.contains("网格员：")).count()); // and the load-more footer
        assertTrue(first.toString(), first.contains("东街社区第一网格 | 网格员：王网格 | 13800000002 | 网格户数：3"));
        grids.finish();

        Activity houses = open(QuYuGaiKuang_ZhuFangActivity.class, null);
        List<String> rows = rows((RecyclerView) houses.findViewById(R.id.recycleview_lv));
        assertEquals(3, rows.stream().filter(r -> r.contains("门牌：")).count()); // and the load-more footer
        assertTrue(rows.get(0).startsWith("东街社区东街1号楼 | 房屋性质："));
        assertTrue(rows.get(0).endsWith("单元：1单元 | 楼层：1层 | 门牌：101"));
        // The third house has no type stored and shows 暂无.
        assertTrue(rows.get(2).contains("房屋性质：暂无"));
        houses.finish();

        Activity groups = open(QuYuGaiKuang_TeShuRenQunActivity.class, null);
        assertEquals(10, ((RecyclerView) groups.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void analysisPagesCountKindsSharesAndMonths() throws Exception {
        clearEvents();
        // Four events reported today: two of type 0101 (one of them closed), one of 0201 and one
        // of 9901.
        reported("0101", "1", "邻里噪音纠纷", 0, 5);
        reported("0101", "1", "楼道堆物纠纷", 0, 31);
        reported("0201", "1", "路口治安隐患", 0, 5);
        reported("9901", "1", "其他求助", 0, 5);
        leaderHome();
        Activity analysis = open(YanPanFenXiActivity.class, null);
        ViewPager pager = analysis.findViewById(R.id.main_viewPager);
        View counts = pager.getChildAt(0);
        assertEquals(Arrays.asList("2", "1", "0", "0", "1"), Arrays.asList(
                textIn(counts, R.id.tv_num1), textIn(counts, R.id.tv_num2), textIn(counts, R.id.tv_num3),
                textIn(counts, R.id.tv_num4), textIn(counts, R.id.tv_num5)));

        PieChart shares = analysis.findViewById(R.id.zzzbPieChart);
        assertEquals(3, shares.getData().getEntryCount()); // kinds with events only
        // The first share is 50 because two of the four events are of the first kind.
        assertEquals(50f, shares.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);

        pager.setCurrentItem(2);
        // setCurrentItem acts on the pager directly, so runOn waits for the page's answers.
        runOn();
        // The pager's last child is read as the months page.
        RecyclerView months = find(pager.getChildAt(pager.getChildCount() - 1), RecyclerView.class);
        List<String> trend = rows(months);
        // One row for each of twelve months; the last row is the one checked.
        assertEquals(12, trend.size());
        assertTrue(trend.get(11).contains("4 | 1"));
    }

    /**
     * Reads the text of a TextView by id within the given view.
     */
    private static String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(Activity a, Class<T> type) {
        // Searches the activity's whole decor view for the first view of the given type.
        return ProvinceDashboardsTest.find(a.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        return ProvinceDashboardsTest.find(v, type);
    }
}
