/*
 * Binds views and callbacks for a CallActivity. The constructor looks up the status text, hang-up
 * icon, incoming-call panel and the remote and local frames under a root view, and stores them in
 * the activity's fields. It then attaches listeners that forward clicks on four controls, and
 * check changes of a toggle, to activity methods. The views that receive listeners are kept in
 * fields so that unbind() can detach those listeners and clear every reference. unbind() may run
 * only once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CallActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound. unbind() sets it to null and uses that null to detect a
     * repeated call.
     */
    private CallActivity target;

    /**
     * Each view that gets a listener is kept so unbind() can clear that same listener later.
     */
    private View view2131297081;

    private View view2131296516;

    private View view2131297079;

    private View view2131297080;

    private View view2131298155;

    public CallActivity_ViewBinding(CallActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CallActivity_ViewBinding(final CallActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found or the view has another type; the quoted text names the
        // field in that error.
        target.mCallStatusView = Utils.findRequiredViewAsType(source, R.id.tv_call_status, "field 'mCallStatusView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_call_hangup, "field 'mHangUpView' and method 'onHangUpCalling'");
        target.mHangUpView = Utils.castView(view, R.id.iv_call_hangup, "field 'mHangUpView'", ImageView.class);
        view2131297081 = view;
        // The debouncing listener ignores rapid repeat clicks, so onHangUpCalling is not run twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHangUpCalling();
            }
        });
        target.mCallInLayout = Utils.findRequiredViewAsType(source, R.id.rl_call_callin, "field 'mCallInLayout'", RelativeLayout.class);
        target.mRemoteLayout = Utils.findRequiredViewAsType(source, R.id.fl_call_remote, "field 'mRemoteLayout'", FrameLayout.class);
        target.mLocalLayout = Utils.findRequiredViewAsType(source, R.id.fl_call_local, "field 'mLocalLayout'", FrameLayout.class);
        // This view is only cast to CompoundButton, so the mute handler receives both the button
        // and its new checked state.
        view = Utils.findRequiredView(source, R.id.cb_call_mute, "method 'onMuteAudio'");
        view2131296516 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onMuteAudio(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_callin_hangup, "method 'onHangUpCallIn'");
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHangUpCallIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_callin_pickup, "method 'onPickUpCallIn'");
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickUpCallIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_camera, "method 'onSwitchCameraClicked'");
        view2131298155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchCameraClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CallActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCallStatusView = null;
        target.mHangUpView = null;
        target.mCallInLayout = null;
        target.mRemoteLayout = null;
        target.mLocalLayout = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        ((CompoundButton) view2131296516).setOnCheckedChangeListener(null);
        view2131296516 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131298155.setOnClickListener(null);
        view2131298155 = null;
    }
}
