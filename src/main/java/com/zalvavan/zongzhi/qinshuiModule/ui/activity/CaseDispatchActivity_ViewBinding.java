/*
 * Connects CaseDispatchActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id under source and stores it in the matching target field. It
 * also wraps clicks on the chooser row and the submit button in DebouncingOnClickListener, which
 * forward to onChooseDepartmentClick and onSubmitClick. unbind reverses all of this and may run
 * only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CaseDispatchActivity_ViewBinding implements Unbinder {
    private CaseDispatchActivity target;
    private View chooseClickView;
    private View submitClickView;

    public CaseDispatchActivity_ViewBinding(CaseDispatchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CaseDispatchActivity_ViewBinding(final CaseDispatchActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView fails with this description, which names the field
        // and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.ll_casedispatch_choose, "field 'chooseView' and method 'onChooseDepartmentClick'");
        target.chooseView = view;
        // The clickable views are kept only so unbind can detach their listeners.
        chooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseDepartmentClick();
            }
        });
        target.departmentView = Utils.findRequiredViewAsType(source, R.id.tv_casedispatch_department, "field 'departmentView'", TextView.class);
        target.arrowView = Utils.findRequiredView(source, R.id.iv_casedispatch_choose, "field 'arrowView'");
        target.errorView = Utils.findRequiredViewAsType(source, R.id.tv_casedispatch_error, "field 'errorView'", TextView.class);
        target.opinionView = Utils.findRequiredViewAsType(source, R.id.tv_casedispatch_opinion, "field 'opinionView'", EditText.class);
        // Submit has no activity field, so its view is held only in submitClickView.
        view = Utils.findRequiredView(source, R.id.btn_casedispatch_submit, "method 'onSubmitClick'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        CaseDispatchActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chooseView = null;
        target.departmentView = null;
        target.arrowView = null;
        target.errorView = null;
        target.opinionView = null;

        chooseClickView.setOnClickListener(null);
        chooseClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
