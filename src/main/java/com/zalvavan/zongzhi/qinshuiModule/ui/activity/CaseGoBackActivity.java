/*
 * Sends a case back to a chosen department along with an opinion. On creation it reads the case id
 * from the intent and fetches the candidate departments. It fills at most two radio buttons from
 * the first two entries and preselects one. The submit tap maps the checked button to the list
 * entry at the same position, checks that an opinion was entered, and posts the case id, opinion,
 * department id and current staff id. A successful response sets CODE as the result and closes the
 * screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.CaseDepartmentBean;
import com.zalvavan.zongzhi.packageModule.domain.CaseHandleResponseBean;

import java.util.HashMap;
import java.util.List;

public class CaseGoBackActivity extends CommonWithToolbarActivity{
	public static final String PARAMS_CASE_ID = "CaseId";
	/**
	 * Passed to setResult as the result code after a successful send-back.
	 */
	public static final int CODE = 4002;

	/**
	 * Set once in init and reused by submit as "shangBId".
	 */
	private String caseId;

	RadioGroup departmentGroupView;
	RadioButton department1RadioButton;
	RadioButton department2RadioButton;
	EditText opinionView;

	/**
	 * Filled by the department fetch and null until a parse succeeds, so onSubmitClick checks the
	 * size before indexing.
	 */
	private List<CaseDepartmentBean> departmentList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_case_goback);
		ButterKnife.bind(this);
		setCenterText("回退");
		init();
	}

	private void init(){

		caseId = getIntent().getStringExtra(PARAMS_CASE_ID);
		getDepartmentData(caseId);
	}

	public void onSubmitClick(){

		String department = null;

		int checkedRadioButtonId = departmentGroupView.getCheckedRadioButtonId();
		// Button 1 maps to index 0 and button 2 to index 1. A checked button with no matching
		// entry leaves department null, which triggers the prompt below.
		if(R.id.rb_casegoback_department1 == checkedRadioButtonId){
			if(departmentList != null && departmentList.size() > 0){
				department = departmentList.get(0).getId();
			}

		} else if(R.id.rb_casegoback_department2 == checkedRadioButtonId){
			if(departmentList != null && departmentList.size() > 1){
				department = departmentList.get(1).getId();
			}

		} else {
			ToastUtils.showLongToast("请选择部门");
			return;
		}

		if(TextUtils.isEmpty(department)){
			ToastUtils.showLongToast("请选择部门");
			return;
		}

		String opinionStr = opinionView.getText().toString();
		if(TextUtils.isEmpty(opinionStr)){
			ToastUtils.showLongToast("请输入回退意见");
			return;
		}

		submit(department, opinionStr);
	}

	private void getDepartmentData(String caseId){

		if(pd != null && !pd.isShowing()){
			pd.show();
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("caseid", caseId);
		params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());

		OkBase okRequest = new OkBase.Builder().setRequestType("getForString")
				.setRequestUrl("https://203.0.113.10:1443/rest/case/info/huitdw")
				.setParams(params)
				.build();

		// The callback is typed as String, so the raw body is parsed into the list by hand in
		// onSuccess.
		finalOkGo.request(okRequest, new Callback<String>() {
			@Override
			public void onSuccess(final String response) {
				try{
					departmentList = GsonUtil.stringToList(response, CaseDepartmentBean.class);

					// With an empty list neither button maps to an entry, so every later submit is
					// refused with the department prompt.
					if(departmentList.size() < 1){
						ToastUtils.showShortToast("没有职能部门");
						if(pd != null && pd.isShowing()){
							pd.dismiss();
						}
						return;
					}

					int size = departmentList.size();

					CaseDepartmentBean department1 = departmentList.get(0);
					department1RadioButton.setText(department1.getName());
					// With one entry the first button is checked; with two or more the second
					// button is shown and checked. Entries past index 1 are never offered, so with
					// three departments the buttons show entries 0 and 1 and button 2 is
					// preselected.
					if(size == 1){
						departmentGroupView.check(R.id.rb_casegoback_department1);

					} else {
						CaseDepartmentBean department2 = departmentList.get(1);
						department2RadioButton.setText(department2.getName());
						department2RadioButton.setVisibility(View.VISIBLE);
						departmentGroupView.check(R.id.rb_casegoback_department2);
					}

				} catch (Exception e){
					// Any exception, including a failed parse, shows the same message as an empty
					// list.
					ToastUtils.showShortToast("没有职能部门");

				} finally {
					// Runs even after the early return above, and the isShowing guard turns that
					// second dismiss into a no-op.
					if(pd != null && pd.isShowing()){
						pd.dismiss();
					}
				}

			}

			@Override
			public void onNoSuccess(String msg) {
				super.onNoSuccess(msg);
				if(pd != null && pd.isShowing()){
					pd.dismiss();
				}
				ToastUtils.showLongToast("数据解析错误");
			}

			@Override
			public void onFailed(ErrorInfo error) {
				super.onFailed(error);
				if(pd != null && pd.isShowing()){
					pd.dismiss();
				}
				ToastUtils.showLongToast(error.getMsg());
			}
		});
	}

	private void submit(String department, String opinion){

		if(pd != null && !pd.isShowing()){
			pd.show();
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("shangBId", caseId);
		params.put("yiJ", opinion);
		params.put("deptId", department);
		params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());

		OkBase okRequest = new OkBase.Builder().setRequestType("post")
				.setRequestUrl("https://203.0.113.10:1443/rest/casemanage/huit")
				.setParams(params)
				.build();

		finalOkGo.request(okRequest, new Callback<CaseHandleResponseBean>() {
			@Override
			public void onSuccess(final CaseHandleResponseBean response) {
				// As with the fetch, only an isSuccess of true finishes the screen. The other
				// branches dismiss and leave the form open for another try.
				if(response.isSuccess()){
					ToastUtils.showLongToast("回退提交成功");
					if(pd != null && pd.isShowing()){
						pd.dismiss();
					}

					CaseGoBackActivity.this.setResult(CaseGoBackActivity.CODE);
					CaseGoBackActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					CaseGoBackActivity.this.finish();
				} else {
					if(pd != null && pd.isShowing()){
						pd.dismiss();
					}

					ToastUtils.showLongToast("回退提交失败");
				}
			}

			@Override
			public void onNoSuccess(String msg) {
				super.onNoSuccess(msg);
				if(pd != null && pd.isShowing()){
					pd.dismiss();
				}
				ToastUtils.showLongToast("数据解析错误");
			}

			@Override
			public void onFailed(ErrorInfo error) {
				super.onFailed(error);
				if(pd != null && pd.isShowing()){
					pd.dismiss();
				}
				ToastUtils.showLongToast(error.getMsg());
			}
		});
	}

	/**
	 * Starts this screen for a result with the given request code, passing the case id under
	 * PARAMS_CASE_ID.
	 */
	public static void startCaseGoBackActivity(Activity activity, int requestCode, String caseId){
		Intent intent = new Intent(activity, CaseGoBackActivity.class);
		intent.putExtra(PARAMS_CASE_ID, caseId);
		activity.startActivityForResult(intent, requestCode);
	}
}
