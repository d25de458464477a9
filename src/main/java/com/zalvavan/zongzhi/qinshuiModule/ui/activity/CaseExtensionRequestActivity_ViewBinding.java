/*
 * Connects the extension screen's layout to its fields and click handlers. The constructor looks
 * up the time text, the reason input, the time row and the submit button by id, and unbind
 * releases them. ButterKnife.bind in the activity's onCreate creates it with the window's decor
 * view as the root, so setContentView has to run first.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CaseExtensionRequestActivity_ViewBinding implements Unbinder {
	private CaseExtensionRequestActivity target;

	private View chooseTimeLimitView;
	private View submitButtonView;

	public CaseExtensionRequestActivity_ViewBinding(CaseExtensionRequestActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CaseExtensionRequestActivity_ViewBinding(final CaseExtensionRequestActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with an error naming the field or method when the id is
		// absent or the view has another type.
		target.timeLimitView = Utils.findRequiredViewAsType(source, R.id.tv_caseextension_timelimit, "field 'timeLimitView'", TextView.class);
		target.reasonView = Utils.findRequiredViewAsType(source, R.id.tv_caseextension_reason, "field 'reasonView'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ll_caseextension_choose, "method 'onTimeLimitClick'");
		chooseTimeLimitView = view;
		// Debouncing drops rapid repeat clicks, so a quick double tap opens the picker or sends
		// the request once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTimeLimitClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_caseextension_submit, "method 'onSubmitClick'");
		submitButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClick();
			}
		});
	}

	@Override
	public void unbind() {
		CaseExtensionRequestActivity target = this.target;
		// A second unbind throws instead of clearing fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.timeLimitView = null;
		target.reasonView = null;

		chooseTimeLimitView.setOnClickListener(null);
		chooseTimeLimitView = null;
		submitButtonView.setOnClickListener(null);
		submitButtonView = null;
	}
}
