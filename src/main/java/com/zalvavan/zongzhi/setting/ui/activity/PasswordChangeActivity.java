/*
 * Lets a signed-in staff member change their password. Three text fields (old, new and repeat) are
 * checked locally, and the old and new values go to the server only if every check passes. The
 * view fields are filled by ButterKnife.bind through the generated binding class, which also
 * routes the eye icons to showHidePassword and the confirm button to attemptConfirm. On a success
 * code the stored staff record is updated, a PassEvent with message "1" is posted so
 * SettingActivity closes, and the user is sent to LoginActivity.
 */
package com.zalvavan.zongzhi.setting.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dvp.base.util.MD5Util;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.domain.PassEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**密码修改*/
public class PasswordChangeActivity extends CommonWithToolbarActivity {
    /**
     * Show/hide state for each field: true means the field is masked now, so the next tap on its
     * icon reveals it. showHide returns the flipped value, which is stored back here.
     */
    private boolean passwordOldBoolean = true;
    private boolean passwordNewBoolean = true;
    private boolean passwordConfirmBoolean = true;

    TextView mTvJiumima;
    ImageView mImgJiumima;
    TextView mTvXinmima;
    ImageView mImgXinmima;
    TextView mTvQuerenXinmima;
    ImageView mImgQuerenXinmima;
    Button mConfirmBtn;
    EditText mEdtJiumima;
    EditText mEdtXinmima;
    EditText mEdtQuerenXinmima;

