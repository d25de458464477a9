/*
 * Reads the case id and the handling unit id from the intent when the screen opens. Nothing is
 * sent until the submit tap. That tap checks that an opinion was typed, shows the base activity's
 * progress dialog pd and posts the opinion with both ids and the staff id. Then, depending on the
 * server code, it either signals success and closes the screen, or stays open with a message.
 */
package com.zalvavan.zongzhi.ZZModule.dubanModule;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.url.Urls;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * A leader supervises a case: writes the supervision opinion and sends it for the case (extra
 * shiJXXId) to the unit handling it (extra duBDeptId). On success the case screen is told with a
 * SuccessBean("1", "1") and this screen closes.
 */
public class LingdaoDuBanActivity extends CommonWithToolbarActivity {

    @BindView(R.id.et_duban_yijian)
    EditText mEtYijian;

    private String shiJXXId;
    private String duBDeptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_duban);
        ButterKnife.bind(this);
        setCenterText("事件督办");
        // Either extra may be absent; the null is put into the request parameters as it is,
        // without a check.
        shiJXXId = getIntent().getStringExtra("shiJXXId");
        duBDeptId = getIntent().getStringExtra("duBDeptId");
    }

    @OnClick(R.id.btn_duban_submit)
    public void onViewClicked() {
        String yijian = mEtYijian.getText().toString().trim();
        // Trimmed, so an opinion made only of whitespace is rejected before any request.
        if (yijian.length() == 0) {
            ToastUtils.showShortToast("请输入督办意见");
            return;
        }
        // pd comes from the base activity and may be null, so it is guarded here and in both
        // callbacks.
        if (pd != null) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("shiJXXId", shiJXXId);
        params.put("duBYJ", yijian);
        params.put("duBDeptId", duBDeptId);
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.DUB)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "0" counts as success. A failed send leaves the screen open with the
                // opinion kept, so the user can submit again.
                if (result != null && "0".equals(result.getCode())) {
                    ToastUtils.showShortToast("事件督办成功");
                    EventBus.getDefault().post(new SuccessBean("1", "1"));
                    finish();
                } else {
                    // A null body falls back to "督办失败"; otherwise getMsg gets that text as its
                    // fallback.
                    ToastUtils.showShortToast(result == null ? "督办失败" : result.getMsg("督办失败"));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Network or parse failures show the error's own message and also keep the screen
                // open.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }
}
