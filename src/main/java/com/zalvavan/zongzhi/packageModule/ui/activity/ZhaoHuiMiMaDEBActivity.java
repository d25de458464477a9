/*
 * Second step of a recovery flow: it shows the phone number handed in by the previous screen, runs
 * a 60-second timer that keeps the resend label disabled, and checks the six-digit code the user
 * types. A background thread counts `count` down and posts messages to `timeHandler`, which
 * updates the label on the main thread. Every server call first needs a client-credentials token
 * from getNoUserToken. Its callback reads `resend` to decide whether to request a new code
 * (getCode) or validate the entered one (verificationCode). On a valid code it opens
 * ZhaoHuiMiMaDSBActivity with the phone, login name and token.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zalvavan.zongzhi.packageModule.domain.NoTokenDomain;
import com.zalvavan.zongzhi.packageModule.domain.YzmEntity;
import com.zalvavan.zongzhi.packageModule.util.VerifyCodeView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 找回密码第二步
 * */
public class ZhaoHuiMiMaDEBActivity extends CommonActivity {
    /**
     * Phone number read from the "edtyel" extra; it is shown in mTvTel and passed on as "shoujh".
     */
    String edttel = "";
    /**
     * Sent with every code request and passed on to the next step.
     */
    String loginname = "";
    @BindView(R.id.img_fanhui)
    ImageView mImgFanhui;
    @BindView(R.id.verify_code_view)
    VerifyCodeView mVerifyCodeView;
    @BindView(R.id.btn_xiayibu)
    Button mBtnXiayibu;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_fasong)
    TextView mTvFasong;
    /**
     * Stays null until the first successful token response. The resend click checks it so it can
     * skip a second token request, and its value is passed on to the next step.
     */
    private String token; //无用户的token
    /**
     * Seconds left on the resend timer. The timer thread writes it and `timeHandler` reads it on
     * the main thread.
     */
    private int count = 0;
    /**
     * Volatile because onDestroy clears it on the main thread while the timer thread's loop reads
     * it; the thread also clears it itself when the count runs out.
     */
    private volatile boolean flag = true;
    private boolean resend = false; //获取token后是否重新发送验证码
    /**
     * Built during construction on the main thread, so it handles messages there. Message 0 draws
     * a timer tick with the label disabled, and message 1 restores the clickable resend text.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Shows the seconds left; after the first tick this is 59.
                    mTvFasong.setText(String.format(getString(R.string.personal_register_code_time), count));
                    // Disabled so the user can't ask for another code while the timer runs.
                    mTvFasong.setEnabled(false);
                    mTvFasong.setTextColor(getResources().getColor(R.color.ty_color10));

                    break;
                case 1:
                    mTvFasong.setText(R.string.personal_register_code_resend);
                    mTvFasong.setEnabled(true);
                    mTvFasong.setTextColor(getResources().getColor(R.color.red));

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima_dierbu);
        ButterKnife.bind(this);
        // Requires the starting intent to carry extras; getExtras() returning null would fail
        // here.
        edttel = getIntent().getExtras().getString("edtyel");
        loginname = getIntent().getExtras().getString("loginname");
        // Registered so that ActivityCollector.finishAll in the next step also closes this screen.
        ActivityCollector.addActivity(this);
        daoJiShi();//开始倒计时读秒
        mTvTel.setText(  "验证码已发送至"+edttel);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer loop, and removing pending messages keeps queued ticks from touching
        // views after destroy.
        flag = false;
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.img_fanhui, R.id.btn_xiayibu,R.id.tv_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.tv_fasong:
                // With no cached token, `resend` tells the token callback to send a new code
                // instead of validating the input.
                if (token == null) {
                    resend = true;
                    getNoUserToken();
                } else {
                    getCode(token);
                }
                break;
            case R.id.btn_xiayibu:
                // The entered code must be exactly six characters; null or any other length only
                // shows a toast.
                if (mVerifyCodeView.getEditContent() == null || mVerifyCodeView.getEditContent().length() != 6) {
                    Toast.makeText(ZhaoHuiMiMaDEBActivity.this, "请输入验证码！", Toast.LENGTH_SHORT).show();
                } else {
                    // Always fetches a fresh token; because `resend` is false here, the callback
                    // goes on to verificationCode.
                    getNoUserToken();  //   验证验证码
                }

                break;
        }
    }

    /**
     * Resets the count to 60 and starts a thread that sleeps one second, decrements and posts
     * message 0 on each pass. When the count drops below zero it clamps the count to 0, ends the
     * loop and posts message 1. Counting 60, 59 … 0, -1, the label becomes clickable on about the
     * 61st tick.
     */
    public void daoJiShi() {
        count = 60;
        flag = true;
        new Thread() {
            public void run() {
                try {
                    while (flag) {
                        sleep(1000);
                        count--;
                        timeHandler.sendEmptyMessage(0);
                        if (count < 0) {
                            count = 0;
                            flag = false;
                            timeHandler.sendEmptyMessage(1);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //获取无用户的token，成功后验证验证码
    public void getNoUserToken() {

        // Client-credentials token request: a Basic authorization header over the encoded client
        // pair, plus form fields grant_type and scope.
        PostRequest request = OkGo.post("https://203.0.113.10:1443/oauth/token")
                .headers("Authorization", "Basic " + Base64Util.encode("CLIENT_ID:CLIENT_SECRET".getBytes()))
                .params("grant_type", "client_credentials")
                .params("scope", "view");

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String resultdata, Call call, Response response) {
                // Only a successful HTTP response is parsed; anything else falls through with no
                // message.
                if (response.isSuccessful()) {
                    try {
                        NoTokenDomain domain = GsonUtil.getInstance().fromJson(resultdata, NoTokenDomain.class);

                        token = domain.getAccess_token();
                        // The flag is cleared before getCode so later token fetches go back to
                        // validating.
                        if (resend) {
                            resend = false;
                            getCode(token);
                        } else {
                            verificationCode(domain.getAccess_token());
                        }


                        try {
                            throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        resend = false;
                        ToastUtils.showShortToast("网络状态差，请稍后重试");
                    } catch (Exception e) {
                        e.printStackTrace();
                        resend = false;
                        ToastUtils.showShortToast("网络状态差，请稍后重试");
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // This override only adds a toast when the error message is exactly "timeout".
                if (e.getMessage() != null) {
                    if (e.getMessage().equals("timeout")) {
                        ToastUtils.showShortToast("连接超时");
                    }
                }

            }
        });
    }

    //获取验证码信息
    public void getCode(final String noUserToken) {
        // Same login name, token and type as verificationCode, but without the entered code.
        HashMap<String, Object> params = new HashMap<>();

        params.put("loginName", loginname);
        params.put("access_token", noUserToken);
        params.put("type", "4");


        OkBase requestData = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/yanzhmByLN")
                .setParams(params)
                .build();

        finalOkGo.requestNotToken(requestData, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity lsitStaff) {
                if (lsitStaff.getCode() != null && !"".equals(lsitStaff.getCode())) {// 如果result 不为空
                    // "1000" counts as sent and restarts the timer; "1003" and "1004" get their
                    // own toasts, and any other code gets a generic failure toast.
                    if (lsitStaff.getCode().equals("1000")) {
                        ToastUtils.showLongToast("验证码发送成功。");
                        daoJiShi();
                    } else if (lsitStaff.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else if (lsitStaff.getCode().equals("1004")) {
                        ToastUtils.showShortToast("手机号重复。");
                    } else {
                        ToastUtils.showShortToast("验证码发送异常。");
                    }

                } else {
                    Toast.makeText(ZhaoHuiMiMaDEBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }

    //验证验证码
    public void verificationCode(final String noUserToken) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();

        params.put("loginName", loginname);
        params.put("access_token", noUserToken);
        params.put("type", "4");
        // The six-character value that onViewClicked already checked.
        params.put("yanzhm", mVerifyCodeView.getEditContent());


        OkBase requestData = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/validYZhMByLN")
                .setParams(params)
                .build();

        finalOkGo.requestNotToken(requestData, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity  lsitStaff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (lsitStaff.getCode() != null && !"".equals(lsitStaff.getCode())) {// 如果result 不为空
                    // On "1000" the next step starts with the phone, login name and cached token.
                    // This screen is not finished, so it stays registered in ActivityCollector.
                    if (lsitStaff.getCode().equals("1000")){
                        Bundle bundle = new Bundle();
                        bundle.putString("shoujh", edttel);
                        bundle.putString("loginname", loginname);
                        bundle.putString("token", token);
                        startActivity(ZhaoHuiMiMaDSBActivity.class,bundle);


                    }
                    else if (lsitStaff.getCode().equals("1001")){
                        ToastUtils.showShortToast("验证码不正确");
                    }else if (lsitStaff.getCode().equals("1002")){
                        ToastUtils.showShortToast("验证码过期");
                    }
                } else {
                    Toast.makeText(ZhaoHuiMiMaDEBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }
}
