/*
 * Binds a HuJiFragment to its layout by finding each view by id in source, assigning the typed
 * views to the fragment's fields, and attaching click listeners to five views that all call the
 * fragment's onViewClicked. The four EditText fields, the image and the layout are bound without
 * listeners. unbind undoes this once: it nulls the fragment's fields, detaches every listener and
 * clears its own view references.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class HuJiFragment_ViewBinding implements Unbinder {
    /**
     * Non-null exactly between construction and the first unbind, which uses that to reject a
     * repeat call.
     */
    private HuJiFragment target;

    /**
     * One reference per clickable view, held so unbind can clear its listener; sousuoView is the
     * only one with no matching fragment field.
     */
    private View hujiRelView;
    private View hujiGuanxiView;
    private View baocunView;
    private View delectView;
    private View sousuoView;

    public HuJiFragment_ViewBinding(final HuJiFragment target, View source) {
        this.target = target;

        target.mHujiImg = Utils.findRequiredViewAsType(source, R.id.huji_img, "field 'mHujiImg'", ImageView.class);
        // findRequiredView throws with an exception quoting this description when source lacks the
        // id, and castView fails the same way if the view is not a RelativeLayout.
        View hujiRel = Utils.findRequiredView(source, R.id.huji_Rel, "field 'mHujiRel' and method 'onViewClicked'");
        target.mHujiRel = Utils.castView(hujiRel, R.id.huji_Rel, "field 'mHujiRel'", RelativeLayout.class);
        hujiRelView = hujiRel;
        // Every listener in this class forwards to the same onViewClicked, so that method has to
        // branch on the clicked view's id; the debouncing base drops rapid repeat clicks first.
        hujiRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View hujiGuanxi = Utils.findRequiredView(source, R.id.huji_guanxi, "field 'mHujiGuanxi' and method 'onViewClicked'");
        target.mHujiGuanxi = Utils.castView(hujiGuanxi, R.id.huji_guanxi, "field 'mHujiGuanxi'", TextView.class);
        hujiGuanxiView = hujiGuanxi;
        hujiGuanxi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four text inputs get fields only; no listener is attached, so typing in them never
        // reaches onViewClicked.
        target.mHujiHubian = Utils.findRequiredViewAsType(source, R.id.huji_hubian, "field 'mHujiHubian'", EditText.class);
        target.mHujiName = Utils.findRequiredViewAsType(source, R.id.huji_name, "field 'mHujiName'", EditText.class);
        target.mHujiShenfenzheng = Utils.findRequiredViewAsType(source, R.id.huji_shenfenzheng, "field 'mHujiShenfenzheng'", EditText.class);
        target.mHujiPhone = Utils.findRequiredViewAsType(source, R.id.huji_phone, "field 'mHujiPhone'", EditText.class);
        target.mHujiLay = Utils.findRequiredViewAsType(source, R.id.huji_lay, "field 'mHujiLay'", LinearLayout.class);
        View baocun = Utils.findRequiredView(source, R.id.baocun, "field 'mBaocun' and method 'onViewClicked'");
        target.mBaocun = Utils.castView(baocun, R.id.baocun, "field 'mBaocun'", TextView.class);
        baocunView = baocun;
        baocun.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View delect = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
        target.mDelect = Utils.castView(delect, R.id.delect, "field 'mDelect'", TextView.class);
        delectView = delect;
        delect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is needed only for its click, so it is found as a plain View and is never cast
        // or stored on the fragment.
        View view = Utils.findRequiredView(source, R.id.sousuo, "method 'onViewClicked'");
        sousuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HuJiFragment target = this.target;
        // Throws when the binding is already released, so calling unbind twice fails rather than
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHujiImg = null;
        target.mHujiRel = null;
        target.mHujiGuanxi = null;
        target.mHujiHubian = null;
        target.mHujiName = null;
        target.mHujiShenfenzheng = null;
        target.mHujiPhone = null;
        target.mHujiLay = null;
        target.mBaocun = null;
        target.mDelect = null;

        // Listeners are cleared after the fragment's fields are nulled; this order works because
        // these lines use the binding's own view references, not the fragment's fields.
        hujiRelView.setOnClickListener(null);
        hujiRelView = null;
        hujiGuanxiView.setOnClickListener(null);
        hujiGuanxiView = null;
        baocunView.setOnClickListener(null);
        baocunView = null;
        delectView.setOnClickListener(null);
        delectView = null;
        sousuoView.setOnClickListener(null);
        sousuoView = null;
    }
}
