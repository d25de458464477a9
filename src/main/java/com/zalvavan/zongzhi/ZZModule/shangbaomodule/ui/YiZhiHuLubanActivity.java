/*
 * Hands a reported case over to a chosen department after a three-step server chain. onCreate
 * reads the case id, department and event type from the launching intent's extras, and the user
 * can pick a new sub-type through PiPeiLei2XingActivity. Pressing sure checks the input, then
 * calls isvalidCaoZ; code "1000" leads to UpDateSJLXData, whose code "0" leads to
 * DiaoDuZhiPaiData. The progress dialog pd is shown at the update step and dismissed when the
 * update fails or the dispatch answers. Its dismiss listener reads the response fields and opens
 * the pending list if the chain ended without a dispatch reply.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.util.HashMap;

/**
 * 类描述：移至护路办 通过调派
 */
public class YiZhiHuLubanActivity extends CommonWithToolbarActivity {


    /**
     * Bound by YiZhiHuLubanActivity_ViewBinding during ButterKnife.bind, so these four views are
     * null until onCreate has called it.
     */
    TextView mTvShijianleixing;
    TextView mTvTiaojiezhongxin;
    EditText mEdt;
    Button mSure;

    /**
     * Case id from the intent; it is sent as caseId, shangBId and caseid in the three requests.
     */
    String shijianID = "";
    String jinjichengdu = "";
    String shiJLXId = "";
    private String shiJEJLX;


    String tiaojiezhongxin_name = "";
    String tiaojiezhongxin_id = "";
    String shijianleixing = "";

