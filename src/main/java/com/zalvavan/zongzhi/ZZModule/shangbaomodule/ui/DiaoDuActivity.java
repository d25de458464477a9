/*
 * Screen that sends a dispatch opinion for one case to a chosen unit. onCreate reads the name,
 * danweiId, shijianID and title extras, shows the unit name and watches the opinion box. Tapping
 * sure rejects blank text, then isvalidCaoZ asks the server whether the diaod operation is
 * allowed, and only a 1000 reply leads to DiaoDuZhiPaiData, which posts the opinion. The progress
 * dialog ties the steps together: its dismiss listener opens the to-do list whenever no response
 * has been stored, so a failed post still leaves the screen.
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

public class DiaoDuActivity extends CommonWithToolbarActivity {


    EditText mEdt;
    Button mSure;
    TextView mTvDanweimingcheng;

    String shijianID;
    String staffId="";

    private Staff mStaff;//获取当前登陆用户

    /**
     * True while the validity request is in flight; both of its callbacks reset it so the user can
     * try again.
     */
    private boolean flag;
    String danweimingcheng;
    String danweiId;

    int MIN_NUM=0;
    /**
     * Last response of the dispatch post; it stays null until one arrives, and the dismiss
     * listener reads it.
     */
    CodeBean ddzpBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_diaodu);
        ButterKnife.bind(this);//绑定黄油刀
        ActivityCollector.addActivity(this);
        mStaff= ProjectNameApp.getInstance().getStaff();
        // getExtras() must return a bundle, so the launching Intent has to carry extras.
        danweimingcheng = getIntent().getExtras().getString("name");
        danweiId = getIntent().getExtras().getString("danweiId");
        shijianID = getIntent().getExtras().getString("shijianID");
        String title = getIntent().getExtras().getString("title");

        //动态设置标题
        setCenterText("调度指派");
        // A non-empty title extra replaces the default heading set just above.
        if(null!=title&&!title.equals("")){
            setCenterText(title);
        }

        mEdt.addTextChangedListener(watcher);
        mTvDanweimingcheng.setText(danweimingcheng);
        // This runs on every dismissal of pd, so it also sees the dismissals made inside the
        // request callbacks.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // onSuccess stores the response before dismissing, so a success does not open the
                // list a second time here; after a first failure the field is still null and this
                // opens the list.
                if(ddzpBean==null){
                    Bundle bundle=new Bundle();
                    bundle.putString("name","待办");
                    startActivity(SBLBActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Shows the progress dialog, then posts the case id, the trimmed opinion, the unit id and the
     * staff id; pd is dismissed in both callbacks.
     */
    private void DiaoDuZhiPaiData() {
        pd.show();
        HashMap<String, Object> judgemap = new HashMap<>();
        judgemap.put("shangBId", shijianID);
        // Blank text never reaches this point, because onViewClicked rejects it before the
        // validity check.
        judgemap.put("yiJ", mEdt.getText().toString().trim());//调度意见
        judgemap.put("deptId", danweiId);
        judgemap.put("clientStaffId", mStaff.getId());

        OkBase Judgebase = new OkBase
                .Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/diaod")
                .setParams(judgemap)
                .setButton(mSure)
                .build();
        finalOkGo.request(Judgebase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                // Assigned before dismiss so that the dismiss listener sees a non-null response.
                ddzpBean=staff;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                String code = staff.getCode();
                // Only the code "0" counts as success; for example a reply with code "1" just
                // shows its msg. Comparing from the literal side means a null code takes the else
                // branch.
                if ("0".equals(code)) {
                    ToastUtils.showShortToast("调度成功");
                    Bundle bundle=new Bundle();
                    bundle.putString("name","待办");
                    startActivity(SBLBActivity.class,bundle);
                }else {
                    ToastUtils.showShortToast(staff.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DiaoDuActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Both callbacks set the sure button's look and state on every edit; blank input itself is
     * rejected in onViewClicked.
     */
    TextWatcher watcher= new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length()<MIN_NUM){
                ToastUtils.showShortToast("输入不能为空哦");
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
            if(s.length()<MIN_NUM){
                ToastUtils.showShortToast("输入不能为空哦");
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
     * Sure is the only view handled; any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                if(mEdt.getText().toString().trim().equals("")||mEdt.getText().toString().trim().length() == 0){
                    ToastUtils.showShortToast("请输入调度意见");
                }else{
                    // Guards against double taps, for example two quick taps send a single
                    // validity request, because flag stays true until a callback resets it.
                    if (flag) {
                        return;
                    }
                    flag = true;
                    isvalidCaoZ(shijianID,"diaod");
                }
                break;
        }
    }
    /***
     * 判断是否可以执行该案件操作
     * @param caseid :案件ID
     * @param caozlx :操作类型
     */
    public void isvalidCaoZ(String caseid,String caozlx) {

        // The case id, operation type and staff id go as GET parameters; the reply is read as an
        // ErrorInfo whose code decides what happens next.
        HashMap<String, Object> judgemap = new HashMap<>();
        judgemap.put("caseid", caseid);
        judgemap.put("caozlx", caozlx);
        judgemap.put("clientStaffId", mStaff.getId());

        OkBase Judgebase = new OkBase
                .Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/validCaoZ")
                .setParams(judgemap)
                .build();
        finalOkGo.request(Judgebase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo staff) {
                // "1000" lets the dispatch proceed. Any other code shows the server's reason.
                flag = false;
                if (staff.getCode().equals("1000")) {
                    DiaoDuZhiPaiData();
                }else {
                    ToastUtils.showShortToast(staff.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Reset on failure as well, otherwise every later tap would return early at the
                // flag check.
                flag = false;
                Toast.makeText(DiaoDuActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
