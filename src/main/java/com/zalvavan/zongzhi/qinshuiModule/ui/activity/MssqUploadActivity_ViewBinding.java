/*
 * Binds MssqUploadActivity's views by id into its fields and attaches debounced click listeners;
 * unbind reverses all of it. Five clickable views are kept in fields solely so unbind can detach
 * their listeners. The unit text and the type text both call onViewClicked with the tapped view,
 * so that method must tell them apart by the view. The time, location and verify views call their
 * own no-argument handlers.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class MssqUploadActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind call detects this and throws.
     */
    private MssqUploadActivity target;

    private View dwTxtClick;
    private View timeLayoutClick;
    private View locationLayoutClick;
    private View typeClick;
    private View verifyClick;

    @UiThread
    public MssqUploadActivity_ViewBinding(MssqUploadActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MssqUploadActivity_ViewBinding(final MssqUploadActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is missing; the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.tv_dw, "field 'dwTxt' and method 'onViewClicked'");
        target.dwTxt = Utils.castView(view, R.id.tv_dw, "field 'dwTxt'", TextView.class);
        dwTxtClick = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while any earlier
        // debounced click is still waiting to be re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // typeLayout and typeLine are bound as plain View, with no cast.
        target.typeLayout = Utils.findRequiredView(source, R.id.ll_propagandarecord_type, "field 'typeLayout'");
        target.typeLine = Utils.findRequiredView(source, R.id.v_propagandarecord_typeline, "field 'typeLine'");
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_propagandarecord_name, "field 'nameView'", TextView.class);
        // The time row is both a field and the trigger for onTimeSelect, which takes no arguments.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeLayout' and method 'onTimeSelect'");
        target.timeLayout = Utils.castView(view, R.id.ll_time, "field 'timeLayout'", LinearLayout.class);
        timeLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeSelect();
            }
        });
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", EditText.class);
        target.picturesView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'picturesView'", GridView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descriptionView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_propaganda_location, "field 'locationLayout' and method 'onLocationClick'");
        target.locationLayout = Utils.castView(view, R.id.rl_propaganda_location, "field 'locationLayout'", LinearLayout.class);
        locationLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_propaganda_location, "field 'addressView'", TextView.class);
        // Shares onViewClicked with the unit text, passing the tapped view.
        view = Utils.findRequiredView(source, R.id.tv_propaganda_type, "field 'typeView' and method 'onViewClicked'");
        target.typeView = Utils.castView(view, R.id.tv_propaganda_type, "field 'typeView'", TextView.class);
        typeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_propaganda_verify, "field 'verifyView' and method 'onVerifyClick'");
        target.verifyView = Utils.castView(view, R.id.btn_propaganda_verify, "field 'verifyView'", TextView.class);
        verifyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClick();
            }
        });
        // The reply fields get no listeners, so unbind only nulls them.
        target.tvHfName = Utils.findRequiredViewAsType(source, R.id.tv_hf_name, "field 'tvHfName'", TextView.class);
        target.tvHfTime = Utils.findRequiredViewAsType(source, R.id.tv_hf_time, "field 'tvHfTime'", TextView.class);
        target.etReturn = Utils.findRequiredViewAsType(source, R.id.et_return, "field 'etReturn'", EditText.class);
        target.linearHf = Utils.findRequiredViewAsType(source, R.id.linear_hf, "field 'linearHf'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MssqUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dwTxt = null;
        target.typeLayout = null;
        target.typeLine = null;
        target.nameView = null;
        target.timeLayout = null;
        target.timeView = null;
        target.contentView = null;
        target.picturesView = null;
        target.descriptionView = null;
        target.locationLayout = null;
        target.addressView = null;
        target.typeView = null;
        target.verifyView = null;
        target.tvHfName = null;
        target.tvHfTime = null;
        target.etReturn = null;
        target.linearHf = null;

        dwTxtClick.setOnClickListener(null);
        dwTxtClick = null;
        timeLayoutClick.setOnClickListener(null);
        timeLayoutClick = null;
        locationLayoutClick.setOnClickListener(null);
        locationLayoutClick = null;
        typeClick.setOnClickListener(null);
        typeClick = null;
        verifyClick.setOnClickListener(null);
        verifyClick = null;
    }
}
