package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingQueryActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Rankings: eight tiles, one-list and tabbed rankings, and the assessment month picker. */
public class RankingTest extends LeaderTestCase {

    /** The month the server has figures for: last month. */
    static String assessed() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    private Activity rankingQuery() throws Exception {
        leaderHome();
        Activity query = open(RankingQueryActivity.class, null);
        assertEquals(RankingQueryActivity.class, query.getClass());
        return query;
    }

    @Test
    public void aTileOpensItsRankingForTheAssessmentMonth() throws Exception {
        Activity query = rankingQuery();
        assertEquals(Arrays.asList("事件处置", "事件处置率", "定点巡逻", "事件上报", "政策宣传", "信息采集", "绩效得分", "职能部门 事件处置"),
                rows((RecyclerView) query.findViewById(R.id.rv_ranking_query)));

        Activity ranking = tapRow((RecyclerView) query.findViewById(R.id.rv_ranking_query), 1);
        assertEquals(RankingActivity.class, ranking.getClass());
        assertEquals("事件处置率排名", texts().get(0));
        assertEquals(assessed(), RegionalOverviewTest.text(ranking, R.id.txt_date));
        // 城关镇 closed 50 of 65 events, 河东镇 21 of 35; the top three show a medal, not a number.
        assertEquals(Arrays.asList("城关镇 | 处置率: 76.9%", "河东镇 | 处置率: 60%"),
                rows((RecyclerView) ranking.findViewById(R.id.rv_ranking_list)));
    }

    @Test
    public void anotherMonthIsPickedAndItsRankingShown() throws Exception {
        Activity query = rankingQuery();
        Activity ranking = tapRow((RecyclerView) query.findViewById(R.id.rv_ranking_query), 0);
        RecyclerView list = ranking.findViewById(R.id.rv_ranking_list);
        assertEquals(2, rows(list).size());

        click(ranking.findViewById(R.id.right_img));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = wheels().get(0);
        year.setValue(year.getValue() - 1);
        click(picker.findViewById(R.id.picker_sub));

        String lastYear = (Integer.parseInt(assessed().substring(0, 4)) - 1) + assessed().substring(4);
        assertEquals(lastYear, RegionalOverviewTest.text(ranking, R.id.txt_date));
        // The server has no assessment for that month.
        assertEquals(0, rows(list).size());
    }

    @Test
    public void theScoreTabsRankTownshipsAndPageThroughTheWorkers() throws Exception {
        Activity query = rankingQuery();
        Activity tabs = tapRow((RecyclerView) query.findViewById(R.id.rv_ranking_query), 6);
        assertEquals(RankingTabActivity.class, tabs.getClass());
        assertTrue(texts().containsAll(Arrays.asList("绩效得分", "乡镇排名", "绩效个人排名", assessed())));

        ViewPager pager = tabs.findViewById(R.id.viewPager);
        View townships = pager.getChildAt(0);
        assertEquals(Arrays.asList("城关镇 | 绩效得分: 85", "河东镇 | 绩效得分: 80.5"),
                rows((RecyclerView) townships.findViewById(R.id.rv_ranking_list)));

        SmartRefreshLayout refresh = tabs.findViewById(R.id.refresh_layout);
        RecyclerView workers = refresh.findViewById(R.id.rv_ranking_list);
        List<String> page1 = rows(workers);
        assertEquals(10, page1.size());
        assertEquals("王网格 | 绩效得分: 100", page1.get(0));
        assertEquals("4 | 杨丽 | 绩效得分: 91", page1.get(3));
        refresh.autoLoadMore();
        driver.run();
        List<String> all = rows(workers);
        assertEquals(12, all.size());
        assertEquals("12 | 高峰 | 绩效得分: 67", all.get(11));
    }

}