    /**
     * Set in the dispatch and update success callbacks; while either is still null, a dismiss of
     * pd counts as an unfinished chain.
     */
    CodeBean diaoduzhipaiBean;
    /**
     * Is true while the validation request is pending and blocks a second submit; both callbacks
     * reset it.
     */
    private boolean flag;
    private String shiJEJLXP;
    /**
     * Sub-type id sent to updateLX. It comes from the intent and is replaced by each pick result,
     * and submit is refused while it is empty.
     */
    private String shiJEJLXId;
    private Staff mStaff;
    ErrorInfo shijianleixingBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_yizhi_tiaojiezhongxins);
        // Must run after setContentView, since the binding looks up views in the inflated layout
        // and fails if a required id is missing.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getStaff();
        // getExtras() is dereferenced without a check, so the launching intent must carry extras.
        shijianID = this.getIntent().getExtras().getString("shijianID");
        jinjichengdu = this.getIntent().getExtras().getString("jinjichengdu");
        tiaojiezhongxin_name = this.getIntent().getExtras().getString("tiaojiezhongxin_name");
        tiaojiezhongxin_id = this.getIntent().getExtras().getString("tiaojiezhongxin_id");
        shijianleixing = this.getIntent().getExtras().getString("shijainlexing");
        shiJEJLX = this.getIntent().getExtras().getString("shiJEJLX");
        shiJEJLXP = this.getIntent().getExtras().getString("shiJEJLXP");
        shiJEJLXId = this.getIntent().getExtras().getString("shiJEJLXId");
        // Both checks may apply; the later plain event-type name then overwrites the
        // "parent-child" text.
        if (shiJEJLXId != null && !shiJEJLXId.isEmpty()) {
            mTvShijianleixing.setText(shiJEJLXP + "-" + shiJEJLX);
        }
        if (shijianleixing != null && !shijianleixing.equals("")) {
            mTvShijianleixing.setText(shijianleixing);
        }

        mEdt.addTextChangedListener(watcher);
        mTvTiaojiezhongxin.setText(tiaojiezhongxin_name);

        setCenterText("移交至护路办");
        // Navigates only after validation has passed. Example: the update returns a code other
        // than "0", so shijianleixingBean is set but diaoduzhipaiBean stays null, and the dismiss
        // opens the pending list.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isshijianleixing) {
                    if (diaoduzhipaiBean == null || shijianleixingBean == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", "待办");
                        startActivity(SBLBActivity.class, bundle);
                    }
                }
            }
        });
    }

    //事件类型到拱稽
    private void UpDateSJLXData() {
        // Shown here rather than at validation, so pd covers only the update and dispatch
        // requests.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", shijianID);
        map.put("shiJEJLXId", shiJEJLXId);
        map.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/updateLX")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo o) {
                // Stored before the code check, so a rejected update still counts as a reply for
                // the dismiss listener.
                shijianleixingBean = o;
                // Only code "0" moves on to dispatch; any other code shows the message and
                // dismisses the dialog.
                if (o.getCode().equals("0")) {
                    DiaoDuZhiPaiData();//事件类型勾稽成功之后调转之后操作
                } else {
                    Toast.makeText(YiZhiHuLubanActivity.this, o.getMsg(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                Toast.makeText(YiZhiHuLubanActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Called only after updateLX returns "0". Any reply or failure here dismisses pd, which was
     * left showing by the update step.
     */
    private void DiaoDuZhiPaiData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", shijianID);//案件ID
        // The text is trimmed before sending; the submit check has already refused text that is
        // empty after trimming.
        map.put("yiJ", mEdt.getText().toString().trim());//意见
        map.put("deptId", tiaojiezhongxin_id);//调解中心ID
        map.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/diaod")
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean o) {
                // Assigned before pd.dismiss(), so the dismiss listener sees a reply and does not
                // start the pending list a second time.
                diaoduzhipaiBean = o;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("0".equals(o.getCode())) {
                    ToastUtils.showShortToast("调度成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast("调度失败");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                Toast.makeText(YiZhiHuLubanActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });


    }

    /**
     * Turns the sure button grey and disabled when the text is shorter than MIN_NUM, and back to
     * the primary colour and enabled otherwise.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");
                mSure.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            } else {
                mSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");
                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            } else {
                mSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }
        }
    };

    /**
     * With 0, a length is never below it, so the watcher always leaves the button enabled.
     */
    int MIN_NUM = 0;


    /**
     * Shared click handler for the event-type label and the sure button, wired by the binding
     * class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shijianleixing:
                Intent intent = new Intent(this, PiPeiLei2XingActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;

            case R.id.sure:
                // The same trimmed text is checked twice; either check alone refuses blank or
                // whitespace-only opinion text.
                if (mEdt.getText().toString().trim().equals("") || mEdt.getText().toString().trim().length() == 0) {
                    ToastUtils.showLongToast("请输入调度意见");
                    return;
                }
                // Both the label text and shiJEJLXId must be non-empty. A label filled from the
                // plain intent name with no sub-type id is still refused.
                if (mTvShijianleixing.getText().toString().trim().equals("") || mTvShijianleixing.getText().toString().trim().length() == 0 || shiJEJLXId == null || shiJEJLXId.equals("")) {
                    ToastUtils.showLongToast("请选择事件类型");
                    return;
                }
                // Drops repeat presses while validation is in flight; flag is reset in both
                // callbacks, not when the chain ends.
                if (flag) {
                    return;
                }
                flag = true;
                isvalidCaoZ(shijianID, "diaod");
                break;
        }
    }


    //是否可以调度操作
    private boolean isshijianleixing;

    /**
     * Asks the server whether the operation named by caoZMC is allowed on the case. Only code
     * "1000" starts the update; other codes show the server message.
     */
    public void isvalidCaoZ(String CASELSH, String caoZMC) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseid", CASELSH);
        map.put("caozlx", caoZMC);
        map.put("clientStaffId", mStaff.getId());
        OkBase tGson = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/validCaoZ")
                .setParams(map)
                .build();
        finalOkGo.request(tGson, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                flag = false;
                //code=1000：可以操作  code=1001：不能操作
                if (errorInfo.getCode().equals("1000")) {
                    // Set before the chain starts so the dismiss listener only acts on attempts
                    // that passed validation. Other codes show the server message.
                    isshijianleixing = true;
                    UpDateSJLXData();//事件类型勾稽
                } else if (errorInfo.getCode().equals("1001")) {
                    ToastUtils.showShortToast(errorInfo.getMsg());
                } else {
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                flag = false;
                Toast.makeText(YiZhiHuLubanActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Only request code 1 with non-null data is handled, so a cancelled pick keeps the previous
     * sub-type and label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                String leixingName = data.getStringExtra("leixingName");//二级名
                String firstleixingName = data.getStringExtra("firstleixingName");//一级名
                // Replaces the intent-supplied sub-type id that updateLX sends next.
                shiJEJLXId = data.getStringExtra("leixingId");//子类型ID
                mTvShijianleixing.setText(firstleixingName + "-" + leixingName);
            }
        }
    }
}
