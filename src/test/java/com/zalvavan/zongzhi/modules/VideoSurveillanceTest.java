/*
 * Checks video monitoring as the leader account: the city tabs are shown, tapping 太原 moves the
 * pager to its page, and that page's grid holds ten camera tiles.
 */
package com.zalvavan.zongzhi.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.ShiPinJKMainActivity;

import org.junit.Test;

/** Video surveillance: the city tabs, each with its grid of camera tiles. */
public class VideoSurveillanceTest extends ModulesTestCase {

    @Test
    public void cityTabsShowTheirCameraTiles() throws Exception {
        logIn(LEADER);
        Activity video = open(ShiPinJKMainActivity.class);
        assertTrue(texts().contains("视频监看"));
        assertTrue(texts().contains("重点关注"));
        assertTrue(texts().contains("运城"));

        clickText("太原");
        ViewPager pager = video.findViewById(R.id.main_viewPager);
        assertEquals(1, pager.getCurrentItem());
        // Lets the selected page load its tiles before they are counted.
        driver.run();
        boolean shown = false;
        // The pager's children are the pages it keeps, not in tab order, so the 太原 page is found
        // by its title; shown then proves that page was among them.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.title_tv);
            if ("太原".equals(title.getText().toString())) {
                shown = true;
                assertEquals(10, ((RecyclerView) pager.getChildAt(i).findViewById(R.id.app_RecycleView)).getAdapter().getItemCount());
            }
        }
        assertTrue(shown);
    }
}
