/*
 * Connects the send-back screen's layout to its fields and submit handler. The constructor looks
 * up the radio group, both radio buttons, the opinion input and the submit button by id, and
 * unbind clears them. ButterKnife.bind in onCreate creates it with the decor view as root before
 * init runs, so the department fetch can fill these fields.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CaseGoBackActivity_ViewBinding implements Unbinder {
	private CaseGoBackActivity target;

	private View submitButtonView;

	public CaseGoBackActivity_ViewBinding(CaseGoBackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CaseGoBackActivity_ViewBinding(final CaseGoBackActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup fails with an error naming the field when the id is missing or the view has
		// another type.
		target.departmentGroupView = Utils.findRequiredViewAsType(source, R.id.rg_casegoback_department, "field 'departmentGroupView'", RadioGroup.class);
		target.department1RadioButton = Utils.findRequiredViewAsType(source, R.id.rb_casegoback_department1, "field 'department1RadioButton'", RadioButton.class);
		target.department2RadioButton = Utils.findRequiredViewAsType(source, R.id.rb_casegoback_department2, "field 'department2RadioButton'", RadioButton.class);
		target.opinionView = Utils.findRequiredViewAsType(source, R.id.tv_casegoback_opinion, "field 'opinionView'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_casegoback_submit, "method 'onSubmitClick'");
		submitButtonView = view;
		// Debouncing drops rapid repeat taps, so one quick double tap sends a single request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClick();
			}
		});
	}

	@Override
	public void unbind() {
		CaseGoBackActivity target = this.target;
		// A second unbind throws rather than running on state that is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.departmentGroupView = null;
		target.department1RadioButton = null;
		target.department2RadioButton = null;
		target.opinionView = null;

		submitButtonView.setOnClickListener(null);
		submitButtonView = null;
	}
}
