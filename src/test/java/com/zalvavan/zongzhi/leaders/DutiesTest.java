package com.zalvavan.zongzhi.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.ui.activity.ResponsibilityDetailsActivity;
import com.zalvavan.zongzhi.leadership.ui.fragment.ResponsibilityFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Duties: the grid of eight work areas (a fragment nothing hosts: shown here on top of home) and their details. */
public class DutiesTest extends LeaderTestCase {

    @Test
    public void theGridOpensTheDutiesOfAnArea() throws Exception {
        FragmentActivity home = (FragmentActivity) leaderHome();
        ResponsibilityFragment grid = ResponsibilityFragment.getInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        RecyclerView list = grid.getView().findViewById(R.id.rv_responsibility);
        List<String> tiles = rows(list);
        assertEquals(9, tiles.size());
        assertEquals("工作职责", tiles.get(0));
        assertEquals("矛盾纠纷 | MAODUNJIUFEN", tiles.get(4));
        assertEquals("其他工作 | QITAGONGZUO", tiles.get(8));

        // Position 3 of the data (after the header) is 矛盾纠纷, type 4.
        Activity details = tapRow(list, 4);
        assertEquals(ResponsibilityDetailsActivity.class, details.getClass());
        assertEquals(Arrays.asList("职责详情", "矛盾纠纷", "排查化解矛盾纠纷", "矛盾纠纷排查", "每周", "调解记录", "调解后当日"), texts());
    }
}
