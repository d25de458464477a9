/*
 * Last step of the recovery flow: the user enters a new password and sends it with the login name
 * and token received from the previous step. A toggle switches the field between masked and plain
 * text. Input must be at least 12 trimmed characters and pass OtherUtils.isWeakPassword before
 * changePassword posts it. On result "1000" it saves the login name into the stored Staff config
 * with password and id emptied, opens LoginActivity and finishes every activity registered with
 * ActivityCollector.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.util.HashMap;

public class ZhaoHuiMiMaDSBActivity extends CommonActivity {
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.img_pwd)
    ImageView mImgPwd;
    String loginname = "";
    /**
     * The client-credentials token cached by the previous step, used as access_token for the
     * reset.
     */
    String token = "";
    /**
     * True means the next tap on the eye image shows the password; starting true means the first
     * tap reveals it.
     */
    private boolean passwordOldBoolean = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaohuimima_disanbu);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        loginname = getIntent().getExtras().getString("loginname");
        token = getIntent().getExtras().getString("token");

    }

    @OnClick({R.id.img_fanhui, R.id.img_pwd, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_pwd:
                // showHide returns the inverted flag, so each tap alternates between showing and
                // hiding.
                passwordOldBoolean = showHide(mEdtPwd, mImgPwd, passwordOldBoolean);
                break;
            case R.id.bt_sure:
                // Trimmed length is checked first; for example, an 11-character entry stops here
                // with the "too short" toast.
                if (mEdtPwd.getText().toString().trim().length() < 12) {
                    ToastUtils.showShortToast("密码太短，请重新输入");
                } else if (!OtherUtils.isWeakPassword(mEdtPwd.getText().toString().trim())) {
                    ToastUtils.showShortToast("密码为12-16位,且包含特殊字符、数字和大小写字母");
                } else {
                    changePassword();

                }

                break;
        }
    }

    /**
     * 显示隐藏  按钮EditText切换 显示隐藏密码
     *
     * @param edittext EditText对象
     * @param imgview  图片对象
     * @param boo      当前是否需要显示密码
     */
    public boolean showHide(EditText edittext, ImageView imgview, boolean boo) {
        // True switches to a visible-password input type with the open icon; false switches back
        // to a masked input type.
        if (boo) {
            edittext.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgview.setImageResource(R.mipmap.mima_mm);
        } else {
            imgview.setImageResource(R.mipmap.mima);
            edittext.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type change.
        edittext.setSelection(edittext.getText().toString().length());
        return !boo;//boolean将点击过之后的状态取反
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        pd.show();
        // Read before the request and captured as final so the success callback can update and
        // save it.
        final Staff staffConfig = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", mEdtPwd.getText().toString().trim());
        params.put("loginName", loginname);
        params.put("access_token", token);
        OkBase requestData = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/resetpwd")
                .setParams(params)
                .build();

        finalOkGo.requestNotToken(requestData, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Result codes: "1000" is success, "1001" and "1002" get their own messages, and
                // anything else gets a generic failure toast.
                if (staff.getCode().equals("1000")) {

                    ToastUtils.showShortToast("密码找回成功");
                    // Keeps the login name but empties the stored password and id before saving
                    // the config back.
                    staffConfig.setLoginName(loginname);
                    staffConfig.setPassword("");
                    staffConfig.setId("");

                    ProjectNameApp.getInstance().getAppConfig().setConfig(staffConfig);//保存信息
                    startActivity(LoginActivity.class);
                    // LoginActivity is started first, then every registered activity, including
                    // both recovery steps, is finished.
                    ActivityCollector.finishAll();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }else if (staff.getCode().equals("1001")){
                    ToastUtils.showShortToast("验证码不正确");
                }else if (staff.getCode().equals("1002")){
                    ToastUtils.showShortToast("验证码过期");
                }else {
                    ToastUtils.showShortToast("找回密码失败");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Shows the error message text that the request failure supplies.
                Toast.makeText(ZhaoHuiMiMaDSBActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

    }


}
