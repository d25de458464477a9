/*
 * Binds SJXBActivity's layout views to its fields and wires ten of those views to its click
 * handlers. The constructor looks up every id under one root view, stores each found view on the
 * activity, and registers debounced listeners. Six of the listeners forward the clicked view to
 * the shared clickMethod, and four call dedicated no-argument handlers. unbind undoes all of this
 * in one pass and may run only once per instance. Construction has to happen after the activity's
 * content is in place, because every lookup is required and fails on a missing id.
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

public class SJXBActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared,
   * which unbind checks before doing anything else.
   */
  private SJXBActivity target;

  /**
   * The views that got click listeners are kept here so unbind can remove those listeners.
   * play_cen and img_del_jieguo have no field on the activity, so these references are the only
   * way back to them.
   */
  private View addressBtnView;
  private View dengjiBtnView;
  private View leixingBtnView;
  private View shangbaoBtnView;
  private View guimoView;
  private View playBtnView;
  private View sldwView;
  private View imgShipinJieguoView;
  private View playCenView;
  private View imgDelJieguoView;

  public SJXBActivity_ViewBinding(SJXBActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window are found.
    // The content must already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public SJXBActivity_ViewBinding(final SJXBActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a listener, so the same
    // instance is cast and then wired.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another type. The quoted description names the field, so a layout mismatch fails at bind
    // time with a readable message rather than as a later NullPointerException.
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
    // Lookup and cast are split here because the found view is both assigned to a field and given
    // a listener. The description mentions the field and the method, so an error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'clickMethod'");
    target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
    addressBtnView = view;
    // DebouncingOnClickListener keeps a flag shared by all its instances, so only the first click
    // in a burst runs until the main thread next processes its queue. A double tap on any two of
    // these views triggers one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so clickMethod, which is shared by six views, can tell
        // them apart, for example by id.
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn' and method 'clickMethod'");
    target.mShangbaoDengjiBtn = Utils.castView(view, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn'", RelativeLayout.class);
    dengjiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn' and method 'clickMethod'");
    target.mShangbaoLeixingBtn = Utils.castView(view, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn'", RelativeLayout.class);
    leixingBtnView = view;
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
    guimoView = view;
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
    // Unlike the six clickMethod views, play_btn calls a handler that takes no argument, so its
    // own identity is not passed along.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onPlayAudio'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is called on the target captured at construction, not on this.target, so the
        // call does not depend on the binding's state. unbind removes these listeners to stop
        // later calls.
        target.onPlayAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.shangbao_sldw, "field 'shangbaoSldw' and method 'clickMethod'");
    target.shangbaoSldw = Utils.castView(view, R.id.shangbao_sldw, "field 'shangbaoSldw'", TextView.class);
    sldwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mYinpinLin = Utils.findRequiredViewAsType(source, R.id.yinpin_lin, "field 'mYinpinLin'", RelativeLayout.class);
    target.mDemo1SeekBar = Utils.findRequiredViewAsType(source, R.id.demo_1_seek_bar, "field 'mDemo1SeekBar'", BubblesSeekBar.class);
    target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", TextView.class);
    target.mRelShipinJieguo = Utils.findRequiredViewAsType(source, R.id.rel_shipin_jieguo, "field 'mRelShipinJieguo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo' and method 'onReviewVideo'");
    target.mImgShipinJieguo = Utils.castView(view, R.id.img_shipin_jieguo, "field 'mImgShipinJieguo'", ImageView.class);
    imgShipinJieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo();
      }
    });
    // play_cen is bound only for its listener; the activity has no field for it, so unbind clears
    // just the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.play_cen, "method 'onAudioDelete'");
    playCenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete();
      }
    });
    // Like play_cen, img_del_jieguo gets only a listener, here calling onDeleteVideo.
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
    // The target is copied into a local before the field is cleared, so the field clearing below
    // can still reach the activity.
    SJXBActivity target = this.target;
    // A second unbind call lands here because the first set target to null; it throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later call sees the cleared state, even if a step below
    // throws.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity stops referencing views of a
    // layout that is going away. play_cen and img_del_jieguo are absent from this list because
    // they never got fields.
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
    target.shangbaoSldw = null;
    target.mYinpinLin = null;
    target.mDemo1SeekBar = null;
    target.mStopTime = null;
    target.mRelShipinJieguo = null;
    target.mImgShipinJieguo = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable. The stored references are then nulled as well. All ten must be
    // non-null here, which holds because the constructor sets every one or throws.
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    dengjiBtnView.setOnClickListener(null);
    dengjiBtnView = null;
    leixingBtnView.setOnClickListener(null);
    leixingBtnView = null;
    shangbaoBtnView.setOnClickListener(null);
    shangbaoBtnView = null;
    guimoView.setOnClickListener(null);
    guimoView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    sldwView.setOnClickListener(null);
    sldwView = null;
    imgShipinJieguoView.setOnClickListener(null);
    imgShipinJieguoView = null;
    playCenView.setOnClickListener(null);
    playCenView = null;
    imgDelJieguoView.setOnClickListener(null);
    imgDelJieguoView = null;
  }
}
