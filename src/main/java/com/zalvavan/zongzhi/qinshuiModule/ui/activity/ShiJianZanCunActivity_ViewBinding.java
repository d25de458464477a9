/*
 * Connects the view fields and click handlers of ShiJianZanCunActivity to the views of its layout,
 * and later undoes that link. The constructor looks up each view by resource id under a root view
 * and stores it in the matching activity field. For eleven views it also installs a debounced
 * listener that forwards the click to an activity method, and it keeps each of those eleven views
 * in a field here. unbind clears the activity's 36 view fields, removes the eleven listeners and
 * drops its own references, so it may run only once after construction.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.seekBarModule.BubblesSeekBar;

public class ShiJianZanCunActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the binding as already cleared.
     */
    private ShiJianZanCunActivity target;

    /**
     * Each of these eleven fields keeps one view that received a click listener, so unbind can
     * detach that listener again.
     */
    private View view2131297897;
    private View view2131297900;
    private View view2131297912;
    private View view2131297898;
    private View view2131297903;
    private View view2131297684;
    private View view2131298845;
    private View view2131297042;
    private View view2131296470;
    private View view2131297685;
    private View view2131297017;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the lookups below find nothing and throw.
     */
    public ShiJianZanCunActivity_ViewBinding(ShiJianZanCunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field or method, when the id
     * is absent under source. The typed lookups and castView also throw when the view has another
     * class. A layout missing any of these ids therefore fails here instead of leaving a null
     * field in the activity.
     */
    public ShiJianZanCunActivity_ViewBinding(final ShiJianZanCunActivity target, View source) {
        this.target = target;

        // Reused reference for every view that also gets a listener; it is written to the activity
        // field and to a stored field before the next lookup overwrites it.
        View view;
        // Plain lookups with no listener; the quoted text only feeds the error message when the
        // view is missing or of the wrong type.
        target.shangbao_dengji = Utils.findRequiredViewAsType(source, R.id.shangbao_dengji, "field 'shangbao_dengji'", TextView.class);
        target.shangbao_leixing = Utils.findRequiredViewAsType(source, R.id.shangbao_leixing, "field 'shangbao_leixing'", TextView.class);
        target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.shangbao_name = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'shangbao_name'", TextView.class);
        target.shangbao_phone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'shangbao_phone'", TextView.class);

        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
        target.mShangbaoImg1 = Utils.findRequiredViewAsType(source, R.id.shangbao_img1, "field 'mShangbaoImg1'", ImageView.class);
        target.mShangbaoNameBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_nameBtn, "field 'mShangbaoNameBtn'", RelativeLayout.class);
        target.mShangbaoImg2 = Utils.findRequiredViewAsType(source, R.id.shangbao_img2, "field 'mShangbaoImg2'", ImageView.class);
        target.mShangbaoPhoneBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_phoneBtn, "field 'mShangbaoPhoneBtn'", RelativeLayout.class);
        target.mShangbaoImg3 = Utils.findRequiredViewAsType(source, R.id.shangbao_img3, "field 'mShangbaoImg3'", ImageView.class);
        // The description names both the field and the handler because this one view serves both;
        // the cast is done separately so the uncast view can be stored for unbind.
        view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'clickMethod'");
        target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
        view2131297897 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled, until the re-enable it posts to the main thread
        // runs, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so each listener keeps the activity
                // reachable until unbind removes it. The clicked view is passed on so clickMethod
                // can tell apart the seven views that share it.
                target.clickMethod(p0);
            }
        });
        target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn' and method 'clickMethod'");
        target.mShangbaoDengjiBtn = Utils.castView(view, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn'", RelativeLayout.class);
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });
        target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn' and method 'clickMethod'");
        target.mShangbaoLeixingBtn = Utils.castView(view, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn'", RelativeLayout.class);
        view2131297912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });
        target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'mShangbaoBtn' and method 'clickMethod'");
        target.mShangbaoBtn = Utils.castView(view, R.id.shangbao_btn, "field 'mShangbaoBtn'", Button.class);
        view2131297898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });
        target.mShangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'mShangbaoGuimoTv'", TextView.class);
        // Both the guimo text view above and this row are bound, but only the row takes clicks,
        // routed to clickMethod like the other rows.
        view = Utils.findRequiredView(source, R.id.shangbao_guimo, "field 'mShangbaoGuimo' and method 'clickMethod'");
        target.mShangbaoGuimo = Utils.castView(view, R.id.shangbao_guimo, "field 'mShangbaoGuimo'", RelativeLayout.class);
        view2131297903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.mEditShejirenshu = Utils.findRequiredViewAsType(source, R.id.edit_shejirenshu, "field 'mEditShejirenshu'", EditText.class);
        target.mEditShejidanwei = Utils.findRequiredViewAsType(source, R.id.edit_shejidanwei, "field 'mEditShejidanwei'", EditText.class);
        target.mEditDangshiname = Utils.findRequiredViewAsType(source, R.id.edit_dangshiname, "field 'mEditDangshiname'", EditText.class);
        target.mEditIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'mEditIdcard'", EditText.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);

        target.mLinSfsdsr = Utils.findRequiredViewAsType(source, R.id.lin_sfsdsr, "field 'mLinSfsdsr'", LinearLayout.class);
        target.mIncludeMaoduntiaojie = Utils.findRequiredViewAsType(source, R.id.include_maoduntiaojie, "field 'mIncludeMaoduntiaojie'", LinearLayout.class);   //矛盾调解

        // Unlike the clickMethod views, this handler takes no argument, so the clicked view is not
        // passed on.
        view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onPlayAudio'");
        target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
        view2131297684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayAudio();
            }
        });

        // Another row sharing clickMethod; mWuseType below is bound only as a field and gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.wuse_rl, "field 'mWuse_rl' and method 'clickMethod'");
        target.mWuse_rl = Utils.castView(view, R.id.wuse_rl, "field 'mWuse_rl'", RelativeLayout.class);
        view2131298845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        target.mWuseType = Utils.findRequiredViewAsType(source, R.id.type_wuse, "field 'mWuseType'", TextView.class);
        target.mYinpinLin = Utils.findRequiredViewAsType(source, R.id.yinpin_lin, "field 'mYinpinLin'", RelativeLayout.class);
        target.mDemo1SeekBar = Utils.findRequiredViewAsType(source, R.id.demo_1_seek_bar, "field 'mDemo1SeekBar'", BubblesSeekBar.class);
        target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", TextView.class);

        target.mRelShipinJieguo = Utils.findRequiredViewAsType(source, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo'", RelativeLayout.class);
        // Tapping this image calls onReviewVideo with no argument. The delete image bound at the
        // end of the constructor calls onDeleteVideo instead.
        view = Utils.findRequiredView(source, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo' and method 'onReviewVideo'");
        target.mImgShipinJieguo = Utils.castView(view, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo'", ImageView.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReviewVideo();
            }
        });

        // This view and the next two are bound only for their click handlers and get no activity
        // field. The stored field here is therefore the only way to detach their listeners later.
        view = Utils.findRequiredView(source, R.id.btn_shuoming, "method 'clickMethod'");
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });

        // A click on this view calls onAudioDelete, separate from onPlayAudio, which is bound to
        // play_btn.
        view = Utils.findRequiredView(source, R.id.play_cen, "method 'onAudioDelete'");
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioDelete();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_del_jieguo, "method 'onDeleteVideo'");
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteVideo();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and clearing the field before anything else makes a second
        // call fail at the check instead of clearing everything twice.
        ShiJianZanCunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field stops the activity from holding its views; after this, any use
        // of these fields in the activity reads null.
        target.shangbao_dengji = null;
        target.shangbao_leixing = null;
        target.mShangbaoAddress = null;
        target.mMapview = null;
        target.shangbao_name = null;
        target.shangbao_phone = null;

        target.mGridview = null;
        target.mShangbaoImg1 = null;
        target.mShangbaoNameBtn = null;
        target.mShangbaoImg2 = null;
        target.mShangbaoPhoneBtn = null;
        target.mShangbaoImg3 = null;
        target.mShangbaoAddressBtn = null;
        target.mShangbaoImg4 = null;
        target.mShangbaoDengjiBtn = null;
        target.mShangbaoImg5 = null;
        target.mShangbaoLeixingBtn = null;
        target.mShangbaoMiaoshu = null;
        target.mShangbaoBtn = null;
        target.mShangbaoGuimoTv = null;
        target.mShangbaoGuimo = null;
        target.mEditShejirenshu = null;
        target.mEditShejidanwei = null;
        target.mEditDangshiname = null;
        target.mEditIdcard = null;
        target.mEditAddress = null;
        target.mLinSfsdsr = null;
        target.mIncludeMaoduntiaojie = null;
        target.playBtn = null;
        target.mWuse_rl = null;
        target.mWuseType = null;
        target.mYinpinLin = null;
        target.mDemo1SeekBar = null;
        target.mStopTime = null;
        target.mRelShipinJieguo = null;
        target.mImgShipinJieguo = null;

        // Each listener captured the activity, so it is removed from its view before the stored
        // reference is dropped. Without this, the views would keep the activity reachable through
        // their listeners.
        view2131297897.setOnClickListener(null);
        view2131297897 = null;
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
        view2131297912.setOnClickListener(null);
        view2131297912 = null;
        view2131297898.setOnClickListener(null);
        view2131297898 = null;
        view2131297903.setOnClickListener(null);
        view2131297903 = null;
        view2131297684.setOnClickListener(null);
        view2131297684 = null;
        view2131298845.setOnClickListener(null);
        view2131298845 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
        // After the last removal the binding holds neither views nor the activity.
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
    }
}
