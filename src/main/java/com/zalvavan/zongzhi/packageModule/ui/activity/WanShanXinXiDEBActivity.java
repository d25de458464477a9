/*
 * Runs the second step of binding a phone number to the stored staff record. The number arrives in
 * the starting intent, the server checks the code typed into the verify view, and a correct code
 * saves the number. A background countdown thread lowers count once a second and hands each value
 * to timeHandler, which repaints the resend label on the main thread and re-enables it when the
 * time runs out. The resend label asks for a new code and restarts the countdown only when the
 * server accepts. onDestroy interrupts the thread and drops queued messages, so no tick reaches a
 * destroyed screen.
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

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.YzmEntity;
import com.zalvavan.zongzhi.packageModule.util.VerifyCodeView;

import java.util.HashMap;

public class WanShanXinXiDEBActivity extends CommonActivity {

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
     * Phone number passed in by the previous step. It is shown in mTvTel and sent as shoujh in
     * both requests.
     */
    String edttel="";
    /**
     * Seconds left on the resend countdown. The countdown thread writes it and passes each value
     * to timeHandler.
     */
    private volatile int count = 0;
    /**
     * Loop guard of the countdown thread. daoJiShi sets it to true, and the thread clears it once
     * count goes below zero.
     */
    private volatile boolean flag = true;
    /**
     * The running countdown thread, if any.
     */
    private Thread countThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.zhaohuimima_dierbu);
        // Binding comes after setContentView because ButterKnife looks up the annotated views in
        // the layout already set on the window.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);

        // The key must match the one the first step puts into its bundle; this activity expects to
        // be started with extras.
        edttel = getIntent().getExtras().getString("edtyel");

        // The first step has just sent a code, so the resend label starts out locked.
        daoJiShi();
        mTvTel.setText("验证码已发送至"+edttel);
    }

    /**
     * Interrupting the previous thread ends it at its next sleep, so a second call restarts the
     * countdown instead of running two. Trace from 60: after one second count is 59 and 59 is
     * posted; after 60 seconds 0 is posted; one second later count is -1, 0 is posted again, count
     * is reset to 0, the loop stops and message 1 unlocks the label.
     */
    public void daoJiShi() {
        if (countThread != null) {
            countThread.interrupt();
        }
        count = 60;
        flag = true;
        countThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (flag) {
                        sleep(1000);
                        count--;
                        // arg1 carries the remaining seconds, clamped so the label never shows a
                        // negative number.
                        timeHandler.obtainMessage(0, Math.max(count, 0), 0).sendToTarget();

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
        };
        countThread.start();
    }

    @Override
    protected void onDestroy() {
        if (countThread != null) {
            countThread.interrupt();
        }
        // A null token removes every pending tick and unlock message queued on this handler.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @OnClick({R.id.img_fanhui, R.id.btn_xiayibu, R.id.tv_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.btn_xiayibu:
                // Only a full six-character code is submitted; an empty or shorter entry shows a
                // prompt instead.
                if (mVerifyCodeView.getEditContent() != null && mVerifyCodeView.getEditContent().length() == 6) {
                    changePMobile();
                } else {
                    Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_fasong:
                getCode();
                break;
        }
    }

    /**
     * Sends the staff id, number and code, and the progress dialog opened here is closed in both
     * callbacks. Code 1000 writes the number into the cached Staff, saves it, opens the home
     * activity and then closes every activity registered with ActivityCollector, including this
     * one and the first step. Codes 1001 and 1002 report a wrong or expired code; any other code
     * closes the dialog without a message.
     */
    private void changePMobile() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffid",staff.getId());    // 人员id
        map.put("shoujh", edttel);    // staff手机号
        map.put("yanzhm", mVerifyCodeView.getEditContent());    // 验证码

        // 获取请求对象
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/updateMobile")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean code) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                if (code.getCode().equals("1000")) {
                    staff.setMobile(edttel);
                    ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                    ToastUtils.showShortToast("信息完善成功");
                    startActivity(CommonHomeActivity.class);//跳转Activity
                    ActivityCollector.finishAll();
                } else if (code.getCode().equals("1001")) {
                    ToastUtils.showShortToast("验证码不正确");
                } else if (code.getCode().equals("1002")) {
                    ToastUtils.showShortToast("验证码过期");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Shows the message carried by ErrorInfo before closing the dialog.
                Toast.makeText(WanShanXinXiDEBActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * Asks for a new code for the same number with type "3", as the first step does. No dialog is
     * shown, and this override adds no message of its own when the request fails.
     */
    public void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shoujh", edttel);    // 手机号
        map.put("type", "3");    // 验证码类型

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/yanzhm")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                // A missing or empty code is reported as a poor-network message instead of being
                // treated as a result.
                if (yzmEntity.getCode() == null || "".equals(String.valueOf(yzmEntity.getCode()))) {
                    Toast.makeText(WanShanXinXiDEBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("验证码发送成功。");
                        // The countdown restarts only after the server confirms that the code was
                        // sent.
                        daoJiShi();
                    } else if (yzmEntity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else if (yzmEntity.getCode().equals("1004")) {
                        ToastUtils.showShortToast("手机号重复。");
                    } else {
                        ToastUtils.showShortToast("验证码发送异常。");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }

    /**
     * Created on the main thread, so its messages run there and may touch views even though the
     * countdown thread sends them. Message 0 shows the seconds left in arg1 and disables the
     * label. Message 1 restores the resend text, enables the label and turns it red.
     */
    Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mTvFasong.setText(String.format(getString(R.string.personal_register_code_time), msg.arg1));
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
}
