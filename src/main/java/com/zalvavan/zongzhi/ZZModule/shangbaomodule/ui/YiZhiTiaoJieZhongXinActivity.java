/*
 * Screen that transfers a reported case to a mediation center. It shows the center and event type
 * passed in the intent, lets the user pick an event type and type a dispatch opinion, and on
 * confirm runs three server calls in a chain. The chain is a permission check, then an event-type
 * update, then dispatch to the center's department, each started only when the previous call
 * succeeds with the expected code. One progress dialog spans the last two calls, and its dismiss
 * listener reads the two response fields to decide whether closing it early sends the user to the
 * to-do list.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 转移调解中心
 */
public class YiZhiTiaoJieZhongXinActivity extends CommonWithToolbarActivity {

    // Bound in YiZhiTiaoJieZhongXinActivity_ViewBinding
    TextView mTvShijianleixing;
    TextView mTvTiaojiezhongxin;
    EditText mEdt;
    Button mSure;

    /**
     * Case id, sent as caseid, caseId and shangBId in the three calls.
     */
    String shijianID = "";
    /**
     * Urgency value from the intent, forwarded unchanged as jinJChDId when the type is updated.
     */
    String jinjichengdu = "";
    /**
     * Id of the chosen event type. It starts from the intent and is replaced when a type is picked
     * from the list; an empty value blocks confirm.
     */
    String shiJLXId = "";
    String tiaojiezhongxin_name = "";
    /**
     * Department id of the target center, sent as deptId in the dispatch call.
     */
    String tiaojiezhongxin_id = "";
    String shijianleixing = "";
    /**
     * Lengths are never below 0, so with this value the watcher always takes its enabling branch.
     */
    int MIN_NUM = 0; // 最少输入的内容

