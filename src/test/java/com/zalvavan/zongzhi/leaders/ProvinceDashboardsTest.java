/*
 * Drives the province-level leader screens through the shared LeaderTestCase helpers. Each test
 * seeds reports or clears them, enters the leader's home, and opens a screen activity directly
 * with an optional intent. It then taps chart bars, date ranges, week-calendar days, area choosers
 * and list rows, and checks the texts, counts and rows shown. The events helper seeds the same six
 * reports for several tests, so the numbers those tests assert are worked out from it. The day,
 * pick and find helpers build dates from the current clock and locate the DatePicker inside a
 * dialog's view tree.
 */
package com.zalvavan.zongzhi.leaders;

import static com.zalvavan.zongzhi.leaders.RegionalOverviewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ChooseMaoDunActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoMainActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoMaodunActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoTongJiActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoWanggeActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoYanpanActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoZhongdaActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.CunAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XiangAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XiangAddressChooseActivity2;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity2;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Province-level dashboards: staffing charts, disputes and event statistics by date range and
 * area, grid management, the trend, major events, the area chooser. Nothing in the app opens
 * them: they are started from an intent after the leader logs in.
 */
public class ProvinceDashboardsTest extends LeaderTestCase {

    @Test
    public void staffingChartsDrillDownToATownshipAndStopBelowIt() throws Exception {
        // Every test here calls leaderHome before opening a screen; any clearEvents, reported or
        // events call comes before it.
        leaderHome();
        Activity main = open(LingdaoMainActivity.class, null);
        // The county's one grid worker (grid01 of 城关镇), on the establishment.
        assertEquals("1", text(main, R.id.gongzuorenyuan));
        assertEquals("1", text(main, R.id.zaibianrenshu));
        // Data set 0 holds one entry per township, in the order the trailing comments give.
        BarChart regions = main.findViewById(R.id.mZZZBBarChart);
        assertEquals(1f, regions.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f); // 城关镇
        assertEquals(0f, regions.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f); // 河东镇

        // Highlighting x value 0 of data set 0 selects the 城关镇 bar and calls the chart's listener
        // as a tap would. The header then names the township and the chart regroups into its two
        // communities.
        regions.highlightValue(0, 0);
        runOn();
        assertEquals("城关镇", text(main, R.id.sheng));
        assertEquals("1", text(main, R.id.gongzuorenyuan));
        assertEquals(2, regions.getData().getEntryCount()); // 东街社区, 西街社区

        // A township's bars open nothing further.
        regions.highlightValue(0, 0);
        // Index 0 now points at 东街社区. The header still reads 城关镇, which shows the drill-down went
        // no further.
        runOn();
        assertEquals("城关镇", text(main, R.id.sheng));
    }

    @Test
    public void aCountyLeaderPicksATownshipForTheStaffingCharts() throws Exception {
        leaderHome();
        Activity main = open(LingdaoMainActivity.class, null);
        // The staffing header opens the ...2 variant of the county chooser. The disputes screen
        // opens XianAddressChooseActivity instead.
        Activity chooser = click(main.findViewById(R.id.sheng));
        assertEquals(XianAddressChooseActivity2.class, chooser.getClass());
        assertTrue(texts().containsAll(Arrays.asList("城关镇", "河东镇")));
        clickText("河东镇");
        // Confirming lands back on the same main activity, not a new one.
        assertEquals(main, clickText("确定"));
        assertEquals("河东镇", text(main, R.id.sheng));
        // The count falls to 0 because the one seeded worker belongs to 城关镇.
        assertEquals("0", text(main, R.id.gongzuorenyuan));
    }

    /** Disputes and other events: three disputes and one other today, one dispute yesterday, one ten days ago. */
    private void events() {
        // Clearing first makes these six reports the only ones counted. The third argument is the
        // number of days back, as the worked totals in the tests below bear out.
        clearEvents();
        reported("0101", "1", "邻里噪音纠纷", 0, 5);
        reported("0101", "1", "楼道堆物纠纷", 0, 31);
        reported("0102", "1", "婚姻家庭纠纷调解", 0, 15);
        reported("0201", "1", "路口治安隐患", 0, 5);
        reported("0101", "1", "宅基地纠纷", 1, 32);
        reported("0102", "1", "赡养纠纷", 10, 5);
    }

