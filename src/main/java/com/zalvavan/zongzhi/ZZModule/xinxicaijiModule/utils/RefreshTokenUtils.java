/*
 * Returns an access token for the logged-in staff record, first starting a refresh-token request
 * when the stored generation time is too old. The request runs asynchronously through OkGo, so the
 * call returns the token already held; when the response arrives, the success callback writes the
 * new access token into the staff record and stamps a fresh generation time in the app config,
 * which later calls then read.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils;

import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.TokenDomain;

import okhttp3.Call;
import okhttp3.Response;

public class RefreshTokenUtils {
    public static String getToken() {
        String shengchengtime = ProjectNameApp.getInstance().getAppConfig().getString("shengchengTime", "");
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // A one-element array lets the anonymous callback store the new token, since a local
        // captured by it must be effectively final.
        String[] token = {staff.getAccess_token()};
        String refresh_token = staff.getRefresh_token();
        // The generation time is kept as a string of epoch milliseconds and parsed here; 7,000,000
        // ms is 116 minutes 40 seconds.
        if (System.currentTimeMillis() - Long.parseLong(shengchengtime) > 7000000) {
            PostRequest request = OkGo.post("https://203.0.113.10:1443/oauth/token")
                    .headers("Authorization", "Basic " + Base64Util.encode("CLIENT_ID:CLIENT_SECRET".getBytes()))
                    .params("grant_type", "refresh_token")
                    .params("refresh_token", refresh_token);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    System.out.println("获取token地址==" + response.code());
                    if (response.isSuccessful()) {
                        try {
                            TokenDomain tokenDomain = GsonUtil.getInstance().fromJson(s, TokenDomain.class);
                            Staff staff = ProjectNameApp.getInstance().getStaff();
                            staff.setAccess_token(tokenDomain.getAccess_token());
                            // Only the access token is replaced; the refresh token in the staff
                            // record stays as it was.
                            ProjectNameApp.getInstance().updateStaff(staff);
                            staff = ProjectNameApp.getInstance().getStaff();
                            long shengchengTime1 = System.currentTimeMillis();
                            // Stamping the time after a successful parse restarts the window
                            // checked above, so calls in the next 7,000,000 ms skip the request.
                            ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", "" + shengchengTime1);
                            token[0] = tokenDomain.getAccess_token();
                            try {
                                throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } catch (JsonSyntaxException e1) {
                            e1.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Only an error whose message is exactly "timeout" shows a toast; every error
                    // is printed.
                    if (e.getMessage() != null) {
                        if (e.getMessage().equals("timeout")) {
                            ToastUtils.showShortToast("连接超时");
                        }
                    }
                    System.out.println(response + "获取token地址eeeeeeee==" + e);
                }
            });
        }
        return token[0];
    }
}
