/*
 * Covers app start and login: the no-network dialog at launch, the login form's checks and what a
 * good login stores, the forced password change after a weak password, the automatic login from
 * stored credentials on a fresh start and its clearing when it fails, and the links to the
 * forgot-password and register screens. Tests that change a server password restore it in finally
 * so the seeded accounts stay as other tests expect. Replacing driver with a new AppDriver acts as
 * a restart while the stored login stays in the app.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.main.ui.activity.RegisterActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ZhaoHuiMiMaActivity;
import com.zalvavan.zongzhi.setting.ui.activity.PasswordChangeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class StartAndLoginTest extends CoreTestCase {

    @Test
    public void withoutNetworkTheStartShowsTheNoNetworkDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = driver.launch();
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertTrue(texts().toString(), texts().contains("暂无网络"));
        assertTrue(texts().contains("去设置"));
        // The splash stays the only started screen; nothing opens behind the dialog.
        assertEquals(1, driver.started().size());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongCredentialsThenStoresTheStaff() throws Exception {
        Activity login = driver.launch();
        assertEquals(LoginActivity.class, login.getClass());

        // The name is checked before the password: the password is filled here, yet the name toast
        // appears.
        type(login, R.id.et_login_name, "");
        type(login, R.id.et_login_password, "x");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入用户名", toast());

        type(login, R.id.et_login_name, GRID);
        type(login, R.id.et_login_password, "");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", toast());

        type(login, R.id.et_login_password, "Wrong@2024Zzgv");
        // Wrong credentials keep the login screen in front.
        assertEquals(login, click(login.findViewById(R.id.btn_login)));
        assertEquals("用户名或密码错误", toast());

        type(login, R.id.et_login_password, passwordOf(GRID));
        Activity home = click(login.findViewById(R.id.btn_login));
        assertEquals(CommonHomeActivity.class, home.getClass());
        Staff staff = staff();
        assertEquals(GRID, staff.getLoginName());
        assertEquals(passwordOf(GRID), staff.getPassword());
        assertEquals("王网格", staff.getName());
        assertEquals("1", staff.getYongHLB());
        // Both tokens must be stored, and shengchengTime must hold the issue time in milliseconds,
        // within a minute of now.
        assertFalse(staff.getAccess_token().isEmpty());
        assertFalse(staff.getRefresh_token().isEmpty());
        long issued = Long.parseLong(ProjectNameApp.getInstance().getAppConfig().getString("shengchengTime", "0"));
        assertTrue(System.currentTimeMillis() - issued < 60_000);
        // A good login must leave push running.
        assertFalse(JPushInterface.isPushStopped(home));
    }

    @Test
    public void aWeakPasswordLeadsToThePasswordChange() throws Exception {
        // The server now holds a password the app treats as weak; login goes through but lands on
        // the password change screen.
        server.setPassword(UNIT, "unit123456");
        try {
            Activity login = driver.launch();
            type(login, R.id.et_login_name, UNIT);
            type(login, R.id.et_login_password, "unit123456");
            Activity next = click(login.findViewById(R.id.btn_login));
            assertEquals(PasswordChangeActivity.class, next.getClass());
            assertEquals("系统检测弱口令密码，请修改密码！", toast());
        } finally {
            server.setPassword(UNIT, passwordOf(UNIT));
        }
    }

    @Test
    public void theStoredLoginLogsInOnStartAndAFailedOneClearsIt() throws Exception {
        logIn(TRAVEL);
        driver = new stubserver.AppDriver();
        Activity again = driver.launch();
        assertEquals(CommonHomeActivity.class, again.getClass());
        // The stored login goes straight home without ever showing LoginActivity.
        assertTrue(driver.started().stream().noneMatch(a -> a instanceof LoginActivity));

        // Changing the server password makes the stored one fail on the next start.
        server.setPassword(TRAVEL, "Changed@2024Zzgv");
        try {
            driver = new stubserver.AppDriver();
            Activity login = driver.launch();
            assertEquals(LoginActivity.class, login.getClass());
            // The failed automatic login clears the stored id and password and shows the
            // wrong-credentials toast.
            assertEquals("", staff().getId());
            assertEquals("", staff().getPassword());
            assertEquals("用户名或密码错误", toast());
        } finally {
            server.setPassword(TRAVEL, passwordOf(TRAVEL));
        }
    }

    @Test
    public void loginLeadsToForgotPasswordAndRegister() throws Exception {
        Activity login = driver.launch();
        assertEquals(ZhaoHuiMiMaActivity.class, click(login.findViewById(R.id.tv_login_forget)).getClass());
        // The forgot-password screen is finished so the register link is tapped on the login
        // screen again.
        driver.current().finish();
        assertEquals(RegisterActivity.class, click(login.findViewById(R.id.tv_login_register)).getClass());
    }
}
