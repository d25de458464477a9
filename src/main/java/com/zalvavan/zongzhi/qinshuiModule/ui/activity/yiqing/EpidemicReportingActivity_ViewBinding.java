/*
 * Binds views from a layout to fields of EpidemicReportingActivity and sends taps on thirteen of
 * them to the activity's single onClick(View), then undoes all of it in unbind. The constructor
 * finds each view under the given source root and casts it to the field's type. For each clickable
 * view it also keeps its own reference, so the listener can still be removed after the activity's
 * field is cleared. unbind may run only once, and the binding must be built after the layout is in
 * place, or the lookups throw.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.v7.widget.RecyclerView;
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

/**
 * A null target marks the bindings as cleared; it is set in the constructor and cleared only by
 * unbind.
 */
public class EpidemicReportingActivity_ViewBinding implements Unbinder {
    private EpidemicReportingActivity target;

    /**
     * Each ...Click field keeps the view that received a click listener, so unbind can detach it
     * without going through the activity's fields.
     */
    private View txtTypeClick;

    private View txtSexClick;

    private View txtAddressClick;

    private View txtFbTimeClick;

    private View imgShipinJieguoClick;

    private View imgDelJieguoClick;

    private View imgTpJieguo1Click;

    private View imgDelJieguo1Click;

    private View btnAddXcxxClick;

    private View btnAddClick;

    private View txtGelistateClick;

    private View txtJkmyanseClick;