    /**
     * Set while the permission check is in flight so repeated confirm taps are ignored; both
     * callbacks clear it.
     */
    private boolean flag;//是否可以进行流程
    /**
     * Responses of the dispatch and type-update calls, null until each arrives; the dismiss
     * listener reads them to tell an unfinished chain from a finished one.
     */
    CodeBean diaoduzhipaiBean;
    ErrorInfo shijianleixingBean;
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_yizhi_tiaojiezhongxins);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getStaff();

        // The two event-type keys are read with the spelling shijainlexing, so an extra stored
        // under any other spelling is not found.
        shijianID = getIntent().getExtras().getString("shijianID");
        jinjichengdu = getIntent().getExtras().getString("jinjichengdu");
        tiaojiezhongxin_name = getIntent().getExtras().getString("tiaojiezhongxin_name");
        tiaojiezhongxin_id = getIntent().getExtras().getString("tiaojiezhongxin_id");
        shijianleixing = getIntent().getExtras().getString("shijainlexing");
        shiJLXId = getIntent().getExtras().getString("shijainlexingId");
        // Only a non-empty type replaces the text view's layout default.
        if (shijianleixing != null && !shijianleixing.equals("")) {
            mTvShijianleixing.setText(shijianleixing);
        }
        mEdt.addTextChangedListener(watcher);
        mTvTiaojiezhongxin.setText(tiaojiezhongxin_name);
        setCenterText("移交至调解中心");
        // Navigates to the to-do list when the dialog closes after validation passed but before
        // both the update and dispatch responses were stored. Example: the update call fails,
        // shijianleixingBean stays null, the failure handler dismisses the dialog and the user is
        // taken to the list. On dispatch success the bean is set before dismiss, so only the
        // success branch navigates.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isshijianleixing && (diaoduzhipaiBean == null || shijianleixingBean == null)) {
                    Bundle b = new Bundle();
                    b.putString("name", "待办");
                    startActivity(SBLBActivity.class, b);
                }
            }
        });
    }

    /**
     * Enables or greys out the confirm button as the opinion changes; both callbacks apply the
     * same rule, but only onTextChanged sets the grey background.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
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
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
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
     * Shared click handler: the type text loads the type list, and the confirm button validates
     * input and starts the server chain.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shijianleixing:
                MaoDunJiuFenData();

                break;
            case R.id.sure:
                // Confirm needs a non-blank opinion first, then a shown type with a non-empty id;
                // each missing part gets its own long toast.
                if (!mEdt.getText().toString().trim().equals("") && mEdt.getText().toString().trim().length() != 0) {
                    if (!mTvShijianleixing.getText().toString().trim().equals("") && mTvShijianleixing.getText().toString().trim().length() != 0 && !shiJLXId.equals("")) {
                        // Drops taps while the permission check for the diaod operation is still
                        // running.
                        if (flag) {
                            return;
                        }
                        flag = true;
                        isvalidCaoZ(shijianID, "diaod");
                    } else {
                        ToastUtils.showLongToast("请选择事件类型");
                    }
                } else {
                    ToastUtils.showLongToast("请输入调度意见");
                }
                break;
        }
    }

    /**
     * Fetches the event types for the current staff and offers their names in a selection dialog.
     */
    private void MaoDunJiuFenData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase getToken = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjlx/mdjf")
                .setParams(params)
                .build();

        finalOkGo.<ShaiXuanData>request(getToken, new Callback<ShaiXuanData>() {
            @Override
            public void onSuccess(final ShaiXuanData data) {
                List<String> list = new ArrayList<>();
                // Names are listed in response order, so a picked position indexes straight back
                // into data.getData() to get the matching id.
                for (DATA d : data.getData()) {
                    list.add(d.getName());
                }
                String[] types = list.toArray(new String[list.size()]);
                new MaterialDialog.Builder(YiZhiTiaoJieZhongXinActivity.this)
                        .title("请选择事件类型")
                        .items(types)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mTvShijianleixing.setText(data.getData().get(position).getName());
                                shiJLXId = data.getData().get(position).getId();
                            }
                        })
                        .show();
                // The progress dialog closes after the picker opens; if validation has already
                // passed and a response is still missing, this dismissal also triggers the
                // listener's navigation.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Second step: saves the chosen type and urgency on the case, and keeps the progress dialog
     * open into the dispatch call.
     */
    private void UpDateSJLXData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", shijianID);
        params.put("shiJLXId", shiJLXId);
        params.put("jinJChDId", jinjichengdu);
        params.put("clientStaffId", mStaff.getId());
        OkBase getToken = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/updateLX")
                .setParams(params)
                .build();

        finalOkGo.<ErrorInfo>request(getToken, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                // Stored before the code check so the dismiss listener sees that the update
                // answered, whatever its code.
                shijianleixingBean = errorInfo;
                // Only code 0 continues to dispatch. Other codes show the message and close the
                // dialog, and the listener then navigates because no dispatch response exists.
                if (errorInfo.getCode().equals("0")) {
                    DiaoDuZhiPaiData();
                } else {
                    Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Last step: sends the trimmed opinion and the center's department for the case. It shows no
     * dialog itself and relies on the one opened by UpDateSJLXData.
     */
    private void DiaoDuZhiPaiData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId", shijianID);
        params.put("yiJ", mEdt.getText().toString().trim());
        params.put("deptId", tiaojiezhongxin_id);
        params.put("clientStaffId", mStaff.getId());
        OkBase getToken = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/diaod")
                .setParams(params)
                .build();

        finalOkGo.<CodeBean>request(getToken, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean diaoduzhipaiBean) {
                // Assigned before dismiss so the listener sees both responses and does not
                // navigate a second time.
                YiZhiTiaoJieZhongXinActivity.this.diaoduzhipaiBean = diaoduzhipaiBean;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Code 0 moves to the to-do list; any other code shows a failure toast and leaves
                // the user here to retry.
                if ("0".equals(diaoduzhipaiBean.getCode())) {
                    ToastUtils.showShortToast("调度成功");
                    Bundle b = new Bundle();
                    b.putString("name", "待办");
                    startActivity(SBLBActivity.class, b);
                } else {
                    ToastUtils.showShortToast("调度失败");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Set once validation succeeds and never cleared, so later dismissals of the progress dialog
     * can navigate.
     */
    private boolean isshijianleixing = false;

    /**
     * First step of sure: asks whether the staff may perform caozlx on the case. "1000" continues,
     * and any other code shows the server's message.
     */
    public void isvalidCaoZ(String caseid, String caozlx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseid", caseid);
        params.put("caozlx", caozlx);
        params.put("clientStaffId", mStaff.getId());
        OkBase getToken = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/validCaoZ")
                .setParams(params)
                .build();

        finalOkGo.<ErrorInfo>request(getToken, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                // Cleared before branching so a rejected check lets the user tap confirm again.
                flag = false;
                if (errorInfo.getCode().equals("1000")) {
                    isshijianleixing = true;
                    UpDateSJLXData();

                } else {
                    ToastUtils.showShortToast(errorInfo.getMsg());

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // No progress dialog is open at this step, so a failure only shows the message.
                flag = false;
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
