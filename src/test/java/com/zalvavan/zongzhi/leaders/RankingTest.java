package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingQueryActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingTabActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** Rankings: the home's ranking entry, one-list and tabbed rankings, the month picker. */
public class RankingTest extends LeaderTestCase {

    /** The month the rankings open on (the server's assessment month): this month, yyyyMM. */
    static String thisMonth() {
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(Calendar.getInstance().getTime());
    }

    /** Days back from today to the same day a year ago. */
    private static int aYearAgo() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return (int) Math.round((System.currentTimeMillis() - c.getTimeInMillis()) / 86_400_000.0);
    }

    /** Opens the rankings from the leader's home by its word and taps the tile at this position. */
    private Activity tile(int position) throws Exception {
        leaderHome();
        Activity query = clickText("排名");
        assertEquals(RankingQueryActivity.class, query.getClass());
        return tapRow((RecyclerView) query.findViewById(R.id.rv_ranking_query), position);
    }

    @Test
    public void theHomeEntryOpensATileRankingThisMonthThenTheSameMonthLastYear() throws Exception {
        clearEvents();
        reported("0101", "1", "楼道堆物纠纷", 0, 31);
        reported("0201", "1", "路口井盖缺失", 0, 5);
        reported("0201", "1", "去年办结的隐患", aYearAgo(), 31);
        Activity ranking = tile(1);
        assertEquals(RankingActivity.class, ranking.getClass());
        assertEquals("事件处置率排名", texts().get(0));
        assertEquals(thisMonth(), RegionalOverviewTest.text(ranking, R.id.txt_date));
        // 城关镇 closed one of its two events; the top three show a medal, not a number.
        RecyclerView list = ranking.findViewById(R.id.rv_ranking_list);
        assertEquals(Arrays.asList("城关镇 | 处置率: 50%", "河东镇 | 处置率: 0%"), rows(list));

        String lastYear = toLastYear();
        assertEquals(lastYear, RegionalOverviewTest.text(ranking, R.id.txt_date));
        assertEquals(Arrays.asList("城关镇 | 处置率: 100%", "河东镇 | 处置率: 0%"), rows(list));
    }

    @Test
    public void theCollectionTabsKeepCountingCollectedRecordsAfterAMonthChange() throws Exception {
        Activity tabs = tile(5);
        assertEquals(RankingTabActivity.class, tabs.getClass());
        assertTrue(texts().containsAll(Arrays.asList("信息采集", "区划排名", "类型排名", thisMonth())));
        RecyclerView list = ((ViewPager) tabs.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.rv_ranking_list);
        assertEquals(Arrays.asList("城关镇 | 采集数: 0", "河东镇 | 采集数: 0"), rows(list));

        String lastYear = toLastYear();
        assertEquals(lastYear, RegionalOverviewTest.text(tabs, R.id.txt_rankingTab_date));
        assertEquals(Arrays.asList("城关镇 | 采集数: 0", "河东镇 | 采集数: 0"), rows(list));
    }

    @Test
    public void theScoreTabsRankTownshipsAndWorkersByTheirScoresOfTheMonth() throws Exception {
        Activity tabs = tile(6);
        assertEquals(RankingTabActivity.class, tabs.getClass());
        assertTrue(texts().containsAll(Arrays.asList("绩效得分", "乡镇排名", "绩效个人排名", thisMonth())));

        // grid01's stored score rows of the month (2 + 1 + 2), as its 我的积分 sums them.
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        assertEquals(Arrays.asList("城关镇 | 绩效得分: 5", "河东镇 | 绩效得分: 0"),
                rows((RecyclerView) pager.getChildAt(0).findViewById(R.id.rv_ranking_list)));
        SmartRefreshLayout refresh = tabs.findViewById(R.id.refresh_layout);
        assertEquals(Arrays.asList("王网格 | 绩效得分: 5"), rows((RecyclerView) refresh.findViewById(R.id.rv_ranking_list)));
    }

    /** Taps 月份, turns the year wheel back one year and confirms; returns the month shown then. */
    private String toLastYear() throws Exception {
        clickText("月份");
        NumberPicker year = wheels().get(0);
        year.setValue(year.getValue() - 1);
        clickText("确定");
        return (Integer.parseInt(thisMonth().substring(0, 4)) - 1) + thisMonth().substring(4);
    }
}
