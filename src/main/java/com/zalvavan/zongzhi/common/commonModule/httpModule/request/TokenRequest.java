/*
 * Obtains OAuth tokens from one token endpoint with three grants: client credentials, refresh
 * token and username/password. Each public method builds the same Basic authorization header from
 * the client id and secret, posts form parameters through OkGo, and hands the reply to a shared
 * TokenCallback. TokenCallback turns the raw reply into either a parsed domain object or an
 * ErrorInfo, so callers see exactly one onSuccess or onFailed per request.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.request;

import android.text.TextUtils;

import com.dvp.base.util.Base64Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.packageModule.domain.NoTokenDomain;
import com.zalvavan.zongzhi.packageModule.domain.TokenDomain;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public class TokenRequest {

    /**
     * Log tag passed to Logger.t so token traffic can be filtered.
     */
    private static final String TAG = "TokenRequest";

    private static final String ACCESS_TOKEN_URL = "https://203.0.113.10:1443/oauth/token";
    private static final String ACCESS_TOKEN_CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    private static final String ACCESS_TOKEN_CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER";

    /**
     * Client-credentials grant limited to the "view" scope; the reply is parsed as NoTokenDomain
     * rather than TokenDomain.
     */
    public static void getAccessToken(final Callback<NoTokenDomain> callback) {
        String id = ACCESS_TOKEN_CLIENT_ID;
        String secret = ACCESS_TOKEN_CLIENT_SECRET;
        // Builds the HTTP Basic value: "id:secret" is Base64-encoded and prefixed with "Basic ",
        // as the header expects.
        String language = id + ":" + secret;
        language = Base64Util.encode(language.getBytes());
        language = "Basic " + language;

        String url = ACCESS_TOKEN_URL;
        PostRequest params = OkGo.post(url)
                .headers("Authorization", language)
                .params("grant_type", "client_credentials")
                .params("scope", "view");
        params.execute(new TokenCallback(NoTokenDomain.class, callback));

    }

    /**
     * Exchanges a refresh token for a new TokenDomain; no scope is sent with this grant.
     */
    public static void refreshToken(String refresh_token, final Callback<TokenDomain> callback) {
        String id = ACCESS_TOKEN_CLIENT_ID;
        String secret = ACCESS_TOKEN_CLIENT_SECRET;
        String language = id + ":" + secret;
        language = Base64Util.encode(language.getBytes());
        language = "Basic " + language;

        String url = ACCESS_TOKEN_URL;
        PostRequest params = OkGo.post(url)
                .headers("Authorization", language)
                .params("grant_type", "refresh_token")
                .params("refresh_token", refresh_token);
        params.execute(new TokenCallback(TokenDomain.class, callback));
    }

    /**
     * Password grant: the user's account and password go as form fields beside the client's Basic
     * header, asking for the "view" scope.
     */
    public static void getNewToken(String account, String password, final Callback<TokenDomain> callback) {
        String id = ACCESS_TOKEN_CLIENT_ID;
        String secret = ACCESS_TOKEN_CLIENT_SECRET;
        String language = id + ":" + secret;
        language = Base64Util.encode(language.getBytes());
        language = "Basic " + language;

        String url = ACCESS_TOKEN_URL;
        PostRequest params = OkGo.post(url)
                .headers("Authorization", language)
                .params("username", account)
                .params("password", password)
                .params("grant_type", "password")
                .params("scope", "view");
        params.execute(new TokenCallback(TokenDomain.class, callback));

    }

    /**
     * Adapts OkGo's string callback to the app's Callback, parsing the body with Gson into
     * classOfT.
     */
    private static class TokenCallback<T> extends StringCallback {

        /**
         * Target type for Gson, supplied per request so one callback class serves both
         * NoTokenDomain and TokenDomain.
         */
        private final Class<T> classOfT;
        private final Callback<T> callback;

        private TokenCallback(Class<T> classOfT, final Callback<T> callback) {

            this.classOfT = classOfT;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String json, Call call, Response response) {
            // the body carries tokens, so only the status is logged
            Logger.t(TAG).v("http code:%d", response.code());

            // isSuccessful is true only for status 200 to 299; any other status reaching onSuccess
            // is reported as a token failure with that status as code.
            if (response.isSuccessful()) {
                T domains;
                try {
                    // Only parsing is wrapped, so an exception thrown by the caller's handler is
                    // not reported as a data error.
                    domains = GsonUtil.getInstance().fromJson(json, classOfT);
                } catch (Exception e) {
                    Logger.t(TAG).e(e, "parse failed");

                    // A body that Gson cannot map becomes code 1006 with the data-error message
                    // instead of propagating.
                    ErrorInfo error = new ErrorInfo();
                    error.setCode(NetCode.STATE_DATA_ERROR);
                    error.setMsg(NetCode.REQUEST_DATA_ERROR);
                    callback.onFailed(error);
                    return;
                }
                callback.onSuccess(domains);

            } else {

                // For example a 401 reply yields code "401" with the token-failure message; the
                // body is not examined.
                ErrorInfo error = new ErrorInfo();
                error.setCode(String.valueOf(response.code()));
                error.setMsg(NetCode.REQUEST_ACCESS_TOKEN_FAILURE);
                callback.onFailed(error);
            }
        }

        /**
         * Transport-level failures; the order of checks decides which code the caller sees.
         */
        @Override
        public void onError(Call call, Response response, Exception error) {

            ErrorInfo errorInfo = new ErrorInfo();

            Logger.t(TAG).e(error, "response: %s", response);

            // Timeouts and refused connections are both reported as the timeout code 1007 with the
            // no-network message, even when a response exists.
            if (error instanceof SocketTimeoutException
                    || error instanceof ConnectException) {

                errorInfo.setCode(NetCode.STATE_TIMEOUT);
                errorInfo.setMsg(NetCode.REQUEST_TIMEOUT);

            } else if (response != null) {
                // With a response but no recognised network exception, the HTTP status becomes the
                // code and the exception's message is preferred over the generic text.
                errorInfo.setCode(String.valueOf(response.code()));

                String errorMsg = error.getMessage();
                if (!TextUtils.isEmpty(errorMsg)) {
                    errorInfo.setMsg(errorMsg);
                } else {
                    errorInfo.setMsg(NetCode.RESUQST_FAILED);
                }

            } else {
                // No response at all and no timeout or connect failure falls back to the generic
                // "500" code.
                errorInfo.setCode(NetCode.STATE_ERROR);//请求失败
                errorInfo.setMsg(NetCode.RESUQST_FAILED);//请求失败
            }
            callback.onFailed(errorInfo);
        }


    }

}
