/*
 * Runs the first step of binding a phone number: the typed number must pass RegexUtils.checkMobile
 * before any request is made. isBindPhone then asks the server whether the number is already tied
 * to an account, using the cached staff id. A count of 0 leads into getCode, which requests a code
 * of type "3" and, once the code is sent, opens WanShanXinXiDEBActivity with the number. One
 * progress dialog spans both requests: it opens in isBindPhone and is closed by whichever callback
 * ends the chain. The activity registers with ActivityCollector so the second step can close it on
 * success.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CountBean;
import com.zalvavan.zongzhi.packageModule.domain.YzmEntity;

import java.util.HashMap;

public class WanShanXinXiDYBActivity extends CommonActivity {

    @BindView(R.id.img_fanhui)
    ImageView mImgFanhui;
    @BindView(R.id.tv_txt)
    TextView mTvTxt;
    @BindView(R.id.edt_tel)
    EditText mEdtTel;
    @BindView(R.id.img_chanchu)
    ImageView mImgChanchu;
    @BindView(R.id.tv_txts)
    TextView mTvTxts;
    @BindView(R.id.bt_yanzhengma)
    Button mBtYanzhengma;

    /**
     * Read from the app config in isBindPhone; only its id is used here.
     */
    private Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.wanshanxinxi);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        mTvTxt.setText("请输入正确的手机号");
    }


    @OnClick({R.id.img_fanhui, R.id.img_chanchu, R.id.bt_yanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.img_chanchu:
                // Clears the typed number without making any request.
                mEdtTel.setText("");
                break;
            case R.id.bt_yanzhengma:
                // The trimmed text is what gets validated, and the same trimmed text is what the
                // requests send.
                if (!RegexUtils.checkMobile(mEdtTel.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入正确的手机号！");
                } else {
                    isBindPhone();
                }
                break;
        }
    }

    /**
     * Called only from the success path of isBindPhone, so the dialog it closes is the one opened
     * there. Code 1000 opens the second step. Codes 1001, 1002 and 1003 each name a specific
     * problem, and every other code gives a generic failure toast.
     */
    public void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shoujh", mEdtTel.getText().toString().trim());    // 手机号
        map.put("type", "3");    // 验证码类型

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/system/app/yanzhm")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                if (yzmEntity.getCode() == null || "".equals(yzmEntity.getCode())) {
                    Toast.makeText(WanShanXinXiDYBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("验证码发送成功。");
                        Bundle bundle = new Bundle();
                        // The second step reads the number back under this same key.
                        bundle.putString("edtyel", mEdtTel.getText().toString().trim());
                        // This activity is not finished here, so pressing back in the second step
                        // returns to the entry screen.
                        startActivity(WanShanXinXiDEBActivity.class, bundle);
                    } else if (yzmEntity.getCode().equals("1001")) {
                        ToastUtils.showShortToast("手机号已注册。");
                    } else if (yzmEntity.getCode().equals("1002")) {
                        ToastUtils.showShortToast("手机号未注册。");
                    } else if (yzmEntity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else {
                        ToastUtils.showShortToast("验证码发送失败。");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }

    /**
     * Opens the progress dialog and checks whether the number is already used, for the cached
     * staff. On a count of 0 the dialog stays open because getCode closes it.
     */
    private void isBindPhone() {
        pd.show();
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", staff.getId());    // 人员id
        map.put("shoujh", mEdtTel.getText().toString().trim());    // 手机号

        // 获取请求对象
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/xtgl/yhgl/zzyh/check_shoujh_only")
                .setParams(map)
                .build();
        // 发送请求
        finalOkGo.request(request, new Callback<CountBean>() {
            @Override
            public void onSuccess(CountBean yzmEntity) {
                if (String.valueOf(yzmEntity.getCount()) == null || "".equals(String.valueOf(yzmEntity.getCount()))) {
                    Toast.makeText(WanShanXinXiDYBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    // Zero means no account holds this number yet, so a code may be requested.
                    if (yzmEntity.getCount()== 0) {    // 该手机号可以放过
                        getCode();
                    } else {    // 该手机号已被绑定
                        ToastUtils.showShortToast("该手机号已绑定");
                        // The dialog is closed here because no further request follows.
                        if (pd != null)
                            pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failed check closes the dialog; this override adds no message of its own.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }
}