    /**
     * The binding class loads this from the changepassword_apicode string resource, and
     * OnMessageResponse compares incoming flags against it.
     */
    String passwordChangeApiCode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_setting_password_change_activity);
        // Must run after setContentView, because the binding looks up views in the inflated
        // layout; until then the view fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setCenterText(getResources().getString(R.string.password_change_str));
        setSupportActionBar(toolbar);

        // The keyboard action on the last field submits the form, the same as the confirm button.
        // It matches the field's own resource id or IME_NULL, which a hardware Enter key produces;
        // anything else gets default handling.
        mEdtQuerenXinmima.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == R.id.edt_queren_xinmima || id == EditorInfo.IME_NULL) {
                    attemptConfirm();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * The toolbar's home/up item closes this screen; other items go to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnMessageResponse(String flag, String value) {
        // Only a response tagged with this screen's api code counts as success; other flags are
        // ignored.
        if (flag.equals(passwordChangeApiCode)) {
            changeSuccess();
        }
    }

    /**
     * Validates the old and new passwords. If there are form errors, the
     * errors are presented and no password change request is made.
     */
    public void attemptConfirm() {
        // Reset errors.
        mEdtJiumima.setError(null);
        mEdtXinmima.setError(null);
        mEdtQuerenXinmima.setError(null);

        String password = mEdtJiumima.getText().toString();
        String confirmPassword = mEdtXinmima.getText().toString();
        String reConfirmPassword = mEdtQuerenXinmima.getText().toString();

        // Every check runs even after one fails, so each field shows its error at once. Each
        // failing check overwrites focusView, so the last failure gets focus: a wrong old
        // password, checked last, pulls focus to the old field even when the new fields also
        // failed.
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            mEdtJiumima.setError(getString(R.string.error_invalid_password));
            focusView = mEdtJiumima;
            cancel = true;
        }
        // Only a lower length bound of 12 is checked here: an 11-character value fails and a
        // 20-character value passes.
        if (TextUtils.isEmpty(confirmPassword) || !isPassword8Valid(confirmPassword)) {
            mEdtXinmima.setError("密码为12-16位,且包含数字、大小写字母和特殊符号");
            focusView = mEdtXinmima;
            cancel = true;
        }
        if (!OtherUtils.isWeakPassword(confirmPassword)) {
            mEdtXinmima.setError("密码为12-16位,且包含数字、大小写字母和特殊符号");
            focusView = mEdtXinmima;
            cancel = true;
        }

        // Runs after the length checks on the same field, so its message replaces theirs when both
        // fail.
        if (password.equals(confirmPassword)) {
            mEdtXinmima.setError("不能与旧密码一致");
            focusView = mEdtXinmima;
            cancel = true;
        }
        if(TextUtils.isEmpty(reConfirmPassword) || !isPassword8Valid(reConfirmPassword)){
            mEdtQuerenXinmima.setError("密码为12-16位,且包含数字、大小写字母和特殊符号");
            focusView = mEdtQuerenXinmima;
            cancel = true;
        }
        // Example: new "Abcdef12345!" and repeat "Abcdef12345?" both pass the length checks, then
        // fail here with the mismatch message.
        if (!reConfirmPassword.equals(confirmPassword)) {
            mEdtQuerenXinmima.setError(getString(R.string.err_difference_password));
            focusView = mEdtQuerenXinmima;
            cancel = true;
        }

        if (!OtherUtils.isWeakPassword(confirmPassword)) {
            mEdtQuerenXinmima.setError("密码为12-16位,且包含数字、大小写字母和特殊符号");
            focusView = mEdtXinmima;
            cancel = true;
        }

        //认证 判断密码是否正确
        if (!password.equals(ProjectNameApp.getInstance().getStaff().getPassword())) {
            mEdtJiumima.setError("旧密码输入错误");
            focusView = mEdtJiumima;
            cancel = true;
        }
        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            changePassword();
        }
    }

    /**
     * 向服务器请求修改密码
     */
    private void changePassword() {
        pd.show();
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        // Both passwords are trimmed and passed through MD5Util.encode before sending, while the
        // checks above used the untrimmed text. _method=PUT travels as a form parameter on a POST
        // request.
        map.put("prePassword", MD5Util.encode(mEdtJiumima.getText().toString().trim()));
        map.put("password", MD5Util.encode(mEdtXinmima.getText().toString().trim()));
        map.put("clientStaffId", staff.getId());
        map.put("_method", "PUT");

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/putPwd")
                .setParams(map)
                .setButton(mConfirmBtn)
                .build();

        finalOkGo.request(base, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo response) {
                // Code "1000" is success, "1001" does nothing (not even a toast), and any other
                // code shows a failure toast. The dialog is dismissed in all three cases.
                if (response.getCode().equals("1000")) {
                    ToastUtils.showShortToast("密码修改成功");
                    // The new password is kept as plain text in the staff record and the id is
                    // blanked before updateStaff saves it.
                    staff.setPassword(mEdtXinmima.getText().toString().trim());
                    staff.setId("");
                    ProjectNameApp.getInstance().updateStaff(staff);
                    startActivity(LoginActivity.class);
                    // SettingActivity finishes on a PassEvent with message "1", so neither
                    // settings screen stays on the back stack behind the login screen.
                    EventBus.getDefault().post(new PassEvent(mEdtXinmima.getText().toString().trim(),"1"));
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if(response.getCode().equals("1001")){
                } else {
                    ToastUtils.showShortToast("密码修改失败");
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(PasswordChangeActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Example: "abc123" (6 characters) passes and "abc12" fails.
     */
    private boolean isPasswordValid(String password) {//密码不短于6位
        return password.length() >= 6;
    }

    private boolean isPassword8Valid(String password) {//密码不短于12位
        return password.length() >= 12;
    }

    /**
     * 是否显示密码
     */
    public void showHidePassword(View v) {
        // Picks the field, icon and flag that match the clicked icon's id; an unknown id does
        // nothing.
        switch (v.getId()) {
            case R.id.img_jiumima:
                passwordOldBoolean = showHide(mEdtJiumima, mImgJiumima, passwordOldBoolean);
                break;
            case R.id.img_xinmima:
                passwordNewBoolean = showHide(mEdtXinmima, mImgXinmima, passwordNewBoolean);
                break;
            case R.id.img_queren_xinmima:
                passwordConfirmBoolean = showHide(mEdtQuerenXinmima, mImgQuerenXinmima,
                        passwordConfirmBoolean);
                break;
        }
    }

    /**
     * Toggles one field between masked and visible, swaps its icon to match, and returns the
     * flag's new value for the caller to store. The parameter is the flag of whichever field is
     * passed in.
     */
    public boolean showHide(EditText mEditText, ImageView mImageView,
            boolean passwordOldBoolean) {
        if (passwordOldBoolean) {
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mImageView.setImageResource(R.mipmap.mima_mm);
        } else {
            mImageView.setImageResource(R.mipmap.mima);
            mEditText.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        mEditText.setSelection(mEditText.getText().toString().length());
        return !passwordOldBoolean;
    }

    /**
     * 密码修改成功
     */
    private void changeSuccess() {
        // Saves the repeat field's raw text as the staff password, then closes the screen; only
        // OnMessageResponse calls this.
        ProjectNameApp.getInstance().getStaff().setPassword(mEdtQuerenXinmima.getText().toString());
        finish();
    }
}
