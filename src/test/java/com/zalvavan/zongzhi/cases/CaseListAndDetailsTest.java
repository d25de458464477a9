package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import org.junit.Test;

public class CaseListAndDetailsTest extends CaseTestCase {

    @Test
    public void leaderOpensAReportedCaseFromTheToDoList() throws Exception {
        reported();
        logIn(LEADER);
        Activity list = clickText("事件待办");
        assertEquals(SBLBActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().contains(DESCRIPTION));

        Activity details = tapRow(DESCRIPTION, false);
        assertEquals(CaseDetailsActivity.class, details.getClass());
        assertTrue(texts().toString(), texts().contains("治安隐患"));
        assertTrue(texts().toString(), texts().contains("示范县东街12号"));
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("上报事件")));
    }

    @Test
    public void aCaseIsMarkedAndUnmarkedAsFavourite() throws Exception {
        reported();
        Activity home = logIn(GRID);
        clickText("我的");
        click(home.findViewById(R.id.u_wt_1));
        assertTrue(texts().toString(), texts().contains("我的上报"));
        tapRow(DESCRIPTION, false);
        clickText("收藏");
        assertEquals("收藏成功！", toast());
        assertEquals(1, server.store().list("shouc").size());
        clickText("取消收藏");
        assertEquals("取消收藏成功！", toast());
        assertEquals(0, server.store().list("shouc").size());
    }
}
