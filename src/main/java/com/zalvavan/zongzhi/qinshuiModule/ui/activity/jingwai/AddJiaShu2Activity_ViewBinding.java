/*
 * Connects the family-member form to its layout. It looks up the four input views for the
 * activity's fields and sends clicks on the relation row and the add button to onViewClicked. The
 * two clickable views are kept so that unbind can remove their listeners and clear every field,
 * and it may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class AddJiaShu2Activity_ViewBinding implements Unbinder {
    private AddJiaShu2Activity target;

    /**
     * The views that got click listeners are held here so unbind can detach them later.
     */
    private View view2131297378;
    private View view2131296412;

    public AddJiaShu2Activity_ViewBinding(AddJiaShu2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddJiaShu2Activity_ViewBinding(final AddJiaShu2Activity target, View source) {
        this.target = target;

        target.mTvGx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'mTvGx'", TextView.class);
        target.mEditJsName = Utils.findRequiredViewAsType(source, R.id.edit_js_name, "field 'mEditJsName'", EditText.class);
        target.mEditJsGzdw = Utils.findRequiredViewAsType(source, R.id.edit_js_gzdw, "field 'mEditJsGzdw'", EditText.class);
        target.mEditJsPhone = Utils.findRequiredViewAsType(source, R.id.edit_js_phone, "field 'mEditJsPhone'", EditText.class);
        View view;
        // A required view: construction fails with an exception naming onViewClicked if the id is
        // not in the layout.
        view = Utils.findRequiredView(source, R.id.ll_gx, "method 'onViewClicked'");
        view2131297378 = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread pass, which stops double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_js, "method 'onViewClicked'");
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddJiaShu2Activity target = this.target;
        // A second unbind throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGx = null;
        target.mEditJsName = null;
        target.mEditJsGzdw = null;
        target.mEditJsPhone = null;

        // Listeners are removed so the views no longer refer to the binding or its target
        // activity.
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
    }
}
