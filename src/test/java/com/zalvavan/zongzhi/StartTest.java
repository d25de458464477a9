/*
 * Smoke tests for app start-up. A launch with no stored login must land on the login screen and
 * show its 登录 label, and logging in as grid staff must end on the common home screen.
 */
package com.zalvavan.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void startWithoutStoredLoginOpensTheLoginScreen() throws Exception {
        Activity first = driver.launch();
        assertEquals(LoginActivity.class, first.getClass());
        assertTrue(texts().contains("登录"));
    }

    @Test
    public void gridStaffLogsInToHome() throws Exception {
        // logIn returns the activity in front once login completes, so its class shows where grid
        // staff are sent.
        Activity home = logIn(GRID);
        assertEquals(CommonHomeActivity.class, home.getClass());
    }
}
