/*
 * Wraps the OkGo HTTP client. Public entry points first check connectivity, then dispatch on the
 * OkBase request type string to private senders for GET, form POST, JSON POST, upload and
 * download. The token path compares the stored "shengchengTime" millis with now, and either
 * refreshes the access token first or reuses the Staff's current one. It then sends that token as
 * an access_token parameter. Parsed or raw bodies go to the Callback, failures become ErrorInfo
 * through handleError, and a 401 triggers at most one re-login per OkBase before the request is
 * re-run.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.request;

import android.content.Context;
import android.text.TextUtils;

import com.dvp.base.config.AppConfig;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.TypeTake;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.TokenDomain;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Global OkGo settings are static and affect every request app-wide; instances only carry the
 * context used for network checks and as the request tag.
 */
public class FinalOkGo {

    /**
     * May be null, in which case checkNetwork skips the connectivity test; it is also passed as
     * the OkGo tag of every request this instance sends.
     */
    protected Context mContext;

    public FinalOkGo(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置超时与链接的时间
     *
     * @param timeout 超时与链接的时间
     */
    public static void setTimeOut(int timeout) {
        // One value sets the connect, read and write timeouts together on the OkGo singleton, so
        // it applies to all later requests.
        OkGo.getInstance().setConnectTimeout(timeout)                             //全局的连接超时时间
                .setReadTimeOut(timeout)                                        //全局的读取超时时间
                .setWriteTimeOut(timeout);                                      //全局的写入超时时间
    }

    /**
     * 添加全局请求头信息
     *
     * @param headers 请求头信息
     */
    public static void addHeaders(HashMap<String, String> headers) {
        // Each value is converted with String.valueOf before being registered as a common header
        // that OkGo adds to later requests.
        HttpHeaders httpHeaders = getHeaders(headers);
        OkGo.getInstance().addCommonHeaders(httpHeaders);
    }

    /**
     * 为true时设置为不使用缓存
     */
    public static void setCache(boolean cache) {
        // false returns early and leaves whatever cache mode OkGo already has; only true changes
        // it, to NO_CACHE.
        if (!cache) {
            return;
        }
        OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE);
    }

    /**
     * 设置缓存模式
     *
     * @param cacheMode 缓存模式
     */
    @SuppressWarnings("unchecked")
    public static void setCacheMode(CacheMode cacheMode) {
        // None of the senders below set a per-request cache mode, so this global mode governs
        // their caching.
        OkGo.getInstance().setCacheMode(cacheMode);
    }

