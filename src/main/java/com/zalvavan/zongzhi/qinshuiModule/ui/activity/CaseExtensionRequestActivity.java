/*
 * Lets the user pick a deadline and enter a reason, then posts both with the case id from the
 * launching intent and the current staff id. On success it sets CODE as the result and closes. A
 * tap on the time row opens a date-time picker, whose callback fills both the visible text and the
 * compact mDateTime string. The submit tap checks that both are set and that the reason is
 * non-empty before sending. The picker is built once and reused for later opens.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.CaseHandleResponseBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 案件延期申请
 */

public class CaseExtensionRequestActivity extends CommonWithToolbarActivity
	implements DateTimePicker.OnYearMonthDayTimePickListener {
	/**
	 * Intent extra key, written by startActivity and read back in submit.
	 */
	public static final String PARAMS_CASE_ID = "CaseId";
	/**
	 * Passed to setResult as the result code after a successful submission.
	 */
	public static final int CODE = 4002;

	private Activity mActivity;

	TextView timeLimitView;
	EditText reasonView;

	/**
	 * Deadline as "yyyyMMddHHmmss", sent as "chuZhShX". It is null until a pick succeeds and is
	 * reset to empty when the picked values fail to parse.
	 */
	private String mDateTime;
	/**
	 * Created on first open only, so the earliest selectable date and time come from the moment of
	 * that first open, not from later opens.
	 */
	private DateTimePicker dateTimePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_case_extensionrequest);
		ButterKnife.bind(this);
		setCenterText("延期申请");
		mActivity = this;
	}

	public void onTimeLimitClick() {
		showTimeLimitPicker();
	}

	private void showTimeLimitPicker() {
		if (dateTimePicker == null) {
			dateTimePicker = new DateTimePicker(mActivity, 3);

			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based while the picker range takes a one-based month, so
			// January reads as 0 here and 1 is passed on.
			int month = now.get(Calendar.MONTH) + 1;
			int day = now.get(Calendar.DAY_OF_MONTH);
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);
			dateTimePicker.setDateRangeStart(year, month, day);
			dateTimePicker.setDateRangeEnd(2100, 12, 31);//可以控制至具体的天
			//时分
			dateTimePicker.setTimeRangeStart(hour, minute);

			//设置监听
			dateTimePicker.setOnDateTimePickListener(this);
		}
		// Avoids calling show again on a picker that is already on screen.
		if (!dateTimePicker.isShowing()) {
			dateTimePicker.show();
		}
	}

	@Override
	public void onDateTimePicked(String year, String month, String day, String h, String min) {
		try {
			int nowYear = Integer.parseInt(year);
			// Turns the picker's one-based month back into Calendar's zero-based index, so "05"
			// becomes 4.
			int nowMonth = Integer.parseInt(month) - 1;
			int nowDay = Integer.parseInt(day);
			int nowHour = Integer.parseInt(h);
			int nowMin = Integer.parseInt(min);

			SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
			// This constructor leaves seconds at zero, so the submitted string always ends in
			// "00".
			Calendar instance = new GregorianCalendar(nowYear,nowMonth,nowDay,nowHour,nowMin);
			String formatTimeStr = sdfTime.format(instance.getTime());
			timeLimitView.setText(formatTimeStr);
			// The same formatter is reused: first the readable form for the text view, then the
			// compact form for the request.
			sdfTime.applyPattern("yyyyMMddHHmmss");
			mDateTime = sdfTime.format(instance.getTime());
		} catch (Exception e) {
			mDateTime = "";
			timeLimitView.setText("");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dateTimePicker != null) {
			if (dateTimePicker.isShowing()) {
				dateTimePicker.dismiss();
				dateTimePicker = null;
			}
		}
	}

	public void onSubmitClick() {

		if(TextUtils.isEmpty(timeLimitView.getText().toString()) || TextUtils.isEmpty(mDateTime)) {
			ToastUtils.showLongToast("请选择处置时限");
			return;
		}

		String reasonStr = reasonView.getText().toString();
		if (TextUtils.isEmpty(reasonStr)) {
			ToastUtils.showLongToast("请输入申请原因");
			return;
		}

		submit(mDateTime, reasonStr);
	}

	private void submit(String timeLimit, String reason){

		if(pd != null && !pd.isShowing()){
			pd.show();
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("shangBId", getIntent().getStringExtra(PARAMS_CASE_ID));
		params.put("yiJ", reason);
		params.put("chuZhShX", timeLimit);
		params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());

		OkBase okRequest = new OkBase.Builder().setRequestType("post")
				.setRequestUrl("https://203.0.113.10:1443/rest/casemanage/shenqyq")
				.setParams(params)
				.build();

		// Only a response whose isSuccess is true closes the screen. onNoSuccess and onFailed
		// leave the form open so the user can send again.
		finalOkGo.request(okRequest, new Callback<CaseHandleResponseBean>() {
			@Override
			public void onSuccess(final CaseHandleResponseBean response) {
				if(response.isSuccess()){
					ToastUtils.showLongToast("延期申请提交成功");
					if(pd != null && pd.isShowing()){
						pd.dismiss();
					}
					CaseExtensionRequestActivity.this.setResult(CaseExtensionRequestActivity.CODE);
					CaseExtensionRequestActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					CaseExtensionRequestActivity.this.finish();
				} else {
					if(pd != null && pd.isShowing()){
						pd.dismiss();
					}

					ToastUtils.showLongToast("延期申请提交失败");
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
	public static void startActivity(Activity activity, int code, String caseId){
		Intent intent = new Intent(activity, CaseExtensionRequestActivity.class);
		intent.putExtra(PARAMS_CASE_ID, caseId);
		activity.startActivityForResult(intent, code);
	}
}
