/*
 * Wires a ZcxcDetailActivity to its layout. The constructor looks up each view by resource id
 * under a root view and stores it in the activity's fields. It also attaches click handlers to
 * three of those views, which call the activity's onTimeSelect, onLocationClick and onVerifyClick.
 * Views that carry a handler are also kept in this object so that unbind can later detach the
 * handler. Binding must happen after the activity's layout exists, and unbind may run only once;
 * after it the activity's view fields are null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ZcxcDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private ZcxcDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the time row; locationLayoutClick and
     * verifyClick serve the same purpose for their views.
     */
    private View timeLayoutClick;
    private View locationLayoutClick;
    private View verifyClick;


    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view or the required lookups throw.
     */
    public ZcxcDetailActivity_ViewBinding(ZcxcDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZcxcDetailActivity_ViewBinding(final ZcxcDetailActivity target, View source) {
        this.target = target;

        target.typeNameView = Utils.findRequiredViewAsType(source, R.id.tv_propagandarecord_type, "field 'typeNameView'", TextView.class);
        target.typeLayout = Utils.findRequiredView(source, R.id.ll_propagandarecord_type, "field 'typeLayout'");
        target.typeLine = Utils.findRequiredView(source, R.id.v_propagandarecord_typeline, "field 'typeLine'");
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_propagandarecord_name, "field 'nameView'", TextView.class);
        // The lookup text names both the field and the handler method, so a missing ll_time id
        // produces an error naming both. The same view is then cast to LinearLayout for the field
        // and reused for the listener.
        View timeLayoutView = Utils.findRequiredView(source, R.id.ll_time, "field 'timeLayout' and method 'onTimeSelect'");
        target.timeLayout = Utils.castView(timeLayoutView, R.id.ll_time, "field 'timeLayout'", LinearLayout.class);
        timeLayoutClick = timeLayoutView;
        // The debouncing listener drops further clicks until its re-enable step has run on the
        // main thread, so a fast double tap calls onTimeSelect once.
        timeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeSelect();
            }
        });

        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", EditText.class);
        target.picturesView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'picturesView'", GridView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descriptionView'", EditText.class);

        View locationLayoutView = Utils.findRequiredView(source, R.id.rl_propaganda_location, "field 'locationLayout' and method 'onLocationClick'");
        target.locationLayout = Utils.castView(locationLayoutView, R.id.rl_propaganda_location, "field 'locationLayout'", LinearLayout.class);
        locationLayoutClick = locationLayoutView;
        locationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });

        target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_propaganda_location, "field 'addressView'", TextView.class);
        View verifyView = Utils.findRequiredView(source, R.id.btn_propaganda_verify, "field 'verifyView' and method 'onVerifyClick'");
        target.verifyView = Utils.castView(verifyView, R.id.btn_propaganda_verify, "field 'verifyView'", TextView.class);
        verifyClick = verifyView;
        verifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        ZcxcDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields means a repeated call throws at the guard
        // instead of touching the activity again.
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
        target.verifyView = null;

        // Removing the listeners detaches the anonymous handlers, each of which captures the
        // activity, from the views.
        timeLayoutClick.setOnClickListener(null);
        timeLayoutClick = null;
        locationLayoutClick.setOnClickListener(null);
        locationLayoutClick = null;
        verifyClick.setOnClickListener(null);
        verifyClick = null;
    }
}
