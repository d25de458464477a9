/*
 * Drives the password change screen end to end against the stub server: each validation rule in
 * turn, then a successful change that returns to the login screen, where the new password must log
 * in. A second test makes the token refresh fail during the submit and checks the confirm button
 * is still enabled afterwards. submit fills the three fields and taps the confirm text; error
 * reads the inline error on one field. The successful change alters the server account, so a
 * finally block puts the seeded password back for later tests.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.setting.ui.activity.PasswordChangeActivity;

import org.junit.Test;

public class PasswordChangeTest extends CoreTestCase {

    /**
     * New password for the successful change; it has to pass the strength rule the second submit
     * checks, since the last submit expects success.
     */
    private static final String NEW = "Better#2025Pass";

    /**
     * Returns the field's inline error as a plain string, or null when none is set, so asserts can
     * compare text or use assertNull.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * All three fields are typed on every call, so each submit replaces what the previous one
     * left; the result is whatever activity clickText reports after the tap.
     */
    private Activity submit(Activity a, String old, String fresh, String again) throws Exception {
        type(a, R.id.edt_jiumima, old);
        type(a, R.id.edt_xinmima, fresh);
        type(a, R.id.edt_queren_xinmima, again);
        return clickText("确定");
    }

    @Test
    public void theRulesThenTheChangeAndALoginWithTheNewPassword() throws Exception {
        logIn(UNIT);
        clickText("设置");
        Activity change = clickText("修改密码");
        assertEquals(PasswordChangeActivity.class, change.getClass());

        // Wrong old password with a valid matching new pair, so only the old-password field should
        // carry an error.
        submit(change, "Other@2024Zzgv", NEW, NEW);
        assertEquals("旧密码输入错误", error(change, R.id.edt_jiumima));
        // Correct old password, but a new one with no uppercase or special character, which fails
        // the strength rule.
        submit(change, passwordOf(UNIT), "weakpassword1", "weakpassword1");
        assertEquals("密码为12-16位,且包含数字、大小写字母和特殊符号", error(change, R.id.edt_xinmima));
        // The confirmation differs by one trailing character, so only the mismatch error is
        // expected.
        submit(change, passwordOf(UNIT), NEW, NEW + "x");
        assertEquals("两次输入的密码不一致", error(change, R.id.edt_queren_xinmima));

        // Everything after the successful change sits in try so the password is restored even when
        // an assert fails.
        try {
            Activity login = submit(change, passwordOf(UNIT), NEW, NEW);
            assertEquals(LoginActivity.class, login.getClass());
            assertEquals("密码修改成功", toast());
            // The old-password error left by the first submit must be gone after the successful
            // one.
            assertNull(error(change, R.id.edt_jiumima));
            type(login, R.id.et_login_name, UNIT);
            type(login, R.id.et_login_password, NEW);
            assertEquals(CommonHomeActivity.class, click(login.findViewById(R.id.btn_login)).getClass());
        } finally {
            // Restores the seeded password on the stub server so other tests can still log in as
            // UNIT.
            server.setPassword(UNIT, passwordOf(UNIT));
        }
    }

    @Test
    public void aFailedTokenRefreshLeavesConfirmUsable() throws Exception {
        logIn(UNIT);
        clickText("设置");
        Activity change = clickText("修改密码");
        // Backdates shengchengTime by 91 minutes so the next request refreshes the token first;
        // with the tokens revoked, that refresh fails.
        ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", String.valueOf(System.currentTimeMillis() - 91 * 60 * 1000L));
        server.revokeTokens();
        submit(change, passwordOf(UNIT), NEW, NEW);
        // The screen must stay in front and its confirm button must not be left disabled after the
        // failed request.
        assertEquals(PasswordChangeActivity.class, driver.current().getClass());
        assertTrue(change.findViewById(R.id.confirm_btn).isEnabled());
    }
}