    private View txt_fm_timeClick;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window;
     * the activity's content view must already be set or the first required lookup throws.
     */
    public EpidemicReportingActivity_ViewBinding(EpidemicReportingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target reference is stored before any lookup so that unbind can later reach the same
     * activity.
     */
    public EpidemicReportingActivity_ViewBinding(final EpidemicReportingActivity target, View source) {
        this.target = target;

        // Reused for every clickable lookup; each result is copied into its own ...Click field
        // before the next lookup overwrites it.
        View view;
        // findRequiredView throws IllegalStateException, with the quoted description in its
        // message, when the id is absent under source; castView throws when the view is not of the
        // requested class.
        view = Utils.findRequiredView(source, R.id.txt_type, "field 'mTxtType' and method 'onClick'");
        target.mTxtType = Utils.castView(view, R.id.txt_type, "field 'mTxtType'", TextView.class);
        txtTypeClick = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners, so a second
        // tap arriving before the main thread re-enables it is dropped; the tapped view is passed
        // on so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call and get no listener.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_fanbing, "field 'mLinearLayout'", LinearLayout.class);
        target.mEdtSfz = Utils.findRequiredViewAsType(source, R.id.edt_sfz, "field 'mEdtSfz'", EditText.class);
        target.mSousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'mSousuo'", ImageView.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex' and method 'onClick'");
        target.mTxtSex = Utils.castView(view, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
        txtSexClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_address, "field 'mTxtAddress' and method 'onClick'");
        target.mTxtAddress = Utils.castView(view, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
        txtAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_fb_time, "field 'mTxtFbTime' and method 'onClick'");
        target.mTxtFbTime = Utils.castView(view, R.id.txt_fb_time, "field 'mTxtFbTime'", TextView.class);
        txtFbTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtFbAddress = Utils.findRequiredViewAsType(source, R.id.edt_fb_address, "field 'mEdtFbAddress'", TextView.class);
        target.mEdtXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.edt_xiangxidizhi, "field 'mEdtXiangxidizhi'", EditText.class);
        target.mShifouyingcang = Utils.findRequiredViewAsType(source, R.id.shifouyingcang, "field 'mShifouyingcang'", ImageView.class);
        // The layout must use this RecyclerView class from the support library, or the cast fails
        // and binding throws.
        target.mRecyclerXingcheng = Utils.findRequiredViewAsType(source, R.id.recycler_xingcheng, "field 'mRecyclerXingcheng'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo' and method 'onClick'");
        target.mImgShipinJieguo = Utils.castView(view, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo'", ImageView.class);
        imgShipinJieguoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_del_jieguo, "field 'mImgDelJieguo' and method 'onClick'");
        target.mImgDelJieguo = Utils.castView(view, R.id.img_del_jieguo, "field 'mImgDelJieguo'", ImageView.class);
        imgDelJieguoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRelShipinJieguo = Utils.findRequiredViewAsType(source, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_tp_jieguo1, "field 'mImgTpJieguo1' and method 'onClick'");
        target.mImgTpJieguo1 = Utils.castView(view, R.id.img_tp_jieguo1, "field 'mImgTpJieguo1'", ImageView.class);
        imgTpJieguo1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_del_jieguo1, "field 'mImgDelJieguo1' and method 'onClick'");
        target.mImgDelJieguo1 = Utils.castView(view, R.id.img_del_jieguo1, "field 'mImgDelJieguo1'", ImageView.class);
        imgDelJieguo1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_xcxx, "field 'mBtnAddXcxx' and method 'onClick'");
        // Bound as an ImageView, so the element with this id in the layout must be an ImageView or
        // a subclass even though its id reads like a button.
        target.mBtnAddXcxx = Utils.castView(view, R.id.btn_add_xcxx, "field 'mBtnAddXcxx'", ImageView.class);
        btnAddXcxxClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRelShipinJieguo1 = Utils.findRequiredViewAsType(source, R.id.rel_shipin_jieguo1, "field 'mRelShipinJieguo1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
        btnAddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_gelistate, "field 'mTxtGelistate' and method 'onClick'");
        target.mTxtGelistate = Utils.castView(view, R.id.txt_gelistate, "field 'mTxtGelistate'", TextView.class);
        txtGelistateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_jkmyanse, "field 'mTxtJkmyanse' and method 'onClick'");
        target.mTxtJkmyanse = Utils.castView(view, R.id.txt_jkmyanse, "field 'mTxtJkmyanse'", TextView.class);
        txtJkmyanseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlXcxx = Utils.findRequiredViewAsType(source, R.id.ll_xcxx, "field 'mLlXcxx'", LinearLayout.class);
        target.edt_fumayy = Utils.findRequiredViewAsType(source, R.id.edt_fumayy, "field 'edt_fumayy'", EditText.class);
        // The description strings repeat the field names exactly, so a failed lookup names the
        // field the activity actually declares.
        view = Utils.findRequiredView(source, R.id.txt_fm_time, "field 'txt_fm_time' and method 'onClick'");
        target.txt_fm_time = Utils.castView(view, R.id.txt_fm_time, "field 'txt_fm_time'", TextView.class);
        txt_fm_timeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding; any field added to the activity later needs a matching line here and a
        // matching null assignment in unbind.
        target.ll_fm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'll_fm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing this.target, so a second call sees null
        // and throws instead of running the clearing steps again.
        EpidemicReportingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point any code in the activity that reads these view fields gets null.
        target.mTxtType = null;
        target.mLinearLayout = null;
        target.mEdtSfz = null;
        target.mSousuo = null;
        target.mEdtName = null;
        target.mTxtSex = null;
        target.mTxtAddress = null;
        target.mEdtPhone = null;
        target.mTxtFbTime = null;
        target.mEdtFbAddress = null;
        target.mEdtXiangxidizhi = null;
        target.mShifouyingcang = null;
        target.mRecyclerXingcheng = null;
        target.mImgShipinJieguo = null;
        target.mImgDelJieguo = null;
        target.mRelShipinJieguo = null;
        target.mImgTpJieguo1 = null;
        target.mImgDelJieguo1 = null;
        target.mBtnAddXcxx = null;
        target.mRelShipinJieguo1 = null;
        target.mBtnAdd = null;
        target.mTxtGelistate = null;
        target.mTxtJkmyanse = null;
        target.mLlXcxx = null;
        target.edt_fumayy = null;
        target.txt_fm_time = null;
        target.ll_fm = null;

        // Uses the kept view references rather than the activity's fields, which are already null
        // here; removing the listener drops the anonymous listener's hold on the activity.
        txtTypeClick.setOnClickListener(null);
        txtTypeClick = null;
        txtSexClick.setOnClickListener(null);
        txtSexClick = null;
        txtAddressClick.setOnClickListener(null);
        txtAddressClick = null;
        txtFbTimeClick.setOnClickListener(null);
        txtFbTimeClick = null;
        imgShipinJieguoClick.setOnClickListener(null);
        imgShipinJieguoClick = null;
        imgDelJieguoClick.setOnClickListener(null);
        imgDelJieguoClick = null;
        imgTpJieguo1Click.setOnClickListener(null);
        imgTpJieguo1Click = null;
        imgDelJieguo1Click.setOnClickListener(null);
        imgDelJieguo1Click = null;
        btnAddXcxxClick.setOnClickListener(null);
        btnAddXcxxClick = null;
        btnAddClick.setOnClickListener(null);
        btnAddClick = null;
        txtGelistateClick.setOnClickListener(null);
        txtGelistateClick = null;
        txtJkmyanseClick.setOnClickListener(null);
        txtJkmyanseClick = null;
        txt_fm_timeClick.setOnClickListener(null);
        txt_fm_timeClick = null;
    }
}
