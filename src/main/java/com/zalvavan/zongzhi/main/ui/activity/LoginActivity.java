/*
 * Collects a login name and password, prefilled from the staff stored in the app config, and hands
 * them to LoginPresenter, acting as its LoginCallback. The presenter calls onLoginStart first and
 * then onLoginResponse or onLoginFailure; the first disables the button and shows the progress
 * dialog, and the other two undo that. On a response the activity opens the next screen and
 * finishes itself; on a failure it stays and shows a toast.
 */
package com.zalvavan.zongzhi.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LoginPresenter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ZhaoHuiMiMaActivity;
import com.zalvavan.zongzhi.setting.ui.activity.PasswordChangeActivity;

/**
 * The login screen: login name and password (filled in from the stored staff), the login button,
 * and the ways to "forgot password" and "register". After login a password that fails the rule
 * leads to the password change, any other to home.
 */
public class LoginActivity extends CommonActivity implements LoginPresenter.LoginCallback {

    private EditText mLoginNameView;
    private EditText mPasswordView;
    private Button mLoginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mLoginNameView = findViewById(R.id.et_login_name);
        mPasswordView = findViewById(R.id.et_login_password);
        mLoginButton = findViewById(R.id.btn_login);
        TextView forgetView = findViewById(R.id.tv_login_forget);
        TextView registerView = findViewById(R.id.tv_login_register);

        // The stored staff as kept now (the password reset writes the config directly).
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // A null staff leaves both fields empty; each field is filled only when its stored value
        // is non-empty.
        if (staff != null) {
            if (!TextUtils.isEmpty(staff.getLoginName())) {
                mLoginNameView.setText(staff.getLoginName());
                // Moves the cursor after the restored name so typing continues at its end.
                mLoginNameView.setSelection(staff.getLoginName().length());
            }
            if (!TextUtils.isEmpty(staff.getPassword())) {
                mPasswordView.setText(staff.getPassword());
            }
        }

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ZhaoHuiMiMaActivity.class);
            }
        });
        registerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
            }
        });
    }

    private void attemptLogin() {
        // The name is trimmed but the password is not, so a name of only spaces counts as empty
        // while spaces in a password are sent as typed.
        String loginName = mLoginNameView.getText().toString().trim();
        String password = mPasswordView.getText().toString();
        // The name is checked first, so with both fields empty only the name prompt shows and the
        // name field gets focus.
        if (TextUtils.isEmpty(loginName)) {
            ToastUtils.showShortToast("请输入用户名");
            mLoginNameView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            mPasswordView.requestFocus();
            return;
        }
        // A new presenter is built on each attempt; it checks the values again, calls
        // onLoginStart, then reports through onLoginResponse or onLoginFailure.
        LoginPresenter.getInstance(getApplicationContext(), finalOkGo, this).login(loginName, password);
    }

    @Override
    public void onLoginStart() {
        // Disabled so a second tap cannot send another request while one runs; both result
        // callbacks enable it again.
        mLoginButton.setEnabled(false);
        // pd comes from CommonActivity and may be null; the isShowing check keeps it from being
        // shown twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void onLoginResponse(Staff staff) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        mLoginButton.setEnabled(true);
        String password = staff.getPassword();
        if (!TextUtils.isEmpty(password) && OtherUtils.isWeakPassword(password)) {
            Intent intent = new Intent(this, CommonHomeActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.showLongToast("系统检测弱口令密码，请修改密码！");
            startActivity(PasswordChangeActivity.class);
        }
        // Finishing removes the login screen from the back stack, so back from the next screen
        // does not return here; the fade replaces the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        mLoginButton.setEnabled(true);
        // Falls back to a generic message when the presenter passes a null or empty text.
        ToastUtils.showShortToast(TextUtils.isEmpty(errorMessage) ? "登录失败" : errorMessage);
    }
}
