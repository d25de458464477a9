/*
 * Sends HTTP requests through the OkGo singleton with an access token that it fetches, saves in
 * the app config and reuses, then turns each response into calls on the supplied Callback. A
 * caller fills an OkBase and calls request. That method uses getToken when there is no saved token
 * or timestamp, or the saved one is more than 1.5 hours old, and getTokenNew otherwise. Both then
 * pick one of the private senders by the OkBase request type. The senders either parse the body
 * with Gson into the class that TypeTake takes from the callback or pass the raw string, and they
 * report failures as an ErrorInfo with code "500". request2 and download skip the token step, and
 * the static setters change OkGo-wide settings that every later request from any instance uses.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.request;

import android.content.Context;
import android.util.Log;

import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.TypeTake;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.TokenDomain;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps only a Context; apart from the token and timestamp saved in the app config, nothing is
 * carried from one call to the next.
 */
public class FinalOkGoSP {
    /**
     * Used for toasts and string resources, and passed as the OkGo tag of every request this
     * instance starts.
     */
    protected Context mContext;
    public FinalOkGoSP(Context context){
        mContext = context;
    }

    //错误回调
    public void errorCallback(String code, String info) {
        // A null code shows the generic network error string from resources; any other code shows
        // info as given. The senders call this with code "100" when the callback itself throws.
        if(code == null)
            DialogUtil.showToastShort(mContext,mContext.getString(R.string.net_error_str));
        else
            DialogUtil.showToastShort(mContext,info);
    }


    /**
     * One value in milliseconds is applied to the connect, read and write timeouts of the shared
     * OkGo instance; for example, 15000 gives each phase 15 seconds.
     */
    public static void setTimeOut(int defTimeOutMills){
        OkGo.getInstance().setConnectTimeout(defTimeOutMills).setReadTimeOut(defTimeOutMills).setWriteTimeOut(defTimeOutMills);
    }
    public static void addHeaders(HashMap<String,String> headers) {
        // Headers added here go on every later OkGo request from any instance, on top of the
        // per-request headers taken from OkBase.
        OkGo.getInstance().addCommonHeaders(getHeaders(headers));
    }

