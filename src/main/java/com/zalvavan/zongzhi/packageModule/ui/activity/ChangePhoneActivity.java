/*
 * Lets the signed-in staff member replace the phone number held in the app config. onCreate loads
 * the Staff record and shows its current mobile. Tapping tv_daojishi runs isBindPhone; a zero
 * count leads to getCode, and a confirmed send starts the daoJiShi countdown thread. That thread
 * shares count and flag with timeHandler and posts messages the handler turns into label updates
 * on the main thread. Tapping confirm_btn validates input and calls savePhoto, which on success
 * writes the new number into staff and the config, posts a PassEvent and closes the screen.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CountBean;
import com.zalvavan.zongzhi.packageModule.domain.PassEvent;
import com.zalvavan.zongzhi.packageModule.domain.YzmEntity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are filled by ChangePhoneActivity_ViewBinding when ButterKnife.bind runs; pd and
 * finalOkGo are inherited from CommonWithToolbarActivity and used by all three requests.
 */
public class ChangePhoneActivity extends CommonWithToolbarActivity {
    TextView tvJiushoujihao;
    /**
     * Read-only display of the currently bound mobile, filled once in onCreate from staff.
     */
    TextView edtJiushoujihao;
    TextView tvDaojishi;
    TextView tvXinshoujihao;
    /**
     * Holds the new phone number as typed; both click branches and all three requests read its
     * trimmed text.
     */
    EditText edtXinmima;
    TextView tvQuerenXinmima;
    /**
     * Verification code typed by the user, sent only by savePhoto as yanzhm.
     */
    EditText edtYanzhengma;
    Button confirmBtn;
    /**
     * Loaded in onCreate; its id is sent as staffid and its mobile is the value a new number must
     * differ from. savePhoto changes its mobile in place before saving it back.
     */
    private Staff staff;

    /**
     * Seconds left in the countdown. The countdown thread writes it and passes each value to
     * timeHandler in the message that formats the label.
     */
    private int count = 0;
    /**
     * Keeps the countdown loop running; daoJiShi sets it true before each start and the thread
     * clears it once count falls below zero.
     */
    private boolean flag = true;
    /**
     * Latest countdown thread, kept so onDestroy can interrupt its sleep.
     */
    private Thread countThread;

    /**
     * Built on the main thread with the Activity, so its messages run there and may touch views
     * that the countdown thread must not. what 0 shows the seconds in arg1 and locks the label;
     * what 1 restores the resend state.
     */
    @SuppressLint("HandlerLeak")
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 is count already clamped to zero by the sender, so the label never
                    // shows a negative number.
                    tvDaojishi.setText(String.format(getString(R.string.personal_register_code_time), msg.arg1));
                    // A disabled view gets no clicks, so no second code request can start while
                    // the countdown runs.
                    tvDaojishi.setEnabled(false);
                    tvDaojishi.setBackground(getResources().getDrawable(R.drawable.submit_button_style));
                    break;
                case 1:
                    tvDaojishi.setText(R.string.personal_register_code_resend);
                    // Re-enabling is the only way tv_daojishi accepts clicks again after a send.
                    tvDaojishi.setEnabled(true);
                    tvDaojishi.setBackground(getResources().getDrawable(R.drawable.daojishi_chongxinfasong));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        setCenterText("更换手机号");

