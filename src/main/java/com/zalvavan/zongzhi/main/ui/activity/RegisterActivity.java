/*
 * Runs the registration screen's SMS-code countdown. Tapping the send-code view disables it and
 * starts a background thread that ticks once per second, posting message 0 for each decrement and
 * message 1 when the count reaches zero. The UI-thread handler reads the shared volatile count and
 * re-enables the view on message 1. onDestroy clears the loop flag, interrupts the thread and
 * drops queued messages, so nothing updates views after teardown.
 */
package com.zalvavan.zongzhi.main.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.main.ui.view.CustomEditText;

/**
 * 用户注册
 */
public class RegisterActivity extends CommonActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.username_et)
    AutoCompleteTextView usernameEt;
    @BindView(R.id.valideCode_tv)
    AutoCompleteTextView valideCodeTv;
    @BindView(R.id.registerSendCode_tv)
    TextView registerSendCodeTv;
    @BindView(R.id.password_et)
    CustomEditText passwordEt;
    @BindView(R.id.password2_et)
    CustomEditText password2Et;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.username_login_form)
    LinearLayout usernameLoginForm;
    @BindView(R.id.login_form)
    ScrollView loginForm;

    /**
     * Written by the timer thread and read by timeHandler on the UI thread; volatile makes each
     * decrement visible to the handler without locking.
     */
    private volatile int count = 0;
    /**
     * Loop condition for the timer thread; it is cleared either by the thread itself at zero or by
     * onDestroy.
     */
    private volatile boolean flag = true;
    private Thread timeThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_module_activity_register);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("注册");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        flag = false;
        if (timeThread != null) {
            timeThread.interrupt();
        }
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.registerSendCode_tv, R.id.login_btn})
    public void onClick(View view) {
        // 短信验证码
        if (view.getId() == R.id.registerSendCode_tv) {
            // Disabling the view stops a second tap from starting another timer thread while one
            // runs; only message 1 re-enables it.
            registerSendCodeTv.setEnabled(false);
            daoJiShi();
        }
    }


    public void daoJiShi() {
        // Worked example: the counter shows 59 down to 0 over 60 seconds. On the 61st tick it
        // stays at 0 and message 1 is sent.
        count = 60;//倒计时60s
        // Reset to true because an earlier countdown that ended left flag false, which would skip
        // the loop entirely.
        flag = true;
        timeThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (flag) {
                        // An interrupt from onDestroy during this sleep throws
                        // InterruptedException, which ends the loop at once rather than on the
                        // next flag check.
                        sleep(1000);
                        if (count > 0) {
                            count--;
                            timeHandler.sendEmptyMessage(0);
                        } else {
                            flag = false;
                            timeHandler.sendEmptyMessage(1);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        timeThread.start();
    }

    /**
     * Created with the activity on the UI thread, so handleMessage runs there and may touch views;
     * messages carry no value, so the text shows count as read at handling time.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                registerSendCodeTv.setText(String.format(getString(R.string.personal_register_code_time), count));
            }
            if (msg.what == 1) {
                registerSendCodeTv.setText(R.string.personal_register_code_resend);
                registerSendCodeTv.setEnabled(true);
            }
        }
    };


}