    @Test
    public void disputesByDateRangeDayAndArea() throws Exception {
        events();
        leaderHome();
        Activity screen = open(LingdaoMaodunActivity.class, null);
        // Yesterday and today: four disputes, one closed, one void, two taken up.
        assertEquals("矛盾纠纷", text(screen, R.id.name));
        // In the order of counts(): 4 reported, 1 void, 2 taken up, 1 closed, 2 waiting.
        assertEquals(Arrays.asList("4", "1", "2", "1", "2"), counts(screen));
        RecyclerView kinds = screen.findViewById(R.id.recyclerView);
        // Only the row's opening is compared, since more text follows the count. The three 0101
        // reports in range are two from today and one from yesterday. The one 0102 report is
        // today's, because the other 0102 report is ten days old.
        assertEquals("邻里纠纷 | 3", rows(kinds).get(0).substring(0, "邻里纠纷 | 3".length()));
        assertTrue(rows(kinds).get(1).startsWith("婚姻家庭纠纷 | 1"));

        // A range of the last fifteen days takes in the older one as well.
        click(screen.findViewById(R.id.center_text));
        // The range dialog is the latest dialog shown after the date label is tapped.
        Dialog range = ShadowDialog.getLatestDialog();
        pick(range, -15);
        clickText("确定");
        // The label shows both ends with dots in place of dashes, e.g. 2024-03-01 becomes
        // 2024.03.01.
        assertEquals(day(-15).replace("-", ".") + " - " + day(0).replace("-", "."), text(screen, R.id.center_text));
        // 5 = the four disputes above plus the 0102 report from ten days back. The 0201 report is
        // not a dispute, so it stays out.
        assertEquals("5", text(screen, R.id.total));

        // A day of the week calendar: that day alone.
        ViewGroup dates = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.week_calendar)).getChildAt(1);
        // Child 1 of the week calendar holds the day cells. DAY_OF_WEEK runs from Sunday = 1 to
        // Saturday = 7, so on a Wednesday (4) the code taps child 3.
        click(dates.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        // Only today's three disputes remain; yesterday's one drops out.
        assertEquals("3", text(screen, R.id.total));

        // Another township: none reported there.
        Activity chooser = click(screen.findViewById(R.id.sheng));
        // This screen opens the plain county chooser, not the ...2 variant used by the staffing
        // charts.
        assertEquals(XianAddressChooseActivity.class, chooser.getClass());
        clickText("河东镇");
        clickText("确定");
        assertEquals("河东镇", text(screen, R.id.sheng));
        // None of the seeded reports count toward 河东镇, so the total falls to 0.
        assertEquals("0", text(screen, R.id.total));
    }

    @Test
    public void statisticsOpenAKindAndStopAtItsSubKinds() throws Exception {
        events();
        leaderHome();
        // The statistics screen takes its area, kind and date range from extras. An empty shijlx
        // stands for all kinds. The range is passed twice, once dotted and once as compact
        // yyyyMMdd, for yesterday and today.
        Intent extras = new Intent()
                .putExtra("code", "100101").putExtra("name", "示范县").putExtra("shijlx", "")
                .putExtra("beforSt", day(-1).replace("-", ".")).putExtra("todaySt", day(0).replace("-", "."))
                .putExtra("mStartdate", day(-1).replace("-", "")).putExtra("mEnddate", day(0).replace("-", ""));
        Activity all = open(LingdaoTongJiActivity.class, extras);
        assertEquals("全部事件", text(all, R.id.name));
        // 5 = all six reports minus the one from ten days back.
        assertEquals("5", text(all, R.id.total));
        RecyclerView kinds = all.findViewById(R.id.recyclerView);
        assertEquals(5, rows(kinds).size());
        // Row 1 counts the single 0201 report from today.
        assertTrue(rows(kinds).get(1).startsWith("治安问题 | 1"));

        // Tapping the 矛盾纠纷 row opens another instance of the same activity for that kind. The date
        // range carries over, as its label shows.
        Activity disputes = clickInRow(kinds, 0, R.id.layout);
        assertEquals(LingdaoTongJiActivity.class, disputes.getClass());
        assertEquals("矛盾纠纷", text(disputes, R.id.name));
        // 4 = the disputes from yesterday and today.
        assertEquals("4", text(disputes, R.id.total));
        assertEquals(day(-1).replace("-", ".") + " - " + day(0).replace("-", "."), text(disputes, R.id.center_text));
        RecyclerView subKinds = disputes.findViewById(R.id.recyclerView);
        // Two sub-kinds, 0101 and 0102, have disputes in range.
        assertEquals(2, rows(subKinds).size());

        // A sub-kind (four-digit code) opens nothing (taps a second apart: fast taps are dropped).
        Thread.sleep(1100);
        // clickInRow returns the same activity, which shows that no new screen opened.
        assertEquals(disputes, clickInRow(subKinds, 0, R.id.layout));
    }

    @Test
    public void gridManagementDrillsDownFromTheCountyToItsCommunities() throws Exception {
        events();
        leaderHome();
        // Only the county code is passed; the screen works out its rows from it.
        Activity county = open(LingdaoWanggeActivity.class, new Intent().putExtra("code", "100101"));
        RecyclerView list = county.findViewById(R.id.recyclerView);
        List<String> regions = rows(list);
        // One summary row, plus one row for each of 城关镇 and 河东镇.
        assertEquals(3, regions.size());
        // The summary row (with the legend): 1 grid, no resident yet, 1 worker, 3 houses, 6 events.
        assertEquals("上报 | 受理 | 处置 | 示范县 | 网格 | 1 | 人口 | 0 | 网格员 | 1 | 住房 | 3 | 事件 | 6 | 6 | 2 | 1",
                regions.get(0));
        assertTrue(regions.get(1).startsWith("城关镇 | 网格 | 1 |"));
        // The summary row opens nothing.
        assertEquals(county, clickInRow(list, 0, R.id.layout));

        // Row 1 is 城关镇. Tapping it opens another LingdaoWanggeActivity for that township, whose
        // first row again summarises the area.
        Activity township = clickInRow(list, 1, R.id.layout);
        assertEquals(LingdaoWanggeActivity.class, township.getClass());
        List<String> communities = rows((RecyclerView) township.findViewById(R.id.recyclerView));
        assertTrue(communities.get(0).contains("城关镇"));
        assertTrue(communities.get(1).startsWith("东街社区 | 网格 | 1 |"));
        assertTrue(communities.get(2).startsWith("西街社区 | 网格 | 0 |"));
    }

    @Test
    public void trendOverMonthsAndForAPickedKind() throws Exception {
        events();
        leaderHome();
        keepEventTypes();
        Activity trend = open(LingdaoYanpanActivity.class, null);
        // Six reports over the default span.
        assertEquals("6", text(trend, R.id.gongzuorenyuan)); // reported
        assertEquals("1", text(trend, R.id.zaibianrenshu));  // closed
        LineChart chart = trend.findViewById(R.id.mLineChart);
        // The default span gives three points, and 近12个月 then switches it to twelve.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());

        clickText("近12个月");
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());

        Activity kinds = click(trend.findViewById(R.id.sheng));
        assertEquals(ChooseMaoDunActivity.class, kinds.getClass());
        TabLayout tabs = kinds.findViewById(R.id.tablayout);
        tabs.getTabAt(2).select(); // 治安问题: the kind, then its sub-kinds
        runOn();
        RecyclerView choices = kinds.findViewById(R.id.rv_list);
        // The 治安问题 tab lists the kind itself first, then its sub-kind.
        assertEquals(Arrays.asList("治安问题", "治安隐患"), rows(choices));
        // Picking the kind row returns to the trend screen, whose counts now cover only the 0201
        // report: one reported, none closed.
        assertEquals(trend, clickInRow(choices, 0, R.id.layout));
        assertEquals("治安问题", text(trend, R.id.sheng));
        assertEquals("1", text(trend, R.id.gongzuorenyuan));
        assertEquals("0", text(trend, R.id.zaibianrenshu));
    }

    @Test
    public void majorEventsListOnlyMajorOnesAndOpenTheCase() throws Exception {
        clearEvents();
        // Only the first of these two reports should appear in the list; the dispute checks that
        // ordinary reports are left out.
        reported("0301", "3", "化工厂储罐泄漏", 0, 5);
        reported("0101", "1", "邻里噪音纠纷", 0, 5);
        leaderHome();
        Activity list = open(LingdaoZhongdaActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycleview_lv);
        assertTrue(rows(rows).get(0).contains("化工厂储罐泄漏"));
        assertTrue(rows(rows).stream().noneMatch(r -> r.contains("邻里噪音纠纷")));

        // Tapping the first row opens the case details, which repeat the event's title.
        Activity details = tapRow(rows, 0);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        assertTrue(texts().contains("化工厂储罐泄漏"));
    }

    @Test
    public void theAreaChooserWalksDownFromACity() throws Exception {
        leaderHome();
        // The chooser starts at the city code 1001 and lists its counties.
        Activity chooser = open(LingdaoAddressChooseActivity.class, new Intent().putExtra("code", "1001").putExtra("name", "示范市"));
        assertTrue(texts().contains("示范县"));
        clickText("示范县");
        TabLayout tabs = chooser.findViewById(R.id.mTabLayout);
        // Picking a county puts its name on tab 2 and moves the selection to tab 3, where its
        // townships are listed.
        assertEquals("示范县", String.valueOf(tabs.getTabAt(2).getText()));
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(texts().containsAll(Arrays.asList("城关镇", "河东镇")));
        chooser.finish();

        // The township and village choosers (nothing opens them) list what lies under their code.
        Activity township = open(XiangAddressChooseActivity.class, new Intent().putExtra("code", "100101001").putExtra("name", "城关镇"));
        assertEquals(XiangAddressChooseActivity.class, township.getClass());
        assertTrue(texts().containsAll(Arrays.asList("东街社区", "西街社区")));
        township.finish();
        // The village chooser is given the same township code and lists the same two communities.
        Activity village = open(CunAddressChooseActivity.class, new Intent().putExtra("code", "100101001").putExtra("name", "城关镇"));
        assertEquals(CunAddressChooseActivity.class, village.getClass());
        assertTrue(texts().containsAll(Arrays.asList("东街社区", "西街社区")));
    }

    @Test
    public void aCityStaffChooserSendsTheTownshipPickedToTheDisputesScreen() throws Exception {
        leaderHome();
        Activity screen = open(LingdaoMaodunActivity.class, null);
        // Only the city level is filled in. The empty county, township and village names and codes
        // leave those levels open to be picked.
        Intent extras = new Intent().putExtra("code", "1001").putExtra("shiname", "示范市").putExtra("shicode", "1001")
                .putExtra("xianname", "").putExtra("xiancode", "").putExtra("xiangname", "").putExtra("xiangcode", "")
                .putExtra("cunname", "").putExtra("cuncode", "");
        Activity chooser = open(ShiAddressChooseActivity.class, extras);
        assertEquals(ShiAddressChooseActivity.class, chooser.getClass());
        clickText("示范县");
        clickText("城关镇");
        // The chooser was opened separately, yet confirming returns to the disputes screen opened
        // earlier.
        assertEquals(screen, clickText("确定"));
        assertEquals("城关镇", text(screen, R.id.sheng));
    }

    @Test
    public void theAreaChoosersOpenOnAVillageAndTheTownshipChooserOnATownship() throws Exception {
        leaderHome();
        Intent village = new Intent().putExtra("code", "100101001001").putExtra("name", "东街社区");
        // Each of the three choosers must accept a twelve-digit village code and open; the class
        // check is the only assertion.
        for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(LingdaoAddressChooseActivity.class,
                XiangAddressChooseActivity.class, CunAddressChooseActivity.class)) {
            Activity chooser = open(type, village);
            assertEquals(type, chooser.getClass());
            chooser.finish();
        }
        Activity township = open(XiangAddressChooseActivity2.class, new Intent().putExtra("code", "100101001").putExtra("name", "城关镇"));
        assertEquals(XiangAddressChooseActivity2.class, township.getClass());
    }

    @Test
    public void disputesOfAPickedAreaStayInThatAreaForADay() throws Exception {
        events();
        leaderHome();
        Activity screen = open(LingdaoMaodunActivity.class, null);
        click(screen.findViewById(R.id.sheng));
        clickText("河东镇");
        clickText("确定");
        assertEquals("0", text(screen, R.id.total));
        ViewGroup dates = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.week_calendar)).getChildAt(1);
        // Tapping today's cell must keep the picked township. Falling back to the county would
        // show today's 3 disputes, as the disputes test finds.
        click(dates.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        assertEquals("0", text(screen, R.id.total));
    }

    // ---------------------------------------------------------------- helpers

    /** Reported, void, taken up, closed, waiting: the header counts of the disputes screen. */
    private static List<String> counts(Activity screen) {
        // These are the five header labels in the order the disputes test compares them.
        return Arrays.asList(text(screen, R.id.shangbaonum), text(screen, R.id.wuxiaonum),
                text(screen, R.id.shoulinum), text(screen, R.id.chuzhinum), text(screen, R.id.daichuzhinum));
    }

    /** The date offset days from today, yyyy-MM-dd. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so -15 from the 10th lands in the month
        // before. Locale.ROOT keeps the digits ASCII whatever the default locale is.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** Sets the begin date of the range dialog offset days from today (the end stays today). */
    private static void pick(Dialog dialog, int offset) {
        // The dialog's DatePicker is searched for from the window's decor view down.
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // updateDate takes a zero-based month, the same as Calendar.MONTH, so no +1 is added.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Searches depth-first, trying the root first and then children in index order. It returns the
     * first view of the type, or null when none matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T hit = find(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
