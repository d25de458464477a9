/*
 * Lets the user enter a reason and apply one case action to the case in the "shangBId" extra; the
 * "tagname" extra chooses the action. The tag fixes the action code in Tags and the submit URL. A
 * click with non-empty text shows the progress dialog and asks the server through isvalidCaoZ
 * whether the action is allowed; only on code "1000" does initsubmit post the reason. Both
 * requests close the dialog when they end, and the dismiss listener uses huituibean to decide
 * whether to open SBLBActivity with name "待办".
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.util.HashMap;

public class HuiTuiActivity extends CommonWithToolbarActivity {

    EditText mEdt;
    Button mSure;

    /**
     * Only ever written, to false, when the validation request fails.
     */
    private boolean flag;
    String tag;
    String shangBId;
    /**
     * Holds the submit response and stays null until an initsubmit request succeeds; the dismiss
     * listener checks it.
     */
    CodeBean huituibean;
    String url="";
    String Tags = "";
    private Staff mStaff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mStaff= ProjectNameApp.getInstance().getStaff();
        tag = getIntent().getStringExtra("tagname");
        // The tag selects the action code sent to validation and the endpoint used for submit; a
        // tag matching none of the three leaves both as empty strings.
        if (tag.equals("回退")){
             url = "https://203.0.113.10:1443/rest/casemanage/huit";
             Tags = "huit";
        }else if (tag.equals("设为无效")){
            Tags = "zuof";
             url = "https://203.0.113.10:1443/rest/casemanage/zuof";
        }else if (tag.equals("办结")){
            Tags = "banj";
             url = "https://203.0.113.10:1443/rest/casemanage/banj";
        }
        shangBId = getIntent().getExtras().getString("shangBId");
        tag = getIntent().getExtras().getString("tagname");
        setCenterText(tag);
        // The invalid action gets a fixed hint, and every other tag is placed in the standard
        // prompt, e.g. "办结" gives "请输入办结原因".
        if (tag.equals("设为无效")) {
            mEdt.setHint("请输入无效原因");
        }else{
            mEdt.setHint("请输入" + tag + "原因");
        }
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // While no submit reply has been stored, any dismissal opens the list screen with
                // name "待办". This includes a refused validation or a failed request.
                if (huituibean==null){
                    Bundle bundle = new Bundle();
                    bundle.putString("name","待办");
                    startActivity(SBLBActivity.class,bundle);
                }
            }
        });

    }

    private void HuiTuiData() {
        pd.show();
        isvalidCaoZ( shangBId,Tags);
    }

    private void initsubmit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", shangBId);
        map.put("yiJ", mEdt.getText().toString().trim());
        // The reason is sent trimmed under "yiJ", together with the case id and the staff id read
        // from the app singleton in onCreate.
        map.put("clientStaffId", mStaff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(url)
                .setParams(map)
                .setButton(mSure)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
               // Stored whatever the code is, so a non-"0" reply also counts as received for the
               // dismiss listener.
               huituibean = staff;
                // Only code "0" counts as success: it toasts the tag plus "成功" and navigates to
                // the list. Any other code shows the server message and the screen stays.
                if ("0".equals(staff.getCode())) {
                        ToastUtils.showLongToast(tag+"成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name","待办");
                    startActivity(SBLBActivity.class,bundle);
                } else {
                    ToastUtils.showLongToast(staff.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(HuiTuiActivity.this,errorInfo.getMsg(),Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

    }


    public void onViewClicked() {
        // Text that is empty after trimming means nothing but spaces was typed. The same prompt as
        // the field hint is then shown as a toast, and no request is made.
        if (mEdt.getText().toString().trim().equals("") || mEdt.getText().toString().trim().length() == 0) {
            if (tag.equals("设为无效")) {
                ToastUtils.showLongToast("请输入无效原因");
            }else{
                ToastUtils.showLongToast("请输入" + tag + "原因");
            }
        } else {
            HuiTuiData();
        }
    }


    /**
     * Asks the server whether this action is allowed for the case. "1000" goes on to submit.
     * Any other code closes the progress dialog, and "1001" also shows the server's message.
     */
    public void isvalidCaoZ(String caseid, String caozlx) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseid", caseid);
        map.put("caozlx", caozlx);
        map.put("clientStaffId", mStaff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/validCaoZ")
                .setParams(map)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                // The dialog stays open on "1000" because initsubmit closes it once the submit
                // request finishes.
                if (errorInfo.getCode().equals("1000")){
                    initsubmit();
                }else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    if (errorInfo.getCode().equals("1001")){
                        ToastUtils.showShortToast(errorInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                flag = false;
                Toast.makeText(HuiTuiActivity.this,errorInfo.getMsg(),Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

}