    /**
     * http请求，携带token
     */
    public void request(final OkBase okBase, final Callback callback) {
        // A failed check only returns early when a callback exists; with a null callback the
        // request is still attempted.
        ErrorInfo checkNetworkInfo = checkNetwork();
        if (null != checkNetworkInfo && null != callback) {
            callback.onFailed(checkNetworkInfo);
            return;
        }
        try {
            // These headers are stored on okBase, replacing whatever it held, before any sender
            // converts them with getHeaders.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            okBase.setRequestHeaders(headers);
            // Epoch millis, as a string, of the last token acquisition; the default "0" makes the
            // elapsed time equal to the whole current time, so a first call always takes the
            // refresh path.
            String shengchengTime = ProjectNameApp.getInstance().getAppConfig().getString("shengchengTime", "0");
            Staff staff = ProjectNameApp.getInstance().getStaff();
            // getStaff must return a Staff here; a null throws, and the catch below reports it as
            // the generic "500" ErrorInfo.
            String token = staff.getAccess_token();
            String refresh_token = staff.getRefresh_token();
            long currentTimeMillis = System.currentTimeMillis();
            // A non-numeric stored value makes parseLong throw, which also ends in the catch
            // below.
            long l = Long.parseLong(shengchengTime);
            // 1000*60*90 = 5,400,000 ms (90 minutes). Example: stored 1,000,000 and now 6,500,000
            // gives 5,500,000, over the limit, so the refresh token is exchanged first; at
            // 6,300,000 the elapsed 5,300,000 keeps the current token.
            if ((currentTimeMillis - l) > 1000 * 60 * 90) {
                // getToken disables the OkBase button, refreshes the access token, then dispatches
                // by request type with the new token.
                getToken(refresh_token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", okBase.getRequestType(), okBase, callback, mContext);
            } else {
                // The current token is used as-is; if the server answers 401, the token-aware
                // senders start a re-login through handleInvalidTokenError.
                getTokenNew(token, okBase.getRequestType(), okBase, callback, mContext);
            }
        } catch (final Exception e) {
            // With a null response and an exception that is neither a timeout nor a connection
            // error, handleError reports the generic "500" ErrorInfo.
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * http请求，无需token
     */
    public void requestNotToken(final OkBase okBase, final Callback callback) {
        // Same connectivity rule as request: the early return needs a non-null callback.
        ErrorInfo checkNetworkInfo = checkNetwork();
        if (null != checkNetworkInfo && null != callback) {
            callback.onFailed(checkNetworkInfo);
            return;
        }
        try {
            // No token is attached. Type strings other than these four, such as postJson or
            // uploadFile, send nothing and call no callback; a null type throws and reaches
            // handleError.
            if (okBase.getRequestType().equals("get")) {
                get(okBase, callback, mContext);
            } else if (okBase.getRequestType().equals("getForString")) {
                // getForString hands the raw body string to the callback instead of a parsed
                // object.
                getForString(okBase, callback, mContext);
            } else if (okBase.getRequestType().equals("post")) {
                post(okBase, callback, mContext);
            } else if (okBase.getRequestType().equals("postForString")) {
                postForString(okBase, callback, mContext);
            }
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * http请求，请求体为json串
     */
    public void request2(final String body, final OkBase okBase, final Callback callback) {
        // post2 has its own try/catch, so this entry point needs none.
        ErrorInfo checkNetworkInfo = checkNetwork();
        if (null != checkNetworkInfo && null != callback) {
            callback.onFailed(checkNetworkInfo);
            return;
        }
        // The body string is sent unchanged as JSON; no token and no 401 handling apply on this
        // path.
        post2(body, okBase, callback, mContext);
    }

    /**
     * http下载文件
     */
    public void download(OkBase okBase, String destFileDir, String destFileName, final Callback callback) {
        ErrorInfo checkNetworkInfo = checkNetwork();
        if (null != checkNetworkInfo && null != callback) {
            callback.onFailed(checkNetworkInfo);
            return;
        }
        try {
            // Only the "downloadFile" type is accepted; any other type is turned into an exception
            // so it flows through handleError.
            if (okBase.getRequestType().equals("downloadFile")) {
                downloadFile(okBase, destFileDir, destFileName, callback, mContext);
            } else {
                try {
                    // The message text never reaches the callback: handleError, given a null
                    // response and a non-network exception, reports the generic "500" ErrorInfo.
                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                } catch (Exception e) {
                    handleError(null, e, callback);
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * get请求
     */
    private void get(final OkBase okBase, final Callback callback, Object tag) {
        try {
            String requestUrl = okBase.getRequestUrl();
            // Returns null when okBase has no headers, in which case headers() is skipped below.
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // The cache entry is keyed by the URL alone, so requests to one URL with different
            // params share one cache key.
            GetRequest getRequest = OkGo.get(requestUrl).cacheKey(requestUrl).tag(tag);
            if (null != headers)
                getRequest.headers(headers);       //添加请求头
            // getParams returns an object in every case, so params are always attached.
            if (null != params)
                getRequest.params(params);       //添加请求参数
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Only a successful response is parsed; otherwise this method calls nothing on
                    // the callback.
                    if (response.isSuccessful()) {
                        try {
                            // parse returns null on any Gson failure, and an exception thrown by
                            // callback.onSuccess is caught too; both cases fall back to
                            // onNoSuccess with the raw body.
                            Object obj = parse(s, TypeTake.getClass(callback));
                            if (null != obj) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onNoSuccess(s);
                            }
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    // A cached body goes through the same parse-or-onNoSuccess path, so depending
                    // on the cache mode the callback may see cached data before or instead of
                    // network data.
                    super.onCacheSuccess(s, call);
                    try {
                        Object obj = parse(s, TypeTake.getClass(callback));
                        if (null != obj) {
                            callback.onSuccess(obj);
                        } else {
                            callback.onNoSuccess(s);
                        }
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCacheError(Call call, Exception e) {
                    // Cache read errors are not forwarded to the callback.
                    super.onCacheError(call, e);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // The response is passed so handleError can read a server ErrorInfo from its
                    // body.
                    handleError(response, e, callback);
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * get请求
     */
    private void get(final OkBase okBase, final Callback callback, Object tag, String token) {
        try {
            String requestUrl = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // getParams builds a new HttpParams each call, so the token is added to this copy
            // only; for a GET it ends up in the query string.
            params.put("access_token", token);
            GetRequest getRequest = OkGo.get(requestUrl).cacheKey(requestUrl).tag(tag);
            if (null != headers)
                getRequest.headers(headers);       //添加请求头
            getRequest.params(params);       //添加请求参数
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Re-enabled before the success check, so the button comes back even when the
                    // response is not successful.
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            Object obj = parse(s, TypeTake.getClass(callback));
                            if (null != obj) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onNoSuccess(s);
                            }
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object obj = parse(s, TypeTake.getClass(callback));
                        if (null != obj) {
                            callback.onSuccess(obj);
                        } else {
                            callback.onNoSuccess(s);
                        }
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCacheError(Call call, Exception e) {
                    super.onCacheError(call, e);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A first 401 with stored credentials starts a re-login and returns early: the
                    // button stays disabled and no failure is reported until the retried request
                    // or the login finishes.
                    if (handleInvalidTokenError(okBase, response, callback)) return;
                    // Reached for non-401 errors, a second 401 on this OkBase, a missing response,
                    // or empty stored credentials.
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * getForString请求
     */
    private void getForString(final OkBase okBase, final Callback callback, Object tag) {
        try {
            String requestUrl = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // Same URL-only cache key as the parsed GET.
            GetRequest getRequest = OkGo.get(requestUrl).cacheKey(requestUrl).tag(tag);
            if (null != headers)
                getRequest.headers(headers);       //添加请求头
            getRequest.params(params);       //添加请求参数
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The raw body goes to onSuccess unparsed; onNoSuccess only runs if
                            // the callback itself throws.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        // Cached text is also delivered raw, without parsing.
                        callback.onSuccess(s);
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // The response is passed so a server ErrorInfo in the body can be reported.
                    handleError(response, e, callback);
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * getForString请求
     */
    private void getForString(final OkBase okBase, final Callback callback, Object tag, String token) {
        try {
            String requestUrl = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // The token joins the copied params like in the other token senders.
            params.put("access_token", token);
            GetRequest getRequest = OkGo.get(requestUrl).cacheKey(requestUrl).tag(tag);
            if (null != headers)
                getRequest.headers(headers);       //添加请求头
            getRequest.params(params);       //添加请求参数
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Re-enabled before the success check, as in the token GET.
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        callback.onSuccess(s);
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same one-time 401 re-login as the token GET; the early return leaves the
                    // button disabled for the retry.
                    if (handleInvalidTokenError(okBase, response, callback)) return;
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * post请求
     */
    private void post(final OkBase okBase, final Callback callback, Object tag) {
        try {
            String url = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // Form POST with a URL-only cache key; params are sent as form fields.
            PostRequest postRequest = OkGo.post(url).tag(tag).cacheKey(url);
            if (null != headers)
                postRequest.headers(headers);       //添加请求头
            postRequest.params(params);       //添加请求参数
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            Object obj = parse(s, TypeTake.getClass(callback));
                            if (null != obj) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onNoSuccess(s);
                            }
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object obj = parse(s, TypeTake.getClass(callback));
                        if (null != obj) {
                            callback.onSuccess(obj);
                        } else {
                            callback.onNoSuccess(s);
                        }
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Unlike the other senders, the response is not passed, so a server error body
                    // is never read here; the callback gets the network message or the generic
                    // "500" ErrorInfo.
                    handleError(null, e, callback);
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * post请求
     */
    private void post(final OkBase okBase, final Callback callback, Object tag, String token) {
        try {
            String url = okBase.getRequestUrl();
            // Overwrites okBase's headers with only the form content type, dropping any the caller
            // set, before they are converted below.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            okBase.setRequestHeaders(headers);
            HttpHeaders headers1 = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // The token goes into this copy of the params as a form field named access_token.
            params.put("access_token", token);
            PostRequest postRequest = OkGo.post(url).tag(tag).cacheKey(url);
            if (null != headers1)
                postRequest.headers(headers1);       //添加请求头
            postRequest.params(params);       //添加请求参数
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Re-enabled first so the button returns regardless of how the response is
                    // handled.
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            Object obj = parse(s, TypeTake.getClass(callback));
                            if (null != obj) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onNoSuccess(s);
                            }
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object obj = parse(s, TypeTake.getClass(callback));
                        if (null != obj) {
                            callback.onSuccess(obj);
                        } else {
                            callback.onNoSuccess(s);
                        }
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A 401 here triggers the same one-time re-login; request() then re-dispatches
                    // this OkBase as a form POST.
                    if (handleInvalidTokenError(okBase, response, callback)) return;
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * post请求
     */
    private void post2(final String body, final OkBase okBase, final Callback callback, Object tag) {
        try {
            String url = okBase.getRequestUrl();
            // Replacing okBase's headers with a JSON content type guarantees getHeaders returns a
            // non-null value, which is why headers() below has no null check.
            HashMap<String, String> headers1 = new HashMap<>();
            headers1.put("Content-Type", "application/json");
            okBase.setRequestHeaders(headers1);
            // The charset in the media type makes okhttp encode the string as UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
            HttpHeaders headers = getHeaders(okBase);
            // No params and no access_token are attached; only the given body is sent.
            PostRequest postRequest = OkGo.post(url).requestBody(requestBody).tag(tag).cacheKey(url);
            postRequest.headers(headers);       //添加请求头
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            Object obj = parse(s, TypeTake.getClass(callback));
                            if (null != obj) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onNoSuccess(s);
                            }
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object obj = parse(s, TypeTake.getClass(callback));
                        if (null != obj) {
                            callback.onSuccess(obj);
                        } else {
                            callback.onNoSuccess(s);
                        }
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Errors are not checked for 401 here, so no re-login happens on this path.
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * postForString请求
     */
    private void postForString(final OkBase okBase, final Callback callback, Object tag) {
        try {
            String url = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // Form POST whose response is delivered as raw text rather than a parsed object.
            PostRequest postRequest = OkGo.post(url).tag(tag).cacheKey(url);
            if (null != headers)
                postRequest.headers(headers);       //添加请求头
            postRequest.params(params);       //添加请求参数
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The raw body is passed through; onNoSuccess only runs if the
                            // callback throws.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        callback.onSuccess(s);
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    handleError(response, e, callback);
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * postForString请求
     */
    private void postForString(final OkBase okBase, final Callback callback, Object tag, String token) {
        try {
            String url = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // The token joins the copied params as a form field.
            params.put("access_token", token);
            PostRequest postRequest = OkGo.post(url).tag(tag).cacheKey(url);
            if (null != headers)
                postRequest.headers(headers);       //添加请求头
            if (null != params)
                postRequest.params(params);       //添加请求参数
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            // Raw text is delivered, as in the non-token postForString.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        callback.onSuccess(s);
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same one-time 401 re-login as the other token senders.
                    if (handleInvalidTokenError(okBase, response, callback)) return;
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * postJson请求
     */
    private void postJson(final OkBase okBase, final Callback callback, Object tag, String token) {
        try {
            String url = okBase.getRequestUrl();
            HttpHeaders headers1 = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // The token is added to the HttpParams, and that whole object is passed to
            // GsonUtil.objectToString and sent as the JSON body through upJson.
            params.put("access_token", token);
            PostRequest postRequest = OkGo.post(url).tag(tag).cacheKey(url);
            if (null != headers1)
                postRequest.headers(headers1);       //添加请求头
            postRequest.upJson(GsonUtil.objectToString(params));       //添加请求参数
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            // The response is parsed into the callback's class like the other
                            // parsed senders.
                            Object obj = parse(s, TypeTake.getClass(callback));
                            if (null != obj) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onNoSuccess(s);
                            }
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object obj = parse(s, TypeTake.getClass(callback));
                        if (null != obj) {
                            callback.onSuccess(obj);
                        } else {
                            callback.onNoSuccess(s);
                        }
                    } catch (Exception e) {
                        callback.onNoSuccess(s);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same one-time 401 re-login; the retry goes through request() and dispatches
                    // postJson again.
                    if (handleInvalidTokenError(okBase, response, callback)) return;
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * uploadFile请求
     */
    private void uploadFile(final OkBase okBase, final Callback callback, Object tag, String token) {
        try {
            String url = okBase.requestUrl;
            HttpHeaders headers1 = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            params.put("access_token", token);
            PostRequest postRequest = OkGo.post(url).tag(tag).cacheKey(url);
            if (null != headers1)
                postRequest.headers(headers1);       //添加请求头
            postRequest.params(params);       //添加请求参数
            // Checked after params are attached but before execute, so a missing file map sends
            // nothing; the thrown exception reaches the outer catch and the callback gets the
            // generic "500" ErrorInfo.
            if (null == okBase.files) {
                throw new Exception("上传文件不存在|Please Check Your File(s) Is Exist");
            }
            // Each entry of okBase.files becomes a file part under its key through putFileParams.
            HttpParams fileParams = getFileParams(okBase);
            postRequest.params(fileParams); //上传文件参数
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if (response.isSuccessful()) {
                        try {
                            // The upload response is delivered as the raw string, not parsed.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            callback.onNoSuccess(s);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    // Sizes are turned into KB by integer division: 5,120 bytes becomes 5 and
                    // 1,023 becomes 0; progress and speed pass through unchanged.
                    callback.onUploadProgress(currentSize / 1024L, totalSize / 1024L, progress, networkSpeed);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same one-time 401 re-login as the other token senders.
                    if (handleInvalidTokenError(okBase, response, callback)) return;
                    handleError(response, e, callback);
                    okBase.enableButton();
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * downloadFile请求
     */
    private void downloadFile(OkBase okBase, String destFileDir, String destFileName, final Callback callback, Object tag) {
        try {
            String url = okBase.requestUrl;
            HttpHeaders headers = getHeaders(okBase);
            // No cache key and no token are set; FileCallback writes the body to
            // destFileDir/destFileName.
            GetRequest getRequest = OkGo.get(url).tag(tag);
            if (null != headers) {
                getRequest.headers(headers);     //添加请求头
            }
            getRequest.execute(new FileCallback(destFileDir, destFileName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The saved File is passed on; if the callback throws, onNoSuccess
                            // gets an empty string because there is no text body.
                            callback.onSuccess(file);
                        } catch (Exception e) {
                            callback.onNoSuccess("");
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    // Same KB conversion by integer division as the upload progress.
                    callback.onDownloadProgress(currentSize / 1024L, totalSize / 1024L, progress, networkSpeed);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // The response is passed so a server ErrorInfo in the body can be reported.
                    handleError(response, e, callback);
                }
            });
        } catch (final Exception e) {
            handleError(null, e, callback);
            e.printStackTrace();
        }
    }

    /**
     * 获取请求头信息
     *
     * @param okBase 请求类
     * @return HttpHeaders
     */
    private static HttpHeaders getHeaders(OkBase okBase) {
        try {
            // Null headers give null so callers skip headers(); any exception during conversion
            // also yields null.
            if (null == okBase.requestHeaders) {
                return null;
            }
            return getHeaders(okBase.requestHeaders);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取请求参数信息
     *
     * @param okBase 请求类
     * @return HttpParams
     */
    private static HttpParams getParams(OkBase okBase) {
        HttpParams params = new HttpParams();
        try {
            // With no params, a single entry with key "1" and value "1" is returned, so the result
            // is never empty.
            if (null == okBase.params) {
                params.put("1", "1");
                return params;
            }
            for (String key : okBase.params.keySet()) {
                // Values are stringified with String.valueOf, so a null value becomes the text
                // "null".
                params.put(key, String.valueOf(okBase.params.get(key)));
            }
        } catch (Exception e) {

        }
        // A failure mid-loop is swallowed, and the entries copied so far are returned.
        return params;
    }

    /**
     * 获取请求头信息
     *
     * @param headers 请求头
     * @return 请求头信息
     */
    private static HttpHeaders getHeaders(HashMap<String, String> headers) {
        if (headers == null) {
            return null;
        }
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            // String.valueOf turns a null header value into the text "null".
            for (String key : headers.keySet()) {
                httpHeaders.put(key, String.valueOf(headers.get(key)));
            }
            return httpHeaders;
        } catch (Exception e) {

        }
        // Reached only when the conversion throws.
        return null;
    }

    /**
     * 获取上传文件参数信息
     *
     * @param okBase 请求类
     * @return HttpParams
     */
    private static HttpParams getFileParams(OkBase okBase) {
        try {
            // uploadFile checks files before calling this, but a failure inside the loop still
            // returns null.
            if (null == okBase.files) {
                return null;
            }
            HttpParams params = new HttpParams();
            for (String key : okBase.files.keySet()) {
                params.putFileParams(key, okBase.files.get(key));
            }
            return params;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 解析String为对象Object
     *
     * @param json           json字符串
     * @param fromCustomType 被解析的类型
     * @return 泛型对象
     */
    @SuppressWarnings({"rawtypes"})
    private static Object parse(String json, Class fromCustomType) {
        try {
            // Any exception, including JsonSyntaxException, is printed and turned into null;
            // callers treat null as onNoSuccess with the raw body.
            return GsonUtil.stringToObject(json, fromCustomType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取新的token
     */
    private void getToken(String refresh_token, String clientId, String clientSecret, final String type, final OkBase okBase, final Callback callback, final Object tag) {
        // The button is re-enabled by the token-aware request methods when their request finishes.
        // If the refresh fails, it is re-enabled here and callback.onFailed runs.
        okBase.disableButton();
        TokenRequest.refreshToken(refresh_token, new Callback<TokenDomain>(){


            @Override
            public void onSuccess(TokenDomain domain) {
                // The Staff is fetched anew when the refresh succeeds; only its access token is
                // replaced, the stored refresh token is kept, and the Staff is saved.
                Staff staff = ProjectNameApp.getInstance().getStaff();
                staff.setAccess_token(domain.getAccess_token());
                ProjectNameApp.getInstance().updateStaff(staff);
                long currentTimeMillis = System.currentTimeMillis();
                // Resetting the timestamp makes later calls within 90 minutes reuse this token
                // instead of refreshing again.
                ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime",currentTimeMillis+"");
                String newToken = domain.getAccess_token();
                // Same type dispatch as getTokenNew, but with the fresh token and mContext as the
                // tag.
                if (okBase.getRequestType().equals("get")) {
                    get(okBase, callback, mContext, newToken);
                } else if (okBase.getRequestType().equals("getForString")) {
                    getForString(okBase, callback, mContext, newToken);
                } else if (okBase.getRequestType().equals("post")) {
                    post(okBase, callback, mContext, newToken);
                } else if (okBase.getRequestType().equals("postForString")) {
                    postForString(okBase, callback, mContext, newToken);
                } else if (okBase.getRequestType().equals("postJson")) {
                    postJson(okBase, callback, mContext, newToken);
                } else if (okBase.getRequestType().equals("uploadFile")) {
                    uploadFile(okBase, callback, mContext, newToken);
                } else {
                    try {
                        // The message does not reach the callback; handleError turns it into the
                        // generic "500" ErrorInfo after the button is re-enabled.
                        throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                    } catch (Exception e) {
                        okBase.enableButton();
                        handleError(null, e, callback);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                okBase.enableButton();
                callback.onFailed(info);
            }
        });
    }

    /**
     * 使用现有token发起请求
     */
    private void getTokenNew(String token, final String type, final OkBase okBase, final Callback callback, final Object tag) {
        // okBase's own request type and mContext decide the dispatch and the tag.
        if (okBase.getRequestType().equals("get")) {
            get(okBase, callback, mContext, token);
        } else if (okBase.getRequestType().equals("getForString")) {
            getForString(okBase, callback, mContext, token);
        } else if (okBase.getRequestType().equals("post")) {
            post(okBase, callback, mContext, token);
        } else if (okBase.getRequestType().equals("postForString")) {
            postForString(okBase, callback, mContext, token);
        } else if (okBase.getRequestType().equals("postJson")) {
            postJson(okBase, callback, mContext, token);
        } else if (okBase.getRequestType().equals("uploadFile")) {
            uploadFile(okBase, callback, mContext, token);
        } else {
            try {
                // An unsupported type ends as the generic "500" ErrorInfo through handleError.
                throw new Exception("请求类型不支持|Your Request Is Not Allowed");
            } catch (Exception e) {
                handleError(null, e, callback);
                e.printStackTrace();
            }
        }
    }

    /**
     * 异常错误处理
     */
    private boolean handleError(Response response, Exception e, Callback callback) {
        // Returns false only for a null callback; every other path calls onFailed once and returns
        // true.
        if (callback == null) {
            return false;
        }
        // Timeouts and refused connections map to code "1007" whatever the response holds.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            callback.onFailed(new ErrorInfo("1007", "暂无网络，或者网络信息号不好，请连接可用网络！"));
            return true;
        } else if (response != null) {
            try {
                // The body is read as text and parsed as ErrorInfo; its code field, not the HTTP
                // status, decides the branch.
                String string = response.body().string();
                ErrorInfo info = GsonUtil.getInstance().fromJson(string, ErrorInfo.class);
                String code = info.getCode();
                try {
                    Integer errorCode = Integer.valueOf(code);
                    // Example: code "404" or "503" recurses with nulls and yields the generic
                    // "500"/"请求失败"; code "400" passes the server's ErrorInfo through.
                    if (errorCode == 404 || errorCode >= 500) {
                        return handleError(null, null, callback);
                    } else {
                        callback.onFailed(info);
                    }
                } catch (Exception e1) {
                    // A non-numeric or null code still forwards the server's ErrorInfo as-is.
                    callback.onFailed(info);
                    return true;
                }
                return true;
            } catch (Exception e1) {
                // An unreadable body, or a null ErrorInfo from an empty body, throws above; the
                // recursion then reports the generic failure unless the exception is a timeout or
                // connection error.
                return handleError(null, e1, callback);
            }
        }
        // No response and a non-network or null exception end here with the generic failure.
        callback.onFailed(new ErrorInfo("500", "请求失败"));
        return true;
    }

    /**
     * Token失效处理
     */
    private boolean handleInvalidTokenError(final OkBase okBase, final Response response, final Callback requestCallback) {
        // Without a response there is no status to check, so the caller goes on to handleError.
        if (response == null) return false;
        boolean isTokenError = false;
        // isTokenRefreshed is set before the credentials are checked, so each OkBase gets at most
        // one re-login attempt, even when that attempt is skipped.
        if (response.code() == 401 && !okBase.isTokenRefreshed) {
            okBase.isTokenRefreshed = true;
            Logger.t("handleInvalidTokenError").v("Token失效, 重新获取Token");

            final Staff staff = ProjectNameApp.getInstance().getStaff();
            String id = staff.getId();
            String password = staff.getPassword();
            String loginName = staff.getLoginName();
            // If id, password or loginName is empty, no login starts and false is returned, so the
            // caller reports the original error.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(loginName)) {
                isTokenError = true;
                // Unlike getToken, this logs in with the stored name and password and stores both
                // new tokens plus the login time.
                TokenRequest.getNewToken(loginName, password, new Callback<TokenDomain>(){


                    @Override
                    public void onSuccess(TokenDomain domain) {
                        AppConfig appConfig = ProjectNameApp.getInstance().getAppConfig();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Reset before the retry so request() sees a fresh timestamp.
                        appConfig.setString("shengchengTime",currentTimeMillis+"");

                        final String access_token = domain.getAccess_token();
                        final String refresh_token = domain.getRefresh_token();

                        // The Staff captured before the login is updated and saved through
                        // updateStaff.
                        staff.setAccess_token(access_token);
                        staff.setRefresh_token(refresh_token);
                        staff.setLogin_time(currentTimeMillis);

                        ProjectNameApp.getInstance().updateStaff(staff);
                        // Re-runs the full request: since shengchengTime was just reset, request()
                        // uses the new access token directly; a second 401 is not retried because
                        // isTokenRefreshed is already true.
                        FinalOkGo.this.request(okBase, requestCallback);

                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        // Login failure re-enables the button and forwards the login's ErrorInfo
                        // to the original callback.
                        okBase.enableButton();
                        requestCallback.onFailed(errorInfo);
                    }
                });
            }
        }
        return isTokenError;
    }

    /**
     * 网络连接判断
     */
    private ErrorInfo checkNetwork() {
        // A null context skips the check, so the request proceeds without a connectivity test.
        if (null == mContext) return null;
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Code "1005" marks a missing network, distinct from the "1007" timeout/connection
            // code used in handleError.
            return new ErrorInfo("1005", "wifi或流量不可用，请链接有效wifi");
        }
        return null;
    }

}
