/*
 * Connects PropagandaRecordActivity's view fields to their layout views by id and attaches
 * debounced click handlers to the time row, the location row, the submit button and the verify
 * button. The two-argument constructor does all lookups against a root view, and the one-argument
 * form uses the window's decor view as that root. unbind reverses this once: it nulls every field
 * on the target, removes the four listeners, and throws if it is called a second time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PropagandaRecordActivity_ViewBinding implements Unbinder {
    private PropagandaRecordActivity target;

    /**
     * These four views are kept so that unbind can remove their click listeners after the target's
     * fields are cleared.
     */
    private View timeClickView;
    private View locationClickView;
    private View submitClickView;
    private View verifyClickView;

    public PropagandaRecordActivity_ViewBinding(PropagandaRecordActivity target) {
        // The decor view only holds these ids after the activity has set its content, so this
        // constructor must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PropagandaRecordActivity_ViewBinding(final PropagandaRecordActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.typeNameView = Utils.findRequiredViewAsType(source, R.id.tv_propagandarecord_type,
                "field 'typeNameView'", TextView.class);
        target.typeLayout = Utils.findRequiredView(source, R.id.ll_propagandarecord_type,
                "field 'typeLayout'");
        target.typeLine = Utils.findRequiredView(source, R.id.v_propagandarecord_typeline,
                "field 'typeLine'");
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_propagandarecord_name,
                "field 'nameView'", TextView.class);
        // One lookup serves both the field and its click method; the description names both so an
        // error points at either use.
        View view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeLayout' and method 'onTimeSelect'");
        target.timeLayout = Utils.castView(view, R.id.ll_time,
                "field 'timeLayout'", LinearLayout.class);
        timeClickView = view;
        // The debouncing listener drops a repeat click that comes right after another, so a quick
        // double tap calls onTimeSelect only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTimeSelect();
            }
        });
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'contentView'", EditText.class);
        target.picturesView = Utils.findRequiredViewAsType(source, R.id.gv_images,
                "field 'picturesView'", GridView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.et_description,
                "field 'descriptionView'", EditText.class);

        // The local view variable is reused for each clickable view; its value is copied into the
        // matching field before the next lookup.
        view = Utils.findRequiredView(source, R.id.rl_propaganda_location,
                "field 'locationLayout' and method 'onLocationClick'");
        target.locationLayout = Utils.castView(view, R.id.rl_propaganda_location,
                "field 'locationLayout'", LinearLayout.class);
        locationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLocationClick();
            }
        });

        target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_propaganda_location,
                "field 'addressView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit,
                "field 'submitView' and method 'onSubmit'");
        target.submitView = Utils.castView(view, R.id.btn_submit, "field 'submitView'",
                Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_propaganda_verify,
                "field 'verifyView' and method 'onVerifyClick'");
        target.verifyView = Utils.castView(view, R.id.btn_propaganda_verify,
                "field 'verifyView'", TextView.class);
        verifyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVerifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        PropagandaRecordActivity target = this.target;
        // Clearing target first makes a second unbind fail right away instead of touching a target
        // that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameView = null;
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
        target.submitView = null;
        target.verifyView = null;

        // Detaching each listener drops the anonymous handler's reference to the target, so the
        // released activity is no longer held by its views.
        timeClickView.setOnClickListener(null);
        timeClickView = null;

        locationClickView.setOnClickListener(null);
        locationClickView = null;

        submitClickView.setOnClickListener(null);
        submitClickView = null;

        verifyClickView.setOnClickListener(null);
        verifyClickView = null;
    }
}
