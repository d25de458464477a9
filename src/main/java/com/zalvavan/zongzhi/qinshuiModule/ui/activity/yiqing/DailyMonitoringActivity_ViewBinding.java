/*
 * Connects the views of DailyMonitoringActivity's layout to that activity's fields and sends
 * clicks on eight of them to its one onClick(View) method. Each click goes through a debouncing
 * listener. The constructor does every lookup in a single pass, and unbind undoes that work.
 * unbind clears each bound field on the activity and removes each listener. The eight clickable
 * views are also kept in this object, so unbind can still reach them after it drops its reference
 * to the activity. unbind may run only once for each binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class DailyMonitoringActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, and unbind treats a null value here as proof that the
     * bindings were already cleared.
     */
    private DailyMonitoringActivity target;

    /**
     * These views carry click listeners and are kept so unbind can remove the listeners. The
     * constructor sets each one, and unbind sets each one back to null.
     */
    private View txtTypeClickView;
    private View imgDelHsPhotoClickView;
    private View relHsPhotoClickView;
    private View imgDelJkmClickView;
    private View relShipinJieguoClickView;
    private View imgDelXchmClickView;
    private View relShipinJieguo1ClickView;
    private View btnAddClickView;

    /**
     * Searches the activity's whole decor view, so an id placed anywhere in the window can be
     * found. The activity must have set its content view before this runs, or every required
     * lookup fails.
     */
    public DailyMonitoringActivity_ViewBinding(DailyMonitoringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description passed to each lookup is used only in the error thrown when a view is
     * missing or has the wrong type. A failure stops binding at that view, so fields later in the
     * order stay unset.
     */
    public DailyMonitoringActivity_ViewBinding(final DailyMonitoringActivity target, View source) {
        this.target = target;

        // One local variable serves every clickable view: the view is found as a plain View, cast
        // into the activity's field, stored for unbind and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.txt_type, "field 'mTxtType' and method 'onClick'");
        target.mTxtType = Utils.castView(view, R.id.txt_type, "field 'mTxtType'", TextView.class);
        txtTypeClickView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // reaches onClick only once. All eight listeners call the same onClick, so the activity
        // must tell the views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no click handler are found and cast in a single call and are not kept in
        // this object.
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
        target.mHsYes = Utils.findRequiredViewAsType(source, R.id.hs_yes, "field 'mHsYes'", RadioButton.class);
        target.mHsNo = Utils.findRequiredViewAsType(source, R.id.hs_no, "field 'mHsNo'", RadioButton.class);
        target.mRgHesuan = Utils.findRequiredViewAsType(source, R.id.rg_hesuan, "field 'mRgHesuan'", RadioGroup.class);
        target.mImgHsPhoto = Utils.findRequiredViewAsType(source, R.id.img_hs_photo, "field 'mImgHsPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_del_hs_photo, "field 'mImgDelHsPhoto' and method 'onClick'");
        target.mImgDelHsPhoto = Utils.castView(view, R.id.img_del_hs_photo, "field 'mImgDelHsPhoto'", ImageView.class);
        imgDelHsPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_hs_photo, "field 'mRelHsPhoto' and method 'onClick'");
        target.mRelHsPhoto = Utils.castView(view, R.id.rel_hs_photo, "field 'mRelHsPhoto'", RelativeLayout.class);
        relHsPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlHesuanJilu = Utils.findRequiredViewAsType(source, R.id.ll_hesuan_jilu, "field 'mLlHesuanJilu'", LinearLayout.class);
        target.mEdtTemperature = Utils.findRequiredViewAsType(source, R.id.edt_temperature, "field 'mEdtTemperature'", EditText.class);
        target.mImgPhotoJkm = Utils.findRequiredViewAsType(source, R.id.img_photo_jkm, "field 'mImgPhotoJkm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_del_jkm, "field 'mImgDelJkm' and method 'onClick'");
        target.mImgDelJkm = Utils.castView(view, R.id.img_del_jkm, "field 'mImgDelJkm'", ImageView.class);
        imgDelJkmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo' and method 'onClick'");
        target.mRelShipinJieguo = Utils.castView(view, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo'", RelativeLayout.class);
        relShipinJieguoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgPhotoXchm = Utils.findRequiredViewAsType(source, R.id.img_photo_xchm, "field 'mImgPhotoXchm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_del_xchm, "field 'mImgDelXchm' and method 'onClick'");
        target.mImgDelXchm = Utils.castView(view, R.id.img_del_xchm, "field 'mImgDelXchm'", ImageView.class);
        imgDelXchmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_shipin_jieguo1, "field 'mRelShipinJieguo1' and method 'onClick'");
        target.mRelShipinJieguo1 = Utils.castView(view, R.id.rel_shipin_jieguo1, "field 'mRelShipinJieguo1'", RelativeLayout.class);
        relShipinJieguo1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
        btnAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edt_miaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'edt_miaoshu'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copies the reference into a local first so that this.target can be cleared before the
        // fields are reset.
        DailyMonitoringActivity target = this.target;
        // A second call to unbind ends here with an exception, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field back to null means the activity no longer holds the view objects
        // once it has been unbound.
        target.mTxtType = null;
        target.mTxtAddress = null;
        target.mHsYes = null;
        target.mHsNo = null;
        target.mRgHesuan = null;
        target.mImgHsPhoto = null;
        target.mImgDelHsPhoto = null;
        target.mRelHsPhoto = null;
        target.mLlHesuanJilu = null;
        target.mEdtTemperature = null;
        target.mImgPhotoJkm = null;
        target.mImgDelJkm = null;
        target.mRelShipinJieguo = null;
        target.mImgPhotoXchm = null;
        target.mImgDelXchm = null;
        target.mRelShipinJieguo1 = null;
        target.mBtnAdd = null;
        target.edt_miaoshu = null;

        // Each listener is an anonymous class that captures target. Removing the listener from its
        // view breaks the link from the view back to the activity, and nulling the stored field
        // then releases the view.
        txtTypeClickView.setOnClickListener(null);
        txtTypeClickView = null;
        imgDelHsPhotoClickView.setOnClickListener(null);
        imgDelHsPhotoClickView = null;
        relHsPhotoClickView.setOnClickListener(null);
        relHsPhotoClickView = null;
        imgDelJkmClickView.setOnClickListener(null);
        imgDelJkmClickView = null;
        relShipinJieguoClickView.setOnClickListener(null);
        relShipinJieguoClickView = null;
        imgDelXchmClickView.setOnClickListener(null);
        imgDelXchmClickView = null;
        relShipinJieguo1ClickView.setOnClickListener(null);
        relShipinJieguo1ClickView = null;
        btnAddClickView.setOnClickListener(null);
        btnAddClickView = null;
    }
}
