/*
 * Screen where the current staff member enters a reason and submits it for the event passed in the
 * "shiJXXId" intent extra. onCreate binds the views and caches the staff. A click on sure runs
 * onViewClicked, which refuses an empty field, asks for confirmation and, only on confirm, shows
 * pd and calls initDuban. initDuban posts the event id, the trimmed text and the staff id; its
 * callback hides pd if it is showing, then either closes the screens or shows the returned
 * message.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class SJShenSUActivity extends CommonWithToolbarActivity {
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.sure)
    Button sure;
    /**
     * Read once in onCreate; initDuban dereferences it for the staff id, so it must be set before
     * any submit.
     */
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        // Must come after setContentView so ButterKnife can find edt and sure in the inflated
        // layout; the click listener on sure is attached here too.
        ButterKnife.bind(this);
        setCenterText("事件申诉");
        edt.setHint("请输入申诉理由");
        mStaff = ProjectNameApp.getInstance().getStaff();
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        if (edt.getText().toString().isEmpty()) {
            ToastUtils.showShortToast("请输入申诉理由");
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确认将此申诉提交吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The confirm path shows pd before the request so the callbacks below have a
                    // visible dialog to dismiss.
                    dialog.dismiss();
                    pd.show();
                    initDuban();

                }
            });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    private void initDuban() {

        HashMap<String, Object> map = new HashMap<>();
        // The event id comes from the launching intent's "shiJXXId" extra; if that extra is
        // absent, getStringExtra yields null and null is put.
        map.put("eventId", getIntent().getStringExtra("shiJXXId"));
        map.put("suggestion", edt.getText().toString().trim());
        map.put("clientStaffId", mStaff.getId());

        OkBase demo = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/shiJSHS")//请求地址
                .setParams(map)//参数
                .setButton(sure)
                .build();
        finalOkGo.request(demo, new Callback<CodeBean>() {

            @Override
            public void onSuccess(CodeBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Success is decided by the code string in the body: code "0" toasts, calls
                // ActivityCollector.finishAll and finishes, while a code such as "1" keeps the
                // screen open and shows getMsg().
                if ("0".equals(response.getCode())) {
                    ToastUtils.showShortToast("提交事件申诉成功！");
                    ActivityCollector.finishAll();
                    finish();
                } else {
                    ToastUtils.showShortToast(response.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The error message is toasted after the base handler runs, and pd is hidden so a
                // failed request does not leave the dialog over the screen.
                Toast.makeText(SJShenSUActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });


    }
}
