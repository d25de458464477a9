/*
 * Screen that asks the current staff member for a reason and then posts a withdrawal for the event
 * passed in the "shiJXXId" extra. It follows the same bind, validate and post path as the appeal
 * screen, but sends straight after the empty check, with no confirmation dialog. On response code
 * "0" it toasts, calls ActivityCollector.finishAll and finishes; otherwise it shows the server
 * message.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.util.HashMap;

public class WithdrawActivity extends CommonWithToolbarActivity {

    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.sure)
    Button sure;
    private Staff mStaff;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        ButterKnife.bind(this);
        setCenterText("事件撤回");
        edt.setHint("请输入撤回理由");

        // Cached once; initDuban reads its id when building the request.
        mStaff = ProjectNameApp.getInstance().getStaff();

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Only a completely empty field is refused; any other text leads straight to the request.
        if (edt.getText().toString().isEmpty()) {
            ToastUtils.showShortToast("请输入撤回理由");
        } else {
            initDuban();
        }
    }

    private void initDuban() {

        HashMap<String, Object> map = new HashMap<>();
        // The same "shiJXXId" extra is sent here under the key shangBId, together with the cached
        // staff id.
        map.put("shangBId",getIntent().getStringExtra("shiJXXId"));
        map.put("clientStaffId", mStaff.getId());

        OkBase demo = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/chehui")//请求地址
                .setParams(map)//参数
                .setButton(sure)
                .build();
        finalOkGo.request(demo, new Callback<CodeBean>() {

            @Override
            public void onSuccess(CodeBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // As in the appeal screen, only code "0" counts as success; any other code leaves
                // the screen open with getMsg() shown.
                if ("0".equals(response.getCode())) {
                    ToastUtils.showShortToast("提交事件撤回成功！");
                    ActivityCollector.finishAll();
                    finish();
                } else {
                    ToastUtils.showShortToast(response.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(WithdrawActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                // Dismissing pd is guarded by a null and isShowing check, so nothing happens when
                // no dialog is up.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

    }
}
