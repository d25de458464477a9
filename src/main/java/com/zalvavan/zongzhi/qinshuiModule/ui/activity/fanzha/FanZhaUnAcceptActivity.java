/*
 * Collects a reason for declining an anti-fraud item and posts it with status "2" for the item id
 * passed in the intent. A text watcher greys out and disables the submit button while the field is
 * empty. The click handler also rejects text that is blank after trimming, ignores taps that come
 * too quickly, shows the loading dialog and submits. When the server replies with code "1000",
 * both this screen and the open details activity are finished, so the user skips back past the
 * details screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.util.HashMap;

/**
 * 反诈不受理
 */
public class FanZhaUnAcceptActivity extends CommonWithToolbarActivity {
    @BindView(R.id.edt_shuoming)
    EditText mEdtShuoming;
    @BindView(R.id.btn_shangBao)
    Button mBtnShangBao;
    /**
     * Id of the item being declined, read from the intent and sent as "id".
     */
    String mid = "";
    Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_zha_un_accept);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("结果反馈");
        mStaff = ProjectNameApp.getInstance().getStaff();

        // The intent must carry extras with an "id" string. `getExtras()` returns null when there
        // are none, and this line would then throw.
        mid = this.getIntent().getExtras().getString("id");

        mEdtShuoming.addTextChangedListener(watcher);
    }

    /**
     * Clearing the reason disables the button. Before any edit the empty-reason check happens in
     * onClick.
     */
    int MIN_NUM = 1;
    /**
     * Both callbacks apply the same rule to the whole current text. Length counts untrimmed
     * characters, so text of only spaces enables the button, and `onClick`'s trim check rejects it
     * instead.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // With `MIN_NUM` at 1, only empty text is too short.
            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnShangBao.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mBtnShangBao.setClickable(false);
                mBtnShangBao.setEnabled(false);
                mBtnShangBao.setFocusable(false);
            } else {
                mBtnShangBao.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mBtnShangBao.setClickable(true);
                mBtnShangBao.setEnabled(true);
                mBtnShangBao.setFocusable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnShangBao.setClickable(false);
                mBtnShangBao.setEnabled(false);
                mBtnShangBao.setFocusable(false);
            } else {
                mBtnShangBao.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mBtnShangBao.setClickable(true);
                mBtnShangBao.setEnabled(true);
                mBtnShangBao.setFocusable(true);
            }
        }
    };

    /**
     * Sends the trimmed reason as "ly" and the fixed status "2", along with the item id and staff
     * id.
     */
    private void initsubmit() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        map.put("ly", mEdtShuoming.getText().toString().trim());
        map.put("staffid", mStaff.getId());
        map.put("zt", "2");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/anjianpaifaxq/bj")
                .setButton(mBtnShangBao)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
                    @Override
                    public void onSuccess(final CodeBean resultBean) {
                        // Closes the details activity through its static reference, if one is set,
                        // and then this screen, so both screens are left.
                        if ("1000".equals(resultBean.getCode())) {
                            ToastUtils.showShortToast("反馈成功");
                            if (AntiFraudDetailsActivity.activity != null) AntiFraudDetailsActivity.activity.finish();
                            finish();
                        } else {
                            ToastUtils.showShortToast(resultBean.getMsg());
                        }
                        // The dialog is closed after both success and error replies.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }


                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        super.onFailed(error);
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }
        );
    }


    @OnClick(R.id.btn_shangBao)
    public void onClick() {
        // Catches text of only spaces, which the watcher lets through.
        if ("".equals(mEdtShuoming.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入原因");
        } else {
            if (!NoFastClickUtils.isFastClick()) {
                pd.show();
                initsubmit();
            }
        }
    }
}
