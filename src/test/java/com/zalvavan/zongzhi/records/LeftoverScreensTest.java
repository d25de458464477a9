/*
 * Starts screens directly by intent after logging in and checks only what each does on its own.
 * NoFeatureActivity shows its default text, or the title extra when one is given. TestActivity
 * stays open after both of its buttons are clicked. ShangBListActivity stays the current screen.
 * SBSQActivity's back image finishes it.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NoFeatureActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBSQActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ShangBListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Screens nothing in the app opens: started by intent, they run as far as their code goes. */
public class LeftoverScreensTest extends RecordsTestCase {

    @Test
    public void leftoverScreensStartAndRunTheirCode() throws Exception {
        logIn(GRID);
        open(NoFeatureActivity.class);
        assertTrue(texts().toString(), texts().contains("暂无功能"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, not from an activity; the PARAMS_TITLE extra replaces the default text.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), NoFeatureActivity.class)
                .putExtra(NoFeatureActivity.PARAMS_TITLE, "网格地图").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(texts().toString(), texts().contains("网格地图"));

        Activity test = open(TestActivity.class);
        click(test.findViewById(R.id.tv_again));
        click(test.findViewById(R.id.btn_apply));
        // Clicking both buttons must leave the screen open, not finish it.
        assertFalse(test.isFinishing());

        Activity list = open(ShangBListActivity.class);
        // The list screen must remain the driver's current activity after starting, not redirect
        // elsewhere.
        assertEquals(ShangBListActivity.class, driver.current().getClass());
        assertFalse(list.isFinishing());

        Activity sbsq = open(SBSQActivity.class);
        click(sbsq.findViewById(R.id.img_fanhui));
        assertTrue(sbsq.isFinishing());
    }
}
