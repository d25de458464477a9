package com.zalvavan.zongzhi.main.util;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.HashMap;

/**
 * Logs a staff member in through rest/system/app/clientLogin, which answers the staff's profile
 * and token pair. On success the staff is stored with its
 * login name, plain password (the token refresh after a 401 and the password change need it),
 * tokens and login time, "shengchengTime" is set to the token's issue time, and push is resumed
 * with the staff id as alias.
 */
public class LoginPresenter {

    private static final String LOGIN_URL = "https://203.0.113.10:1443/rest/system/app/clientLogin";

    private final Context mContext;
    private final FinalOkGo mFinalOkGo;
    private final LoginCallback mCallback;

    public interface LoginCallback {
        void onLoginStart();

        void onLoginResponse(Staff staff);

        void onLoginFailure(String errorMessage);
    }

    private LoginPresenter(Context context, FinalOkGo finalOkGo, LoginCallback callback) {
        this.mContext = context;
        this.mFinalOkGo = finalOkGo != null ? finalOkGo : new FinalOkGo(context);
        this.mCallback = callback;
    }

    public static LoginPresenter getInstance(Context context, FinalOkGo finalOkGo, LoginCallback callback) {
        return new LoginPresenter(context, finalOkGo, callback);
    }

    /**
     * Login with the stored credentials (start screen).
     */
    public void autoLogin(String loginName, String password) {
        login(loginName, password);
    }

    /**
     * Login with what the user typed: rest/system/app/clientLogin checks the login name and
     * password and answers the staff's profile with its token pair (statusCode "1000"), or
     * another statusCode with the errorMessage to show.
     */
    public void login(final String loginName, final String password) {
        if (mCallback != null) {
            mCallback.onLoginStart();
        }
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            fail("请输入用户名和密码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", password);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(LOGIN_URL)
                .setParams(params)
                .build();
        mFinalOkGo.requestNotToken(okBase, new Callback<Staff>() {
            @Override
            public void onSuccess(Staff staff) {
                if (staff == null || !"1000".equals(staff.getStatusCode()) || TextUtils.isEmpty(staff.getId())) {
                    String message = staff == null ? null : staff.getErrorMessage();
                    fail(TextUtils.isEmpty(message) ? "用户名或密码错误" : message);
                    return;
                }
                long now = System.currentTimeMillis();
                staff.setLoginName(loginName);
                staff.setPassword(password);
                staff.setLogin_time(now);
                ProjectNameApp.getInstance().updateStaff(staff);
                ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", now + "");
                // The check-in screen reads the staff's cultural centre from the config.
                if (staff.getCulturalCenter() != null) {
                    ProjectNameApp.getInstance().getAppConfig().setConfig(staff.getCulturalCenter());
                }

                // Push: the staff id is the alias the server sends to.
                Context appContext = mContext.getApplicationContext();
                if (JPushInterface.isPushStopped(appContext)) {
                    JPushInterface.resumePush(appContext);
                }
                JPushInterface.setAlias(appContext, 1, staff.getId());

                if (mCallback != null) {
                    mCallback.onLoginResponse(staff);
                }
            }

            @Override
            public void onNoSuccess(String message) {
                fail("用户名或密码错误");
            }

            @Override
            public void onFailed(ErrorInfo e) {
                fail(e == null ? "登录失败" : e.getMsg());
            }
        });
    }

    private void fail(String message) {
        if (mCallback != null) {
            mCallback.onLoginFailure(message);
        }
    }
}
