/*
 * Connects SJZPActivity to the views in its layout with ButterKnife, then disconnects them again.
 * The constructor looks up each view by id under a root view, casts it to the declared widget type
 * and stores it in a field of the activity. For the twelve clickable views it attaches a listener
 * that forwards the click to an activity method, and keeps its own reference to each of those
 * views. unbind() reverses this: it clears the activity fields, detaches every listener and marks
 * the binding as used up. Construct it only after the layout is inflated, and call unbind() at
 * most once.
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

/**
 * The activity holds one instance of this, created when the layout is bound, and must call
 * unbind() on it before the views are let go.
 */
public class SJZPActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value means the bindings have already been cleared.
   */
  private SJZPActivity target;

  /**
   * These twelve views are kept only so that unbind() can remove their click listeners; the
   * activity has no field for three of them.
   */
  private View shangbaoAddressBtnView;
  private View shangbaoDengjiBtnView;
  private View shangbaoLeixingBtnView;
  private View shangbaoBtnView;
  private View shangbaoGuimoView;
  private View playBtnView;
  private View txtZpdwView;
  private View wuseRlView;
  private View imgShipinJieguoView;
  private View btnShuomingView;
  private View playCenView;
  private View imgDelJieguoView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window;
   * setContentView must already have run, or the first required lookup fails with an exception.
   */
  public SJZPActivity_ViewBinding(SJZPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; they call the activity
   * directly rather than through this.target.
   */
  public SJZPActivity_ViewBinding(final SJZPActivity target, View source) {
    this.target = target;

    // The quoted text names the field and is only used in the exception message if the id is
    // missing or the view has another type.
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
    // For views that are both stored and clickable, the view is found as a plain View and then
    // cast, so the same object can be stored and given a listener; the message names both the
    // field and the method.
    View view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'clickMethod'");
    target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
    shangbaoAddressBtnView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread has finished
    // handling the current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickMethod gets the clicked view, so the activity can tell by its id which of the eight
        // views routed here fired: address, level, type, submit, scale, zpdw, wuse and shuoming.
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn' and method 'clickMethod'");
    target.mShangbaoDengjiBtn = Utils.castView(view, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn'", RelativeLayout.class);
    shangbaoDengjiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn' and method 'clickMethod'");
    target.mShangbaoLeixingBtn = Utils.castView(view, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn'", RelativeLayout.class);
    shangbaoLeixingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'mShangbaoBtn' and method 'clickMethod'");
    target.mShangbaoBtn = Utils.castView(view, R.id.shangbao_btn, "field 'mShangbaoBtn'", Button.class);
    shangbaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'mShangbaoGuimoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_guimo, "field 'mShangbaoGuimo' and method 'clickMethod'");
    target.mShangbaoGuimo = Utils.castView(view, R.id.shangbao_guimo, "field 'mShangbaoGuimo'", RelativeLayout.class);
    shangbaoGuimoView = view;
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
    target.mIncludeMaoduntiaojie = Utils.findRequiredViewAsType(source, R.id.include_maoduntiaojie, "field 'mIncludeMaoduntiaojie'", LinearLayout.class);
    // Unlike the views routed to clickMethod, the play button calls a handler with no parameter,
    // so the handler cannot tell which view was clicked.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onPlayAudio'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zpdw, "field 'txtZpdw' and method 'clickMethod'");
    target.txtZpdw = Utils.castView(view, R.id.txt_zpdw, "field 'txtZpdw'", TextView.class);
    txtZpdwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.shangbaoDiaoduyijian = Utils.findRequiredViewAsType(source, R.id.shangbao_diaoduyijian, "field 'shangbaoDiaoduyijian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wuse_rl, "field 'mWuse_rl' and method 'clickMethod'");
    target.mWuse_rl = Utils.castView(view, R.id.wuse_rl, "field 'mWuse_rl'", RelativeLayout.class);
    wuseRlView = view;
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
    // A tap on the video result image calls onReviewVideo, and a tap on img_del_jieguo further
    // down calls onDeleteVideo; both are routed apart from the clickMethod dispatch.
    view = Utils.findRequiredView(source, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo' and method 'onReviewVideo'");
    target.mImgShipinJieguo = Utils.castView(view, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo'", ImageView.class);
    imgShipinJieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo();
      }
    });
    // btn_shuoming has no field on the activity, so only its listener is bound and the message
    // names only the method; play_cen and img_del_jieguo below are bound the same way.
    view = Utils.findRequiredView(source, R.id.btn_shuoming, "method 'clickMethod'");
    btnShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_cen, "method 'onAudioDelete'");
    playCenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_jieguo, "method 'onDeleteVideo'");
    imgDelJieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo();
      }
    });
  }

  @Override
  public void unbind() {
    SJZPActivity target = this.target;
    // Calling unbind() twice throws here instead of failing later on the listener fields, which
    // are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound in the constructor makes using a view after unbind fail at once,
    // and the activity no longer refers to the old view hierarchy.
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
    target.txtZpdw = null;
    target.shangbaoDiaoduyijian = null;
    target.mWuse_rl = null;
    target.mWuseType = null;
    target.mYinpinLin = null;
    target.mDemo1SeekBar = null;
    target.mStopTime = null;
    target.mRelShipinJieguo = null;
    target.mImgShipinJieguo = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity; the field is then nulled because it is not used again.
    shangbaoAddressBtnView.setOnClickListener(null);
    shangbaoAddressBtnView = null;
    shangbaoDengjiBtnView.setOnClickListener(null);
    shangbaoDengjiBtnView = null;
    shangbaoLeixingBtnView.setOnClickListener(null);
    shangbaoLeixingBtnView = null;
    shangbaoBtnView.setOnClickListener(null);
    shangbaoBtnView = null;
    shangbaoGuimoView.setOnClickListener(null);
    shangbaoGuimoView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    txtZpdwView.setOnClickListener(null);
    txtZpdwView = null;
    wuseRlView.setOnClickListener(null);
    wuseRlView = null;
    imgShipinJieguoView.setOnClickListener(null);
    imgShipinJieguoView = null;
    btnShuomingView.setOnClickListener(null);
    btnShuomingView = null;
    playCenView.setOnClickListener(null);
    playCenView = null;
    imgDelJieguoView.setOnClickListener(null);
    imgDelJieguoView = null;
  }
}
