/*
 * Runs the first step of a flow that sends a code for a login name. It shows the mobile number
 * from the launching intent, and the code button starts two chained requests: a client-credentials
 * token POST, then a GET for a code that uses that token, the login name and type "4". getCode is
 * called only from the token request's success path, so the code request always runs second and
 * reads the noUserToken stored by the first. A "1000" result opens ZhaoHuiMiMaDEBActivity with the
 * shown number and the login name, and every other result only shows a toast.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.NoTokenDomain;
import com.zalvavan.zongzhi.packageModule.domain.YzmEntity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ZhaoHuiMiMaDYBActivity extends CommonActivity {

    /**
     * The three view fields are assigned by ZhaoHuiMiMaDYBActivity_ViewBinding during
     * ButterKnife.bind and stay null until then.
     */
    TextView mEdtTel;
    Button mBtYanzhengma;
    TextView mTvTxts;
    String yzm;
    /**
     * Both start as "" but are overwritten in onCreate from the intent extras, which may set them
     * to null if a key is absent.
     */
    String loginname = "";
    String mobile = "";
    String yzmId;
    private String noUserToken, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima_diyibu);
        // Must follow setContentView, because the binding looks up views in the inflated layout;
        // without it the setText below would throw a NullPointerException.
        ButterKnife.bind(this);

        ActivityCollector.addActivity(this);

        // getExtras returns null when the intent carries no extras, so the launching code must
        // always supply "loginname" and "mobile".
        loginname = getIntent().getExtras().getString("loginname");

        mobile = getIntent().getExtras().getString("mobile");
        mEdtTel.setText(mobile);
        mBtYanzhengma.setVisibility(View.VISIBLE);
    }

    /**
     * The binding class routes clicks from the back image, the clear image and the code button
     * here, each dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_chanchu:
                mEdtTel.setText("");
                break;
            case R.id.bt_yanzhengma:
                getNoUserToken();
                break;
        }
    }

    /**
     * 获取未登录无token
     */
    public void getNoUserToken() {
        // Requests a token with the client_credentials grant and view scope, authenticated by a
        // Basic header built from a Base64-encoded fixed credential pair.
        OkGo.post("https://203.0.113.10:1443/oauth/token")
                .headers("Authorization", "Basic " + Base64Util.encode("CLIENT_ID:CLIENT_SECRET".getBytes()))
                .params("grant_type", "client_credentials")
                .params("scope", "view")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Non-2xx responses are ignored here without a toast.
                        if (response.isSuccessful()) {
                            try {
                                // Malformed JSON raises JsonSyntaxException, which the outer catch
                                // turns into the generic send-failure toast.
                                NoTokenDomain noTokenDomain = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class);
                                noUserToken = noTokenDomain.getAccess_token();
                                getCode();

                                try {
                                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (JsonSyntaxException e1) {
                                e1.printStackTrace();
                                ToastUtils.showShortToast("验证码发送异常。");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShortToast("验证码发送异常。");
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Only an exception whose message is exactly "timeout" gets a toast; a
                        // null message is checked first so equals cannot throw.
                        if (e.getMessage() != null && e.getMessage().equals("timeout")) {
                            ToastUtils.showShortToast("连接超时");
                        }

                    }
                });
    }

    public void getCode() {
        // pd is shown before the request and dismissed in both onSuccess and onFailed so it does
        // not stay up after either outcome.
        pd.show();

        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("access_token", noUserToken);
        params1.put("loginName", loginname);
        params1.put("type", "4");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/yanzhmByLN")
                .setParams(params1)
                .build();
        finalOkGo.requestNotToken(okBase, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity data) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null code, or one whose string form is empty, is reported as an expired code
                // rather than matched against the known values.
                if (data.getCode() == null || "".equals(String.valueOf(data.getCode()))) {
                    Toast.makeText(ZhaoHuiMiMaDYBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    // Result codes map as: "1000" success and move to the next step, "1003" bad
                    // phone format, "1004" duplicate phone, and anything else the generic failure
                    // toast.
                    if (data.getCode().equals("1000")) {
                        //发送验证码成功
                        ToastUtils.showShortToast("验证码发送成功。");
                        // String.valueOf stores the text "null" instead of null when a field is
                        // absent.
                        yzm = String.valueOf(data.getYanzhm());
                        yzmId = String.valueOf(data.getYanzhid());
                        Bundle bundle = new Bundle();
                        // Passes the field's current trimmed text, which is empty if the clear
                        // image was tapped after onCreate.
                        bundle.putString("edtyel", mEdtTel.getText().toString().trim());
                        bundle.putString("loginname", loginname);
                        startActivity(ZhaoHuiMiMaDEBActivity.class, bundle);
                    } else if (data.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else if (data.getCode().equals("1004")) {
                        ToastUtils.showShortToast("手机号重复。");
                    } else {
                        ToastUtils.showShortToast("验证码发送异常。");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failure only dismisses pd here; any user message is left to the superclass
                // handler.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
