/*
 * Binds the views of an SJSBActivity layout to the activity's fields and routes their clicks to
 * the activity's handlers, then undoes both in unbind. The constructor looks up each view by id
 * under a root view, and the Utils lookups throw if a required id is absent or the view has the
 * wrong class. Clickable views get debouncing listeners that call clickMethod, onPlayAudio,
 * onReviewVideo, onAudioDelete or onDeleteVideo on the activity. Those views are also kept in this
 * binding's own fields, so unbind can detach their listeners after it has nulled the activity's
 * fields.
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

public class SJSBActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null and so marks the
     * binding as cleared.
     */
    private SJSBActivity target;

    /**
     * Each of these twelve fields keeps a view that was given a click listener, so that unbind can
     * remove the listener; the fields are set only in the constructor and cleared only in unbind.
     */
    private View addressBtnView;
    private View dengjiBtnView;
    private View leixingBtnView;
    private View btnView;
    private View guimoView;
    private View playBtnView;
    private View wuseRlView;
    private View imgShipinJieguoView;
    private View shuomingBtnView;
    private View zancunBtnView;
    private View playCenView;
    private View delJieguoView;

    /**
     * Searches the window's decor view. The activity's content must therefore already be in place,
     * or the first required lookup throws.
     */
    public SJSBActivity_ViewBinding(SJSBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners below can capture it; they call the activity
     * directly rather than through this.target.
     */
    public SJSBActivity_ViewBinding(final SJSBActivity target, View source) {
        // Assigned before any lookup, so that unbind can later reach the activity whose fields are
        // filled below.
        this.target = target;

        // findRequiredViewAsType finds the view and checks its class in one step; the quoted text
        // names the field in the exception if either check fails.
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
        // A view that is both a field and a click target is fetched untyped first and then cast
        // separately. The plain View reference goes into this binding for later listener removal,
        // and the typed one goes into the activity. The message names both the field and the
        // method, so a missing view reports what depended on it.
        View addressBtn = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'clickMethod'");
        target.mShangbaoAddressBtn = Utils.castView(addressBtn, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
        addressBtnView = addressBtn;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to
        // the main thread has run, so a fast double tap on any debounced view reaches the handler
        // once.
        addressBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that clickMethod can tell its callers apart;
                // eight of the bound views share this handler.
                target.clickMethod(v);
            }
        });
        target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
        View dengjiBtn = Utils.findRequiredView(source, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn' and method 'clickMethod'");
        target.mShangbaoDengjiBtn = Utils.castView(dengjiBtn, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn'", RelativeLayout.class);
        dengjiBtnView = dengjiBtn;
        dengjiBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
        View leixingBtn = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn' and method 'clickMethod'");
        target.mShangbaoLeixingBtn = Utils.castView(leixingBtn, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn'", RelativeLayout.class);
        leixingBtnView = leixingBtn;
        leixingBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
        View btn = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'mShangbaoBtn' and method 'clickMethod'");
        target.mShangbaoBtn = Utils.castView(btn, R.id.shangbao_btn, "field 'mShangbaoBtn'", Button.class);
        btnView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        target.mShangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'mShangbaoGuimoTv'", TextView.class);
        View guimo = Utils.findRequiredView(source, R.id.shangbao_guimo, "field 'mShangbaoGuimo' and method 'clickMethod'");
        target.mShangbaoGuimo = Utils.castView(guimo, R.id.shangbao_guimo, "field 'mShangbaoGuimo'", RelativeLayout.class);
        guimoView = guimo;
        guimo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        target.mEditShejirenshu = Utils.findRequiredViewAsType(source, R.id.edit_shejirenshu, "field 'mEditShejirenshu'", EditText.class);
        target.mEditShejidanwei = Utils.findRequiredViewAsType(source, R.id.edit_shejidanwei, "field 'mEditShejidanwei'", EditText.class);
        target.mEditDangshiname = Utils.findRequiredViewAsType(source, R.id.edit_dangshiname, "field 'mEditDangshiname'", EditText.class);
        target.mEditIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'mEditIdcard'", EditText.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
        target.mLinSfsdsr = Utils.findRequiredViewAsType(source, R.id.lin_sfsdsr, "field 'mLinSfsdsr'", LinearLayout.class);
        target.mIncludeMaoduntiaojie = Utils.findRequiredViewAsType(source, R.id.include_maoduntiaojie, "field 'mIncludeMaoduntiaojie'", LinearLayout.class);
        // play_btn routes to onPlayAudio, which takes no argument, so the clicked view is not
        // forwarded, unlike for clickMethod.
        View playBtn = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onPlayAudio'");
        target.playBtn = Utils.castView(playBtn, R.id.play_btn, "field 'playBtn'", ImageView.class);
        playBtnView = playBtn;
        playBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayAudio();
            }
        });
        View wuseRl = Utils.findRequiredView(source, R.id.wuse_rl, "field 'mWuse_rl' and method 'clickMethod'");
        target.mWuse_rl = Utils.castView(wuseRl, R.id.wuse_rl, "field 'mWuse_rl'", RelativeLayout.class);
        wuseRlView = wuseRl;
        wuseRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        target.mWuseType = Utils.findRequiredViewAsType(source, R.id.type_wuse, "field 'mWuseType'", TextView.class);
        target.mYinpinLin = Utils.findRequiredViewAsType(source, R.id.yinpin_lin, "field 'mYinpinLin'", RelativeLayout.class);
        target.mDemo1SeekBar = Utils.findRequiredViewAsType(source, R.id.demo_1_seek_bar, "field 'mDemo1SeekBar'", BubblesSeekBar.class);
        target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", TextView.class);
        target.mRelShipinJieguo = Utils.findRequiredViewAsType(source, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo'", RelativeLayout.class);
        // The thumbnail's click calls onReviewVideo, while its sibling img_del_jieguo further down
        // calls onDeleteVideo.
        View imgShipinJieguo = Utils.findRequiredView(source, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo' and method 'onReviewVideo'");
        target.mImgShipinJieguo = Utils.castView(imgShipinJieguo, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo'", ImageView.class);
        imgShipinJieguoView = imgShipinJieguo;
        imgShipinJieguo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReviewVideo();
            }
        });
        // btn_shuoming and btn_zancun have no field on the activity; this binding keeps them only
        // so that unbind can clear their listeners.
        shuomingBtnView = Utils.findRequiredView(source, R.id.btn_shuoming, "method 'clickMethod'");
        shuomingBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        zancunBtnView = Utils.findRequiredView(source, R.id.btn_zancun, "method 'clickMethod'");
        zancunBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMethod(v);
            }
        });
        // play_cen is bound only for its listener, which calls onAudioDelete; no activity field
        // refers to it.
        playCenView = Utils.findRequiredView(source, R.id.play_cen, "method 'onAudioDelete'");
        playCenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioDelete();
            }
        });
        delJieguoView = Utils.findRequiredView(source, R.id.img_del_jieguo, "method 'onDeleteVideo'");
        delJieguoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteVideo();
            }
        });
    }

    @Override
    public void unbind() {
        SJSBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else is touched, so the binding already counts as unbound even
        // if a later step here throws.
        this.target = null;

        // Nulls every activity field set by the constructor, in the same set, so that the activity
        // holds no references into the released views. Code in SJSBActivity that reads these
        // fields after unbind sees null.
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

        // Each listener captures the activity, so it is detached before the stored view is
        // dropped. A view that outlives the binding then neither keeps the activity reachable nor
        // delivers clicks to it.
        addressBtnView.setOnClickListener(null);
        addressBtnView = null;
        dengjiBtnView.setOnClickListener(null);
        dengjiBtnView = null;
        leixingBtnView.setOnClickListener(null);
        leixingBtnView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        guimoView.setOnClickListener(null);
        guimoView = null;
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        wuseRlView.setOnClickListener(null);
        wuseRlView = null;
        imgShipinJieguoView.setOnClickListener(null);
        imgShipinJieguoView = null;
        shuomingBtnView.setOnClickListener(null);
        shuomingBtnView = null;
        zancunBtnView.setOnClickListener(null);
        zancunBtnView = null;
        playCenView.setOnClickListener(null);
        playCenView = null;
        delJieguoView.setOnClickListener(null);
        delJieguoView = null;
    }
}
