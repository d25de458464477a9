/*
 * Walks the forgotten-password flow for the cultural-travel account, starting from the login
 * screen. The steps are the login name with an image captcha, the bound mobile, an SMS code, a new
 * password, and finally a login with that password. At each step a wrong or empty value is
 * submitted first and its toast checked, then the right value is taken from the server and
 * submitted. The finally block puts the account's password back so later tests can still log in.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ZhaoHuiMiMaDEBActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ZhaoHuiMiMaDSBActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ZhaoHuiMiMaDYBActivity;
import com.zalvavan.zongzhi.packageModule.util.VerifyCodeView;

import org.junit.Test;

public class ForgotPasswordTest extends CoreTestCase {

    /**
     * Long enough to pass the length check that rejects "short".
     */
    private static final String NEW = "Found#2025Pass";

    @Test
    public void captchaSmsCodeNewPasswordThenLogIn() throws Exception {
        Activity login = driver.launch();
        Activity ask = click(login.findViewById(R.id.tv_login_forget));

        clickText("下一步");
        assertEquals("请输入登录名", toast());
        type(ask, R.id.edt_tel, TRAVEL);
        type(ask, R.id.edt_yanzhm, "0000");
        assertEquals(ask, clickText("下一步"));
        assertEquals("验证码不正确", toast());

        // lastCaptcha gives the text of the captcha image the screen fetched last.
        type(ask, R.id.edt_yanzhm, server.lastCaptcha()); // as read off the captcha image
        Activity mobile = clickText("下一步");
        assertEquals(ZhaoHuiMiMaDYBActivity.class, mobile.getClass());
        // The mobile screen shows the number bound to the account, which is where the SMS code is
        // sent.
        assertTrue(texts().toString(), texts().contains("13800000004"));

        Activity code = clickText("获取验证码");
        assertEquals(ZhaoHuiMiMaDEBActivity.class, code.getClass());
        VerifyCodeView verify = code.findViewById(R.id.verify_code_view);
        verify.getEditText().setText("000000");
        assertEquals(code, clickText("下一步"));
        assertEquals("验证码不正确", toast());
        verify.getEditText().setText(server.smsSentTo("13800000004")); // as read off the SMS
        Activity fresh = clickText("下一步");
        assertEquals(ZhaoHuiMiMaDSBActivity.class, fresh.getClass());

        type(fresh, R.id.edt_pwd, "short");
        clickText("确定");
        assertEquals("密码太短，请重新输入", toast());
        try {
            type(fresh, R.id.edt_pwd, NEW);
            Activity back = clickText("确定");
            assertEquals(LoginActivity.class, back.getClass());
            // The login screen comes back with the login name already filled in.
            assertEquals(TRAVEL, ((EditText) back.findViewById(R.id.et_login_name)).getText().toString());
            type(back, R.id.et_login_password, NEW);
            assertEquals(CommonHomeActivity.class, click(back.findViewById(R.id.btn_login)).getClass());
        } finally {
            // passwordOf gives the account's usual password, which is restored whether or not the
            // steps above passed.
            server.setPassword(TRAVEL, passwordOf(TRAVEL));
        }
    }
}
