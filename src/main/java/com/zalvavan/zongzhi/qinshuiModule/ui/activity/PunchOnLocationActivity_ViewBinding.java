/*
 * Binds PunchOnLocationActivity's views with ButterKnife. It fills the clock, time text, picture
 * grid and submit button fields, and routes debounced clicks on the button to onPunch. unbind
 * nulls those fields, detaches the listener, and fails if called a second time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PunchOnLocationActivity_ViewBinding implements Unbinder {
    private PunchOnLocationActivity target;

    private View view2131296462;

    public PunchOnLocationActivity_ViewBinding(PunchOnLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PunchOnLocationActivity_ViewBinding(final PunchOnLocationActivity target, View source) {
        this.target = target;

        View view;
        target.timeClockView = Utils.findRequiredViewAsType(source, R.id.tc_punchlocation_time, "field 'timeClockView'", TextClock.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_punchlocation_time, "field 'timeView'", TextView.class);
        target.picturesView = Utils.findRequiredViewAsType(source, R.id.gv_punchlocation_pictrues, "field 'picturesView'", GridView.class);
        // One lookup serves both the submitView field and the onPunch click binding, so the error
        // message names both in case the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_punchlocation_punch, "field 'submitView' and method 'onPunch'");
        // castView checks that the found view is a Button before assigning it.
        target.submitView = Utils.castView(view, R.id.btn_punchlocation_punch, "field 'submitView'", Button.class);

        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPunch();
            }
        });
    }

    @Override
    public void unbind() {
        PunchOnLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeClockView = null;
        target.timeView = null;
        target.picturesView = null;
        target.submitView = null;

        // The listener is removed as well, so the button no longer refers back to the activity
        // after unbinding.
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
    }
}
