/*
 * Lets the logged-in staff member send a feedback message. The phone field starts out with the
 * current Staff's mobile number. A click on the submit button runs onSubmit, which checks the
 * phone and the text; submit then posts both with the staff id and closes the screen on success.
 * The dialog pd shown before the request is dismissed in every callback.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.GongKaiLiuYanDetails;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.HashMap;

public class FeedbackActivity extends CommonWithToolbarActivity {

    /**
     * Feedback text and contact phone; FeedbackActivity_ViewBinding assigns both when
     * ButterKnife.bind runs.
     */
    EditText mInputView;
    TextView mPhoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView so the views exist, and precede init, which reads mPhoneView.
        ButterKnife.bind(this);
        setCenterText("意见反馈");
        init();
    }

    private void init() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // The phone field is filled in from the staff record, so onSubmit finds it empty only if
        // that record has no mobile number.
        mPhoneView.setText(staff.getMobile());
    }

    /**
     * Checks run in order (empty phone, phone format, empty content) and the first failure shows
     * its toast and stops. For example, a non-empty phone that RegexUtils.checkMobile rejects gets
     * the wrong-number toast, and the content is never checked.
     */
    public void onSubmit() {
        String phone = mPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入联系电话！");
            return;
        }
        if (!RegexUtils.checkMobile(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号！");
            return;
        }
        String content = mInputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入内容后在提交！");
        } else {
            submit();
        }
    }

    private void submit() {
        // The dialog is shown only when not already up, so a second submit doesn't show it again.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        //提交意见反馈
        HashMap<String, Object> params = new HashMap<>();
        // Values are re-read and trimmed the same way as in onSubmit, so the server gets exactly
        // the text that was checked.
        params.put("neiR", mInputView.getText().toString().trim());//反馈内容
        params.put("lianXDH", mPhoneView.getText().toString().trim());//联系电话
        params.put("staffid", staff.getId());
        OkBase requestData = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/mess/liuygl/addliuy")
                .setParams(params)
                .build();
        finalOkGo.request(requestData, new Callback<GongKaiLiuYanDetails>() {
            @Override
            public void onSuccess(GongKaiLiuYanDetails personalData) {
                ToastUtils.showShortToast("提交成功");
                // Sets the fade animation for the finish call that follows.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String error) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The error text is ignored and the screen stays open, so the user can submit
                // again.
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }
}