        // The Staff record must already be in the config; its mobile is read straight away on the
        // next line.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        edtJiushoujihao.setText(staff.getMobile());

    }

    @Override
    protected void onDestroy() {
        // Interrupting makes sleep throw, which ends the run loop without sending the resend
        // message.
        if (countThread != null) {
            countThread.interrupt();
        }
        // Drops messages the thread already queued, so none reach the views after the screen is
        // gone.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Asks the server to send a code to the new number. It is reached from isBindPhone, which
     * already showed pd, so both callbacks dismiss that dialog.
     */
    public void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shoujh", edtXinmima.getText().toString().trim());
        map.put("type", "3");
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/yanzhm")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null code shows the poor-network toast. "1000" starts the countdown, "1003"
                // and "1004" get their own toasts, and any other code gets a generic failure
                // toast.
                if (yzmEntity.getCode() != null && !"".equals(String.valueOf(yzmEntity.getCode()))) {
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("验证码发送成功");
                        // The countdown starts only once the server confirms the send, so a
                        // rejected number leaves the label clickable.
                        daoJiShi();
                    } else if (yzmEntity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确");

                    } else if (yzmEntity.getCode().equals("1004")) {
                        ToastUtils.showShortToast("手机号重复。");

                    } else {
                        ToastUtils.showShortToast("验证码发送异常");

                    }
                } else {
                    Toast.makeText(ChangePhoneActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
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

    /**
     * Counts down from 60 on a new thread. Each second count drops and the label updates: 59, 58 …
     * 0 after 60 ticks. On tick 61 count is -1, so the label still shows max(-1,0)=0, count resets
     * to 0, flag ends the loop and message 1 re-enables resending. That is about 61 seconds in
     * total.
     */
    public void daoJiShi() {

        count = 60;//数秒
        flag = true;//默认不停
        //启动一个多线程来数秒
        countThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (flag) {
                        sleep(1000);
                        //减秒
                        count--;
                        // obtainMessage fills arg1 with the clamped seconds, which handleMessage
                        // formats into the label.
                        timeHandler.obtainMessage(0, Math.max(count, 0), 0).sendToTarget();
                        //减到0以下时
                        if (count < 0) {
                            //重置值
                            count = 0;
                            //修改标识
                            flag = false;
                            //恢复按钮的状态
                            //发送消息
                            timeHandler.sendEmptyMessage(1);
                        }
                    }
                } catch (InterruptedException e) {
                    // Reached when onDestroy interrupts the sleep; the thread then ends with the
                    // label left as it was.
                    e.printStackTrace();
                }
            }
        };
        countThread.start();
    }

    /**
     * Single handler for both bound views, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Checks run in order: number format, then equal to the current mobile, then empty
                // number, then empty code. Only if all pass is the request sent.
                if (!RegexUtils.checkMobile(edtXinmima.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入正确的手机号！");
                } else if (edtXinmima.getText().toString().trim().equals(staff.getMobile())) {
                    ToastUtils.showShortToast("该手机号已绑定");

                } else if (edtXinmima.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入新的手机号");

                } else if (edtYanzhengma.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入验证码");
                } else {
                    // Sends the new number and the typed code together; the server decides whether
                    // the code matches.
                    savePhoto();
                }
                break;
            case R.id.tv_daojishi:
                // Only emptiness and sameness are checked here. The format check is left to the
                // server's "1003" reply in getCode.
                if (edtXinmima.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入手机号");

                } else if (edtXinmima.getText().toString().trim().equals(staff.getMobile())) {
                    ToastUtils.showShortToast("该手机号已绑定");

                } else {
                    isBindPhone();
                }
                break;
        }
    }

    /**
     * Asks how many accounts already use the new number, sending staffid with it. A count of 0
     * chains into getCode and leaves pd open for getCode to close; any other count shows the
     * already-bound toast and dismisses pd.
     */
    private void isBindPhone() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", staff.getId());
        map.put("shoujh", edtXinmima.getText().toString().trim());
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/xtgl/yhgl/zzyh/check_shoujh_only")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<CountBean>() {
            @Override
            public void onSuccess(CountBean yzmEntity) {
                if (String.valueOf(yzmEntity.getCount()) != null && !"".equals(String.valueOf(yzmEntity.getCount()))) {
                    if (yzmEntity.getCount() == 0) {
                        getCode();
                    } else {
                        ToastUtils.showShortToast("该手机号已绑定");
                        if (pd != null) pd.dismiss();
                    }
                } else {
                    Toast.makeText(ChangePhoneActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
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

    /**
     * Submits the new number with the code. On "1000" the change is made permanent locally; "1001"
     * and "1002" report a wrong or expired code. Any other code only closes pd and keeps the
     * screen open.
     */
    public void savePhoto() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", staff.getId());
        map.put("shoujh", edtXinmima.getText().toString().trim());
        map.put("yanzhm", edtYanzhengma.getText().toString().trim());
        // Logs only the parameter names, not the number or code.
        Log.i("ooo", map.keySet().toString());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/updateMobile")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (yzmEntity.getCode() != null && !"".equals(String.valueOf(yzmEntity.getCode()))) {
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("手机号修改成功");
                        // staff is updated before setConfig, so later reads of the config return
                        // the new number.
                        staff.setMobile(edtXinmima.getText().toString().trim());
                        ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                        // Subscribers get the new number with the tag "2" before the screen
                        // finishes.
                        EventBus.getDefault().post(new PassEvent(edtXinmima.getText().toString().trim(), "2"));
                        finish();
                    } else if (yzmEntity.getCode().equals("1001")) {
                        ToastUtils.showShortToast("验证码不正确");

                    } else if (yzmEntity.getCode().equals("1002")) {
                        ToastUtils.showShortToast("验证码过期");

                    }
                } else {
                    Toast.makeText(ChangePhoneActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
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
