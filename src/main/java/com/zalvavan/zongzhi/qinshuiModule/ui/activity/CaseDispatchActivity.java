/*
 * Lets the signed-in staff member send a case, whose id arrives as an intent extra, to a chosen
 * department along with a written opinion, and returns result code CODE to the caller on success.
 * At creation the length of the staff member's climecode picks the mode. Lengths 4 and 6 preload
 * subordinate departments, length 9 locks the chooser and preselects the superior department, and
 * any other length locks the whole form. Every network call shows pd first and dismisses it in
 * each of its callbacks. departmentId is set either by the superior lookup or by a pick in the
 * department dialog, and it is the target that submit posts.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CaseDepartmentBean;
import com.zalvavan.zongzhi.packageModule.domain.CaseHandleResponseBean;
import com.zalvavan.zongzhi.packageModule.util.PreviewInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseDispatchActivity extends CommonWithToolbarActivity{
    /**
     * Intent extra key for the case id. startCaseDispatchActivity fills it, and submit reads it
     * back with getStringExtra, which yields null when the extra is absent.
     */
    public static final String PARAMS_CASE_ID = "CaseId";
    /**
     * Id of the department the case will go to. It stays empty until the superior lookup succeeds
     * or a department is picked, and onSubmitClick refuses to post without it.
     */
    private String departmentId;
    /**
     * Result code passed to setResult after a successful submit, so the caller's onActivityResult
     * can tell a completed dispatch from a plain back press.
     */
    public static final int CODE = 4001;
    /**
     * Backing list for the two-option direction dialog. It is cleared and refilled on each open,
     * so repeated clicks do not pile up duplicate entries.
     */
    List<String> list = new ArrayList<>();

    @BindView(R.id.ll_casedispatch_choose)
    View chooseView;
    @BindView(R.id.tv_casedispatch_department)
    TextView departmentView;
    @BindView(R.id.iv_casedispatch_choose)
    View arrowView;
    @BindView(R.id.tv_casedispatch_error)
    TextView errorView;
    @BindView(R.id.tv_casedispatch_opinion)
    EditText opinionView;

    private Staff mStaff;
    /**
     * Subordinate departments from the last children fetch. It is null until one succeeds, and
     * onChooseDepartmentClick treats null as the cue to fetch instead of showing the dialog.
     */
    private List<CaseDepartmentBean> departmentList;
    private MaterialDialog departmentsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_dispatch);
        // Binding must follow setContentView and come before init, because init touches the bound
        // views.
        ButterKnife.bind(this);
        setCenterText("事件调度");
        init();
    }

    private void init(){
        // The staff is cached in mStaff for the click handlers. An empty climecode skips the
        // switch, leaving the form enabled with nothing loaded.
        mStaff = ProjectNameApp.getInstance().getStaff();
        String climecode = mStaff.getClimecode();
        if (!TextUtils.isEmpty(climecode)){
            // For example, a six-character climecode preloads subordinates here, and a later
            // chooser click asks whether to escalate or to assign down. A nine-character one can
            // only send upward.
            switch (climecode.length()){
                case 4:
                    getSubordinateData(mStaff.getId());
                    break;
                case 6:
                    getSubordinateData(mStaff.getId());
                    break;
                case 9:
                    // Length 9 can only go upward, so the chooser is locked and the superior
                    // department is fetched to fill it in.
                    arrowView.setVisibility(View.GONE);
                    PreviewInjector.disableView(chooseView);
                    getSuperiorData(mStaff.getId());
                    break;
                default:
                    // Unsupported lengths lock both the chooser and the opinion box, so submit can
                    // do no more than show its prompt toasts.
                    arrowView.setVisibility(View.GONE);
                    PreviewInjector.disableView(chooseView);
                    PreviewInjector.disableView(opinionView);
                    ToastUtils.showLongToast("暂未开通此功能");
            }
        }
    }
    @OnClick(R.id.ll_casedispatch_choose)
    public void onChooseDepartmentClick(){
        String climecode = mStaff.getClimecode();
        if (!TextUtils.isEmpty(climecode)){
            //移交还是指派
            if(climecode.length()==6){
                list.clear();
                list.add("移交至上级部门");
                list.add("指派至下级部门");
                new MaterialDialog.Builder(this)
                        .title("请选择指派去向")
                        .items(list)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Recording the index and returning true keeps the tapped row
                                // checked, so onPositive reads it. Pressing OK without a tap keeps
                                // the preselected 0.
                                dialog.setSelectedIndex(which);
                                return true;
                            }
                        }).positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if(dialog.getSelectedIndex()==0){
                                    getSuperiorData(mStaff.getId());
                                }else{
                                    getSubordinateData2(mStaff.getId());
                                }
                            }
                        }).show();

            }else{
                // Other lengths reuse the list preloaded by init. If that fetch has not arrived or
                // has failed, the click refetches, and the user must click again afterwards
                // because getSubordinateData opens no dialog.
                if (departmentList == null){
                    getSubordinateData(mStaff.getId());
                }else{
                    if (departmentList.size() < 1) {
                        ToastUtils.showLongToast("没有下级职能部门");
                    } else {
                        showDepartmentDialog();
                    }
                }
            }
        }
    }
    /**
     * Lists the beans in departmentList. On a pick it shows the tapped text, hides the error
     * notice and stores that bean's id. position indexes the list as it is at tap time, so a fetch
     * that replaces departmentList while the dialog is open would pair the shown text with another
     * entry's id.
     */
    public void showDepartmentDialog(){
        new MaterialDialog.Builder(CaseDispatchActivity.this)
                    .title("请选择职能部门")
                    .items(departmentList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            departmentView.setText(text);
                            errorView.setVisibility(View.GONE);
                            CaseDepartmentBean bean = departmentList.get(position);
                            departmentId = bean.getId();
                        }
                    }).show();
    }

    @OnClick(R.id.btn_casedispatch_submit)
    public void onSubmitClick(){
        // The department is checked before the opinion, so the user sees only one prompt at a
        // time.
        if (TextUtils.isEmpty(departmentView.getText().toString()) || TextUtils.isEmpty(departmentId)){
            ToastUtils.showLongToast("请选择职能部门");
            return;
        }
        String opinion = opinionView.getText().toString();
        if (TextUtils.isEmpty(opinion)){
            ToastUtils.showLongToast("请输入调度意见");
            return;
        }
        submit(departmentId,opinion);
    }

    private void getSuperiorData(String clientStaffId){
        // pd is shown only when it exists and is not already showing, so requests that overlap do
        // not show it twice.
        if (pd != null && !pd.isShowing()){
            pd.show();
        }
//        上级部门接口
//        参数 String clientStaffId 当前登录人Id
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId",clientStaffId);
        // A plain get whose callback receives a single CaseDepartmentBean for the superior
        // department.
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/parentCYDW")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CaseDepartmentBean>() {
            @Override
            public void onSuccess(CaseDepartmentBean response) {
                String name = response.getName();
                String id = response.getId();
                // An empty name or id counts as having no superior department. Unless a
                // subordinate can still be chosen, the opinion box is then disabled, and
                // departmentId keeps any value chosen earlier.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)){
                    errorView.setText("没有上级职能部门");
                    errorView.setVisibility(View.VISIBLE);
                    if (mStaff.getClimecode().length() != 6){
                        PreviewInjector.disableView(opinionView);
                    }
                }else{
                    // A found superior preselects itself, so a length-9 user only has to type an
                    // opinion before submitting.
                    departmentView.setText(name);
                    departmentId = id;
                }
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }



            // Both error callbacks call super first, then dismiss pd and toast. departmentId is
            // left as it was.
            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }
    private void getSubordinateData(String clientStaffId){
        if (pd != null && !pd.isShowing()){
            pd.show();
        }
//        下级部门接口
//        参数 String clientStaffId 当前登陆人
        HashMap<String,Object> map = new HashMap<>();
        map.put("clientStaffId",clientStaffId);
        // getForString hands back the raw body, which onSuccess turns into a CaseDepartmentBean
        // list through GsonUtil.
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/children")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // Replaces the whole list instead of merging, so the chooser reflects the latest
                // fetch. An empty or unparsable result shows the inline notice rather than a
                // toast.
                departmentList = GsonUtil.stringToList(response, CaseDepartmentBean.class);
                if (departmentList == null || departmentList.size() < 1){
                    errorView.setText("没有下级职能部门");
                    errorView.setVisibility(View.VISIBLE);
                }
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }



            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }
    /**
     * Same request as getSubordinateData, but a non-empty result opens the department dialog at
     * once. The length-6 direction dialog uses it, so one confirm leads straight to the list.
     */
    private void getSubordinateData2(String clientStaffId){
        if (pd != null && !pd.isShowing()){
            pd.show();
        }
//        下级部门接口
//        参数 String clientStaffId 当前登陆人
        HashMap<String,Object> map = new HashMap<>();
        map.put("clientStaffId",clientStaffId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/children")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                departmentList = GsonUtil.stringToList(response, CaseDepartmentBean.class);
                if (departmentList == null || departmentList.size() < 1){
                    errorView.setText("没有下级职能部门");
                    errorView.setVisibility(View.VISIBLE);
                }else{
                    showDepartmentDialog();
                }
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Posts the case id, the opinion, the chosen department and the current staff id. The staff id
     * is read again from the application rather than from mStaff.
     */
    private void submit(String departmentId,String opinion){
        if (pd != null && !pd.isShowing()){
            pd.show();
        }
        String caseId = getIntent().getStringExtra(PARAMS_CASE_ID);
//        事件调度接口
//        参数 clientStaffId 当前登陆人id 参数 deptId 部门id 参数shangBId 事件id 意见 yiJ

        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId",caseId);
        map.put("yiJ" ,opinion);
        map.put("deptId",departmentId);
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/diaod")
                .setParams(map)
                .build();
        finalOkGo.request(okBase,new Callback<CaseHandleResponseBean>() {
            @Override
            public void onSuccess(CaseHandleResponseBean response) {
                // A request can complete and still be refused. Only isSuccess closes the screen;
                // otherwise the form stays filled so the user can retry.
                if (response.isSuccess()){
                    ToastUtils.showLongToast("调度提交成功");
                    if (pd != null && pd.isShowing()){
                        pd.dismiss();
                    }
                    // setResult must come before finish so the caller receives CODE. No data
                    // intent is attached.
                    setResult(CODE);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }else{
                    ToastUtils.showLongToast("调度提交失败");
                    if (pd != null && pd.isShowing()){
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Launches the activity for a result with the caller's request code, and packs the case id
     * under PARAMS_CASE_ID for submit to read later.
     */
    public static void startCaseDispatchActivity(Activity context, int requestCode, String caseId){
        Intent intent = new Intent(context,CaseDispatchActivity.class);
        intent.putExtra(PARAMS_CASE_ID,caseId);
        context.startActivityForResult(intent,requestCode);
    }
}