    public static void setCache(boolean isUse) {
        if(!isUse) return;
        OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE);
    }

    /**
     * With a mode that reads the cache, the senders' onCacheSuccess handlers can fire, so a
     * callback may receive cached data as well as or in place of a network result.
     */
    public static void setCacheMode(CacheMode cacheMode){
        OkGo.getInstance().setCacheMode(cacheMode);
    }
    //提交访问
    public void request(final OkBase base,final Callback callback){

        try {
            // The form content type is set on base before the token step, so it is already in
            // place when a sender reads base's headers.
            HashMap<String,String> headers=new HashMap<>();
            headers.put("Content-Type","application/x-www-form-urlencoded");
            base.setRequestHeaders(headers);
            // The saved token and its creation time in milliseconds are written together by
            // getToken after a successful fetch. An empty time or a null or empty token forces a
            // fresh fetch.
            String shengchengTime = ProjectNameApp.getInstance().getAppConfig().getString("shengchengTime", "");
            String access_token = ProjectNameApp.getInstance().getAppConfig().getConfig(TokenDomain.class).getAccess_token();
            if (shengchengTime.equals("") || access_token==null || access_token.isEmpty()) {
                getToken("CLIENT_NAME_PLACEHOLDER","CLIENT_SECRET_PLACEHOLDER",base.getRequestType(),base,callback,mContext);
            } else {
                long currtTimemillis = System.currentTimeMillis();
                // If the stored time is not a number, parseLong throws and the outer catch only
                // prints the error, so the callback receives no call.
                long lastTImemillis = Long.parseLong(shengchengTime);
                // This gives the token's age in hours. A token saved 2 hours ago gives 7,200,000
                // ms / 3600 / 1000 = 2.0, which is above 1.5 and triggers a new fetch; at 1 hour
                // the result is 1.0 and the saved token is reused.
                double dif = (double) currtTimemillis - lastTImemillis;
                dif = dif / 3600 / 1000;

                try {
                    // The comparison is strict, so a token exactly 1.5 hours old is still reused.
                    if (dif > 1.5) {
                        //刷新token
                        getToken("CLIENT_NAME_PLACEHOLDER","CLIENT_SECRET_PLACEHOLDER",base.getRequestType(),base,callback,mContext);

                    } else {
                        //调用接口
                        getTokenNew("CLIENT_NAME_PLACEHOLDER","CLIENT_SECRET_PLACEHOLDER",base.getRequestType(),base,callback,mContext);


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

    } catch (Exception e) {
        e.printStackTrace();
    }
    }
    //传递json串
    public void request2(String jsonStr,OkBase base,final Callback callback){
        // jsonStr is sent as the body with no token fetch and no access_token parameter, and
        // mContext is the request tag.
        post2(jsonStr,base,callback,mContext);
    }
    //下载附件
    public void download(OkBase base, String destFileDir, String destFileName, final Callback callback) {
        try{
            // Only the "downloadFile" type is accepted. Any other type is printed and reported
            // to the callback as a failure. Downloads use no token.
            if(base.getRequestType().equals("downloadFile")){
                // The context is the tag here too. OkGo's FileCallback writes the file under
                // destFileDir with the name destFileName.
                downloadFile(base,destFileDir,destFileName,callback,mContext);
            }else try {
                // Throwing and catching on the spot sends an unsupported type down the same
                // print-and-fail path as other errors.
                throw new Exception("请求类型不支持|Your Request Is Not Allowed");
            } catch (Exception e) {
                e.printStackTrace();
                // notifyFailed re-enables the button and sends the callback an ErrorInfo with code
                // "500".
                notifyFailed(base, callback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //get类型
    private void get(final OkBase okBase,final Callback callback,Object tag,String access_token) {
        try {
            //获取基础信息
            String url = okBase.getRequestUrl();
            // This is null when base holds no headers, and the request then carries only OkGo's
            // common headers.
            HttpHeaders defheaders = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // The token travels as a query parameter named access_token. If getParams returned
            // null, this line would throw, and the outer catch only prints the error.
            params.put("access_token",access_token);
            //开始请求
            GetRequest request = OkGo.get(url)
                    .cacheKey(url)
                    .tag(tag);
            // The cache key is the URL alone, so two GETs to the same URL with different
            // parameters share one cache entry.
            if(defheaders != null)
                request.headers(defheaders);
            if(params != null)
                request.params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The button is re-enabled before the status check, so it comes back whatever
                    // status the response has.
                    okBase.enableButton();
                    if(response.isSuccessful()){
                    try {
                        // parse returns null for a body Gson cannot map, and the callback then
                        // receives onNoSuccess with the raw text. If the callback's onSuccess
                        // throws, the catch also calls onNoSuccess, so one response can lead to
                        // both calls.
                        Object respObj = parse(s,TypeTake.getClass(callback));
                        if(respObj!=null)
                            callback.onSuccess(respObj);
                        else
                            callback.onNoSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onNoSuccess(s);
                    }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    // A cache hit skips enableButton and the status check and runs the cached body
                    // through the same parse-and-dispatch steps.
                    super.onCacheSuccess(s, call);
                    try {
                        Object respObj = parse(s,TypeTake.getClass(callback));
                        if(respObj!=null)
                            callback.onSuccess(respObj);
                        else
                            callback.onNoSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onNoSuccess(s);
                    }

                }

                @Override
                public void onCacheError(Call call, Exception e) {
                    super.onCacheError(call, e);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);

                    okBase.enableButton();
                    Log.e("wen","12222222");
                    // The toast appears only when the message is exactly "timeout"; the outer null
                    // check keeps equals from being called on null. Every error, timeout or not,
                    // ends in onFailed with code "500".
                    if (e.getMessage() != null)
                    if(e.getMessage().equals("timeout")){

                        ToastUtils.showShortToast("连接超时");
                    }
                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //get类型，返回原始字符串
    private void getForString(final OkBase okBase,final Callback callback,Object tag,String access_token) {
        try {
            //获取基础信息
            String url = okBase.getRequestUrl();
            HttpHeaders defheaders = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            params.put("access_token",access_token);
            //开始请求
            GetRequest request = OkGo.get(url)
                    .cacheKey(url)
                    .tag(tag);
            if(defheaders != null)
                request.headers(defheaders);
            if(params != null)
                request.params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if(response.isSuccessful()){
                        try {
                            // The body is passed unparsed as a String. If the callback throws,
                            // errorCallback shows a toast for code "100" and onNoSuccess then
                            // receives the same text.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100","数据解析异常");
                            callback.onNoSuccess(s);
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    // A cached body is handed over unparsed, exactly like a network body, with no
                    // status check.
                    super.onCacheSuccess(s, call);
                    try {
                        callback.onSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback("100","数据解析异常");
                        callback.onNoSuccess(s);
                    }

                }



                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);

                    okBase.enableButton();

                    if (e.getMessage() != null)
                    if(e.getMessage().equals("timeout")){

                        ToastUtils.showShortToast("连接超时");
                    }

                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //post类型
    private void post(final OkBase okBase,final Callback callback,Object tag,String access_token) {
        try {
            String url = okBase.getRequestUrl();
            // Base's headers are set to the form content type again just before they are read, so
            // the header is present whatever path led here.
            HashMap<String,String> headers=new HashMap<>();
            headers.put("Content-Type","application/x-www-form-urlencoded");
            okBase.setRequestHeaders(headers);
            HttpHeaders defheaders = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            params.put("access_token",access_token);
            PostRequest request = OkGo.post(url)
                    .tag(tag)
                    .cacheKey(url);
            if(defheaders != null)
                request.headers(defheaders);
            // The parameters, access_token included, go as form fields in the POST body.
            if(params != null)
                request.params(params);


            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if(response.isSuccessful()){

                    try {
                        Object respObj = parse(s,TypeTake.getClass(callback));
                        if(respObj!=null)
                            callback.onSuccess(respObj);
                        else
                            callback.onNoSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // In every sender except get, a throw from the callback also shows the
                        // errorCallback toast before onNoSuccess.
                        errorCallback("100","数据解析异常");
                        callback.onNoSuccess(s);
                    }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object respObj = parse(s,TypeTake.getClass(callback));
                        if(respObj!=null)
                            callback.onSuccess(respObj);
                        else
                            callback.onNoSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback("100","数据解析异常");
                        callback.onNoSuccess(s);
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    okBase.enableButton();
                    if(e.getMessage() != null)
                    if (e.getMessage().equals("timeout")) {
                        ToastUtils.showShortToast("连接超时");
                    }
                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void post2(final String jsonStr,final OkBase okBase,final Callback callback,Object tag) {
        try {

            String url = okBase.getRequestUrl();
            HashMap<String,String> headers=new HashMap<>();
            // Putting the JSON content type on base makes getHeaders return a non-null map, so the
            // headers are applied below with no null check.
            headers.put("Content-Type","application/json");
            okBase.setRequestHeaders(headers);
         // The body is the caller's string as given, encoded as UTF-8; nothing from base.params is
         // sent.
         RequestBody  body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            HttpHeaders defheaders = getHeaders(okBase);

            PostRequest request = OkGo.post(url).requestBody(body)
                    .tag(tag)
                    .cacheKey(url);
            // These headers include the JSON content type set above, matching the media type of
            // the body.
            request.headers(defheaders);



            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if(response.isSuccessful()){

                        try {
                            Object respObj = parse(s,TypeTake.getClass(callback));
                            if(respObj!=null)
                                callback.onSuccess(respObj);
                            else
                                callback.onNoSuccess(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100","数据解析异常");
                            callback.onNoSuccess(s);
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object respObj = parse(s,TypeTake.getClass(callback));
                        if(respObj!=null)
                            callback.onSuccess(respObj);
                        else
                            callback.onNoSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback("100","数据解析异常");
                        callback.onNoSuccess(s);
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    okBase.enableButton();

                    if (e.getMessage() != null)
                    if(e.getMessage().equals("timeout")){

                        ToastUtils.showShortToast("连接超时");
                    }
                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //post类型，返回原始字符串
    private void postForString(final OkBase okBase,final Callback callback,Object tag,String access_token) {
        try {
            String url = okBase.getRequestUrl();
            // Unlike post, this method keeps whatever headers base already holds and does not set
            // the form content type itself.
            HttpHeaders defheaders = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            params.put("access_token",access_token);
            PostRequest request = OkGo.post(url)
                    .tag(tag)
                    .cacheKey(url);
            if(defheaders != null)
                request.headers(defheaders);
            if(params != null)
                request.params(params);


            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    okBase.enableButton();
                    if(response.isSuccessful()){
                        try {
                            // The raw body string is passed on; no Gson parsing happens on this
                            // path.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100","数据解析异常");
                            callback.onNoSuccess(s);
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        callback.onSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback("100","数据解析异常");
                        callback.onNoSuccess(s);
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    okBase.enableButton();
                    if (e.getMessage() != null)
                    if(e.getMessage().equals("timeout")){

                        ToastUtils.showShortToast("连接超时");
                    }
                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //post类型，参数以json提交
    private void postJson(final OkBase okBase,final Callback callback,Object tag,String access_token) {
        try {
            String url = okBase.getRequestUrl();
            HttpHeaders defheaders = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            params.put("access_token",access_token);
            PostRequest request = OkGo.post(url)
                    .tag(tag)
                    .cacheKey(url);
            if(defheaders != null)
                request.headers(defheaders);
            // The parameter map, access_token included, is serialized by GsonUtil and sent as a
            // JSON body in place of form fields. The shape of that JSON is whatever GsonUtil
            // produces for an HttpParams object.
            if(params != null)
                request.upJson(GsonUtil.objectToString(params));


            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if(response.isSuccessful()){
                        try {
                            Object respObj = parse(s,TypeTake.getClass(callback));
                            if(respObj!=null)
                                callback.onSuccess(respObj);
                            else
                                callback.onNoSuccess(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100","数据解析异常");
                            callback.onNoSuccess(s);
                        }
                    }
                }

                @Override
                public void onCacheSuccess(String s, Call call) {
                    super.onCacheSuccess(s, call);
                    try {
                        Object respObj = parse(s,TypeTake.getClass(callback));
                        if(respObj!=null)
                            callback.onSuccess(respObj);
                        else
                            callback.onNoSuccess(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback("100","数据解析异常");
                        callback.onNoSuccess(s);
                    }

                }

                // Unlike the other handlers, this one shows no timeout toast.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    okBase.enableButton();
                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传文件
    private void uploadFile(final OkBase okBase,final Callback callback,Object tag,String access_token) {
        try {
            String url = okBase.requestUrl;
            HttpHeaders defheaders = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            params.put("access_token",access_token);
            PostRequest request = OkGo.post(url)
                    .tag(tag)
                    .cacheKey(url);
            if(defheaders != null)
                request.headers(defheaders);
            if(params != null)
                request.params(params);
            // If no file map is set, the request is never sent. The exception is caught below and
            // the callback is told of the failure.
            if(okBase.files == null)
                throw new Exception("上传文件不存在|Please Check Your File(s) Is Exist");
            // Each entry of base's file map is added as file parameters under its key, after the
            // ordinary fields, which makes the body multipart.
            request.params(getFileParams(okBase));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    okBase.enableButton();
                    if(response.isSuccessful()){
                        try {
                            // The upload response is passed on as the raw string and is not
                            // parsed.
                            callback.onSuccess(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100","数据解析异常");
                            callback.onNoSuccess(s);
                        }
                    }
                }
                @Override
                public void upProgress(long current, long total, float progress, long networkSpeed) {
                    super.upProgress(current, total, progress, networkSpeed);
                    // Sizes are turned into kilobytes with integer division, so 1536 bytes is
                    // reported as 1 and anything under 1024 as 0. progress and networkSpeed pass
                    // through unchanged.
                    callback.onUploadProgress(current/1024,total/1024,progress,networkSpeed);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    okBase.enableButton();

                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // This is reached when no file map is set or when any earlier step throws. The
            // callback receives the same failure as for a rejected request type.
            notifyFailed(okBase, callback);
        }
    }

    //下载文件
    private void downloadFile(OkBase okBase, String destFileDir, String destFileName, final Callback callback,Object tag) {
        try {
            // Downloads use no access token, no parameters and no cache key; only base's headers
            // go with the GET.
            String url = okBase.requestUrl;
            HttpHeaders defheaders = getHeaders(okBase);
            GetRequest request = OkGo.get(url)
                    .tag(tag);
            if(defheaders != null)
                request.headers(defheaders);
            request.execute(new FileCallback(destFileDir,destFileName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if(response.isSuccessful()){
                        try {
                            // The callback receives the File that OkGo saved under the given
                            // directory and name.
                            callback.onSuccess(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the callback throws, only a toast is shown, and the callback
                            // receives no further call for this download.
                            errorCallback("100","数据解析异常");
                        }
                    }
                }

                @Override
                public void downloadProgress(long current, long total, float progress, long networkSpeed) {
                    super.downloadProgress(current, total, progress, networkSpeed);
                    // Uses the same kilobyte conversion as upload progress: 5,000,000 bytes
                    // becomes 4882.
                    callback.onDownloadProgress(current/1024,total/1024,progress,networkSpeed);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setCode("500");
                    info.setMsg("请求失败");
                    callback.onFailed(info);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //headers
    private static HttpHeaders getHeaders(OkBase okBase){
        try {
            // Returns null both when no headers are set and when conversion fails, so every caller
            // must treat null as having no per-request headers.
            if(okBase.requestHeaders == null) return null;
            return getHeaders(okBase.requestHeaders);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static HttpParams getParams(OkBase okBase){
        try {
            HttpParams httpParams = new HttpParams();
            // With no parameter map, a single pair with key "1" and value "1" is added, so the
            // result is never empty. Values become text through String.valueOf, so a null value is
            // sent as the string "null".
            if(okBase.params == null)
                httpParams.put("1","1");
            else
                for(String k:okBase.params.keySet())
                    httpParams.put(k,String.valueOf(okBase.params.get(k)));
            return httpParams;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static HttpHeaders getHeaders(HashMap<String, String> defHeaders) {
        try {
            if(defHeaders == null) return null;
            HttpHeaders httpHeaders = new HttpHeaders();
            // Each value goes through String.valueOf, so a null value becomes the text "null"; an
            // empty map gives an empty HttpHeaders rather than null.
            for(String k:defHeaders.keySet())
                httpHeaders.put(k,String.valueOf(defHeaders.get(k)));
            return httpHeaders;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static HttpParams getFileParams(OkBase okBase){
        try {
            // uploadFile checks files before calling this, so on that path the method never takes
            // the null branch.
            if(okBase.files == null)
                return null;
            else{
                HttpParams httpParams = new HttpParams();
                for(String k:okBase.files.keySet()){
                    httpParams.putFileParams(k,okBase.files.get(k));
                }
                return httpParams;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    //parse
    private static Object parse(String s, Class clazz) {
        try {
            // Any parsing failure, whether malformed JSON or something else, is printed and turned
            // into null. Callers read that as a body that does not match the expected type.
            return GsonUtil.stringToObject(s,clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void notifyFailed(OkBase okBase, Callback callback) {
        // After re-enabling the button, this builds the same code "500" failure that the network
        // error handlers send, so ErrorInfo alone does not tell a local failure from a network
        // one.
        okBase.enableButton();
        ErrorInfo info = new ErrorInfo();
        info.setCode("500");
        info.setMsg("请求失败");
        callback.onFailed(info);
    }

   //获取token后再发起请求
   private void getToken(String name, String Secret, final String type, final OkBase okBase,final Callback callback,final Object tag) {
       // The button is disabled before the token round trip. The dispatched request's handlers,
       // or a failure before dispatch, re-enable it.
       okBase.disableButton();
        // The token endpoint is the staff's base URL with a fixed path appended directly, so any
        // separating slash must already end the base URL.
        PostRequest getRequest = OkGo.post(ProjectNameApp.getInstance().getStaff().getShiPRHUrl()+"rest/system/ustomtoken");

        // The name and secret are Base64-encoded from their bytes in the platform default charset
        // and sent as form fields.
        getRequest.headers("Content-Type", "application/x-www-form-urlencoded")
                .params("name", Base64Util.encode(name.getBytes()))
                .params("secret",Base64Util.encode(Secret.getBytes()));
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if(response.isSuccessful()){
                try {
                    // The token is saved and stamped with the current time before dispatch, so
                    // later calls to request within 1.5 hours reuse it through getTokenNew.
                    TokenDomain tokenDomain = GsonUtil.getInstance().fromJson(s, TokenDomain.class);
                    ProjectNameApp.getInstance().getAppConfig().setConfig(tokenDomain);
                    long currtTimemillis = System.currentTimeMillis();
                    ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime",""+currtTimemillis);

                    String access_token = tokenDomain.getAccess_token();
                    // Type names must match exactly, case included. An unknown type is printed,
                    // nothing is sent, and a failure is reported to the callback.
                    if (okBase.getRequestType().equals("get")) {
                        get(okBase, callback,mContext,access_token);
                    } else if (okBase.getRequestType().equals("getForString")) {
                        getForString(okBase, callback,mContext,access_token);
                    } else if (okBase.getRequestType().equals("post")) {
                        post(okBase, callback,mContext,access_token);
                    } else if (okBase.getRequestType().equals("postForString")) {
                        postForString(okBase, callback,mContext,access_token);
                    }  else if (okBase.getRequestType().equals("postJson")) {
                        postJson(okBase, callback,mContext,access_token);
                    }else if (okBase.getRequestType().equals("uploadFile")) {
                        uploadFile(okBase, callback,mContext,access_token);
                    }  else try {
                        throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyFailed(okBase, callback);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    notifyFailed(okBase, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailed(okBase, callback);
                }
            } else {
                // A non-successful status also ends as a failure reported to the callback, and the
                // original request is never sent.
                notifyFailed(okBase, callback);
            }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A token failure shows a timeout toast, prints, and reports a failure to the
                // callback. The original request is not sent.
                super.onError(call, response, e);
                notifyFailed(okBase, callback);

                if (e.getMessage() != null)
                    if (e.getMessage().equals("timeout")) {
                        ToastUtils.showShortToast("连接超时");
                    }

                System.out.println(response+"获取token地址eeeeeeee=="+ e);
            }
        });



    }

    //使用已保存的token发起请求
    private void getTokenNew(String name, String Secret, final String type, final OkBase okBase, final Callback callback, final Object tag) {

            // The saved token is used without checking its age, since request has already found it
            // recent enough.
            TokenDomain config = ProjectNameApp.getInstance().getAppConfig().getConfig(TokenDomain.class);
            String access_token = config.getAccess_token();
            // This uses the same type-to-sender table as getToken, so a new type must be added to
            // both. Otherwise, on the path that lacks it, the type fails with code "500".
            if (okBase.getRequestType().equals("get")) {
                get(okBase, callback,mContext,access_token);
            } else if (okBase.getRequestType().equals("getForString")) {
                getForString(okBase, callback,mContext,access_token);
            } else if (okBase.getRequestType().equals("post")) {
                post(okBase, callback,mContext,access_token);
            } else if (okBase.getRequestType().equals("postForString")) {
                postForString(okBase, callback,mContext,access_token);
            }  else if (okBase.getRequestType().equals("postJson")) {
                postJson(okBase, callback,mContext,access_token);
            }else if (okBase.getRequestType().equals("uploadFile")) {
                uploadFile(okBase, callback,mContext,access_token);
            }  else try {
                throw new Exception("请求类型不支持|Your Request Is Not Allowed");
            } catch (Exception e) {
                e.printStackTrace();
                notifyFailed(okBase, callback);
            }



    }


}
