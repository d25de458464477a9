package com.zalvavan.zongzhi.main.util;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.TokenRequest;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.TokenDomain;

import java.util.HashMap;

/**
 * Logs a staff member in: the password grant of /oauth/token gives the tokens, then
 * rest/system/app/clientLogin gives the staff's profile. On success the staff is stored with its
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
     * Login with what the user typed.
     */
    public void login(final String loginName, final String password) {
        if (mCallback != null) {
            mCallback.onLoginStart();
        }
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            fail("请输入用户名和密码");
            return;
        }
        TokenRequest.getNewToken(loginName, password, new Callback<TokenDomain>() {
            @Override
            public void onSuccess(TokenDomain tokenDomain) {
                if (tokenDomain == null || TextUtils.isEmpty(tokenDomain.getAccess_token())) {
                    fail("用户名或密码错误");
                    return;
                }
                requestStaff(loginName, password, tokenDomain);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                // The token endpoint answers 400/401 to a wrong login name or password.
                if (e != null && ("400".equals(e.getCode()) || "401".equals(e.getCode()))) {
                    fail("用户名或密码错误");
                } else {
                    fail(e == null ? "登录失败" : e.getMsg());
                }
            }
        });
    }

    private void requestStaff(final String loginName, final String password, final TokenDomain tokenDomain) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", password);
        params.put("access_token", tokenDomain.getAccess_token());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(LOGIN_URL)
                .setParams(params)
                .build();
        mFinalOkGo.requestNotToken(okBase, new Callback<Staff>() {
            @Override
            public void onSuccess(Staff staff) {
                if (staff == null || TextUtils.isEmpty(staff.getId())) {
                    String message = staff == null ? null : staff.getErrorMessage();
                    fail(TextUtils.isEmpty(message) ? "用户名或密码错误" : message);
                    return;
                }
                long now = System.currentTimeMillis();
                staff.setLoginName(loginName);
                staff.setPassword(password);
                staff.setAccess_token(tokenDomain.getAccess_token());
                staff.setRefresh_token(tokenDomain.getRefresh_token());
                staff.setLogin_time(now);
                ProjectNameApp.getInstance().updateStaff(staff);
                ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", now + "");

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
