package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.GetMobileBean;
import com.zalvavan.zongzhi.packageModule.domain.NoTokenDomain;

import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Password recovery: get a client token, show a captcha image tied to mReplace, then look up the
 * mobile for the login name and open ZhaoHuiMiMaDYBActivity.
 */
public class ZhaoHuiMiMaActivity extends CommonActivity {


    ImageView mImgFanhui;
    TextView mTvTxt;
    EditText mEdtTel;
    ImageView mImgChanchu;
    Button mBtYanzhengma;
    EditText mEdtYanzhm;
    ImageView mImgYanzhenma;
    ImageView mImgRefresh;
    UUID uuid;
    private String mReplace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new uuid on every resume means returning to this screen needs a fresh captcha, so one
        // is requested right away.
        uuid = UUID.randomUUID();
        // Without hyphens this is 32 hex characters. createCode and getMobile must get the same
        // value, or the typed code will not match the image.
        mReplace = uuid.toString().replace("-", "");
        getNoUserToken();
    }

    /**
     * Receives clicks from the four views wired in ZhaoHuiMiMaActivity_ViewBinding.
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
                // Both fields are checked after trimming, so input that is only spaces counts as
                // empty.
                if (mEdtTel.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入登录名");
                } else if (mEdtYanzhm.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入图片中验证码");
                } else {
                    //获取未登录可以调用的token
                    PostRequest request = OkGo.post("https://203.0.113.10:1443/oauth/token")//
                            .headers("Authorization", "Basic " + Base64Util.encode("your_client_id:your_client_secret".getBytes()))//
                            .params("grant_type", "client_credentials")//
                            .params("scope", "view");//应该先去获取token
                    // A fresh token is fetched on each submit and then passed to getMobile.
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // On a non-successful response nothing is shown to the user.
                            if (response.isSuccessful()) {
                                try {
                                    String access_token = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class).getAccess_token();
                                    getMobile(access_token);
                                    try {
                                        throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast("网络状态差，请稍后重试");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast("网络状态差，请稍后重试");
                                }

                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a "timeout" message gets a toast; other errors are left to
                            // super.onError.
                            if (e.getMessage() != null && e.getMessage().equals("timeout")) {
                                ToastUtils.showShortToast("连接超时");
                            }
                        }
                    });

                }
                break;
            case R.id.img_refresh:
                // Gets a new token and image but keeps the same mReplace, so the new captcha still
                // matches getMobile.
                getNoUserToken();
                break;
        }
    }


    /**
     * 获取未登录可以调用的token
     */
    public void getNoUserToken() {
        //获取未登录可以调用的token
        PostRequest request = OkGo.post("https://203.0.113.10:1443/oauth/token")//
                .headers("Authorization", "Basic " + Base64Util.encode("your_client_id:your_client_secret".getBytes()))//
                .params("grant_type", "client_credentials")//
                .params("scope", "view");//应该先去获取token
        // Shares the token and timeout handling of the submit path, but loads the captcha instead
        // of calling getMobile.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        String access_token = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class).getAccess_token();
                        //走调用验证码的方法
                        getCreateCode(access_token);
                        try {
                            throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("网络状态差，请稍后重试");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("网络状态差，请稍后重试");
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e.getMessage() != null && e.getMessage().equals("timeout")) {
                    ToastUtils.showShortToast("连接超时");
                }
            }
        });
    }

    /**
     * 验证码
     */
    public void getCreateCode(String access_token) {

        // The image URL carries both the captcha uuid and the token.
        String uuid3 = "https://203.0.113.10:1443/rest/system/app/createCode" + "?uuid=" + mReplace + "&&access_token=" + access_token;
        RequestOptions options = new RequestOptions();
        // The same image is used while loading and on failure.
        options.placeholder(R.mipmap.zz_msg1_img);
        options.error(R.mipmap.zz_msg1_img);
        // Disk and memory caches are skipped. Otherwise a refresh that produces the same URL could
        // show the old captcha.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        Glide.with(this)
                .load(uuid3)
                .apply(options)
                .into(mImgYanzhenma);
    }

    /**
     * 找回密码
     */
    public void getMobile(String access_token) {
        // Trimmed inputs, as validated in onViewClicked; uuid must be the one the shown image was
        // created with.
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", mEdtTel.getText().toString().trim());
        map.put("code", mEdtYanzhm.getText().toString().trim());
        map.put("uuid", mReplace);
        map.put("access_token", access_token);
        OkBase findPswrdBy = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/getMobile")
                .setParams(map)
                .build();

        finalOkGo.requestNotToken(findPswrdBy, new Callback<GetMobileBean>() {
            @Override
            public void onSuccess(GetMobileBean yzmEntity) {

                // A null or empty code ends here without any message.
                if (yzmEntity.getCode() != null && !("".equals(yzmEntity.getCode() + ""))) {

                    // "1000" is the only code that moves on; the login name and returned mobile
                    // are passed forward.
                    if ((yzmEntity.getCode()).equals("1000")) {


                        //跳转
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("loginname", mEdtTel.getText().toString().trim());
                        bundle1.putString("mobile", yzmEntity.getMobile());
                        ZhaoHuiMiMaActivity.this.startActivity(ZhaoHuiMiMaDYBActivity.class, bundle1);


                    }else {
                        // Any other code shows the server's message.
                        ToastUtils.showShortToast(yzmEntity.getMsg());

                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }
}
