/*
 * Wires the views of ChuZhiSBActivity's window into the activity's fields and routes their clicks
 * to its handler methods, then undoes all of it on request. The constructor looks up each id under
 * one root view, checks its type, stores it on the target, and attaches a debouncing click
 * listener to 17 of the views. The private fields keep those 17 listener-bearing views so that
 * unbind can detach their listeners later. Binding must run after the activity's layout is in its
 * window, since every lookup is required and fails otherwise, and unbind may run only once per
 * binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.Toolbar;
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
 * Holds the activity between binding and unbinding; implementing Unbinder lets the owner release
 * everything through one unbind call without knowing which views were bound.
 */
public class ChuZhiSBActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses its null state to detect a second
   * call.
   */
  private ChuZhiSBActivity target;

  /**
   * Each of these fields keeps a view that carries a listener, including the ones not stored on
   * the target (btn_shuoming, btn_zancun and the four delete icons), which unbind could not reach
   * otherwise.
   */
  private View imgFanhuiView;
  private View shangbaoAddressBtnView;
  private View shangbaoDengjiBtnView;
  private View shangbaoLeixingBtnView;
  private View shangbaoGuimoView;
  private View shangbaoBtnView;
  private View incidentAudioPlayView;
  private View handledAudioPlayView;
  private View wuseRlView;
  private View incidentVideoImageView;
  private View handledVideoImageView;
  private View shuomingBtnView;
  private View zancunBtnView;
  private View incidentAudioDelView;
  private View handledAudioDelView;
  private View incidentVideoDelView;
  private View handledVideoDelView;

  /**
   * Convenience form for an activity: the decor view is the root of the whole window, so every id
   * in the content layout, toolbar included, can be found under it.
   */
  public ChuZhiSBActivity_ViewBinding(ChuZhiSBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": if an id is absent under source, or the view has another class,
   * the ButterKnife Utils helpers throw IllegalStateException carrying the quoted field or method
   * description, so a layout edit that drops or retypes a view fails here rather than later with a
   * null field.
   */
  public ChuZhiSBActivity_ViewBinding(final ChuZhiSBActivity target, View source) {
    this.target = target;

    // Reused scratch reference for views that need both a field assignment and a listener; it is
    // overwritten at each such view.
    View view;
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.shangbao_dengji = Utils.findRequiredViewAsType(source, R.id.shangbao_dengji, "field 'shangbao_dengji'", TextView.class);
    target.shangbao_leixing = Utils.findRequiredViewAsType(source, R.id.shangbao_leixing, "field 'shangbao_leixing'", TextView.class);
    target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
    // MapView is only located here; nothing in this class forwards lifecycle calls to it, so the
    // activity must handle that itself.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.shangbao_name = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'shangbao_name'", TextView.class);
    target.shangbao_phone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'shangbao_phone'", TextView.class);
    // The two NestedGridView fields are only assigned; their adapters and contents are set outside
    // this class.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'mGridview2'", NestedGridView.class);
    // For views that take both a field and a listener, the untyped lookup comes first and castView
    // checks the class afterwards, because the listener is attached to the same View object that
    // the field refers to.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'clickMethod'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    // Stored so unbind can clear this listener; the target field alone would not be enough,
    // because unbind nulls it before the listeners are removed.
    imgFanhuiView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances; after one click
    // it ignores further clicks on any of them until the main thread runs its next posted task, so
    // a fast double tap, or taps on two bound views in the same frame, produce only one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nine views share clickMethod, so the handler must tell them apart by p0, the clicked
        // view, for example by its id.
        target.clickMethod(p0);
      }
    });
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.mShangbaoImg1 = Utils.findRequiredViewAsType(source, R.id.shangbao_img1, "field 'mShangbaoImg1'", ImageView.class);
    target.mShangbaoNameBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_nameBtn, "field 'mShangbaoNameBtn'", RelativeLayout.class);
    target.mShangbaoImg2 = Utils.findRequiredViewAsType(source, R.id.shangbao_img2, "field 'mShangbaoImg2'", ImageView.class);
    target.mShangbaoPhoneBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_phoneBtn, "field 'mShangbaoPhoneBtn'", RelativeLayout.class);
    target.mShangbaoImg3 = Utils.findRequiredViewAsType(source, R.id.shangbao_img3, "field 'mShangbaoImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'clickMethod'");
    target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
    shangbaoAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
    target.mShangbaoMiaoshuNum = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshuNum, "field 'mShangbaoMiaoshuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'mShangbaoBtn' and method 'clickMethod'");
    target.mShangbaoBtn = Utils.castView(view, R.id.shangbao_btn, "field 'mShangbaoBtn'", Button.class);
    shangbaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The incident and handled play icons both go to onPlayAudio; p0 is the only value that says
    // which of the two recordings was tapped.
    view = Utils.findRequiredView(source, R.id.iv_incident_audio_play, "field 'ivIncidentAudioPlay' and method 'onPlayAudio'");
    target.ivIncidentAudioPlay = Utils.castView(view, R.id.iv_incident_audio_play, "field 'ivIncidentAudioPlay'", ImageView.class);
    incidentAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_audio_play, "field 'ivHandledAudioPlay' and method 'onPlayAudio'");
    target.ivHandledAudioPlay = Utils.castView(view, R.id.iv_handled_audio_play, "field 'ivHandledAudioPlay'", ImageView.class);
    handledAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio(p0);
      }
    });
    // The wuse_rl row is both stored on the target and sent through clickMethod, in the same way
    // as the other clickable rows.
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
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.audioIncidentLayout = Utils.findRequiredViewAsType(source, R.id.rl_incident_audio, "field 'audioIncidentLayout'", RelativeLayout.class);
    // The BubblesSeekBar views and the time TextViews are only located here; no listener is
    // attached to them in this class.
    target.barAudioIncident = Utils.findRequiredViewAsType(source, R.id.sb_incident_audio, "field 'barAudioIncident'", BubblesSeekBar.class);
    target.timeAudioIncident = Utils.findRequiredViewAsType(source, R.id.tv_incident_audio_time, "field 'timeAudioIncident'", TextView.class);
    target.audioHandledLayout = Utils.findRequiredViewAsType(source, R.id.rl_handled_audio, "field 'audioHandledLayout'", RelativeLayout.class);
    target.barAudioHandled = Utils.findRequiredViewAsType(source, R.id.sb_handled_audio, "field 'barAudioHandled'", BubblesSeekBar.class);
    target.timeAudioHandled = Utils.findRequiredViewAsType(source, R.id.tv_handled_audio_time, "field 'timeAudioHandled'", TextView.class);
    target.videoIncidentLayout = Utils.findRequiredViewAsType(source, R.id.rl_incident_video, "field 'videoIncidentLayout'", RelativeLayout.class);
    // Both video thumbnails call onReviewVideo; as with audio, the handler works out which video
    // from p0.
    view = Utils.findRequiredView(source, R.id.iv_incident_video_image, "field 'videoImageIncident' and method 'onReviewVideo'");
    target.videoImageIncident = Utils.castView(view, R.id.iv_incident_video_image, "field 'videoImageIncident'", ImageView.class);
    incidentVideoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo(p0);
      }
    });
    target.videoHandledLayout = Utils.findRequiredViewAsType(source, R.id.rl_handled_video, "field 'videoHandledLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_handled_video_image, "field 'videoImageHandled' and method 'onReviewVideo'");
    target.videoImageHandled = Utils.castView(view, R.id.iv_handled_video_image, "field 'videoImageHandled'", ImageView.class);
    handledVideoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo(p0);
      }
    });
    // btn_shuoming and btn_zancun get listeners only, with no field on the target, so this class's
    // private fields hold the only references to them.
    view = Utils.findRequiredView(source, R.id.btn_shuoming, "method 'clickMethod'");
    shuomingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zancun, "method 'clickMethod'");
    zancunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The two audio delete icons call onAudioDelete and are not stored on the target;
    // onAudioDelete must tell incident from handled by p0.
    view = Utils.findRequiredView(source, R.id.iv_incident_audio_del, "method 'onAudioDelete'");
    incidentAudioDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_audio_del, "method 'onAudioDelete'");
    handledAudioDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete(p0);
      }
    });
    // The two video delete icons work the same way through onDeleteVideo, with p0 telling the
    // incident video from the handled one.
    view = Utils.findRequiredView(source, R.id.iv_incident_video_del, "method 'onDeleteVideo'");
    incidentVideoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_video_del, "method 'onDeleteVideo'");
    handledVideoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
  }

  /**
   * Releases the binding: it clears the 48 view fields on the activity, removes all 17 click
   * listeners, and drops every reference this object holds.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first so this.target can be nulled at once while the local
    // is still used for the field clears below.
    ChuZhiSBActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means that even if a later step throws, the binding already counts
    // as cleared and a retry fails quickly.
    this.target = null;

    // Nulling each field lets the view tree be collected while the activity object may still be
    // alive, and makes any later use of these fields fail with a NullPointerException instead of
    // touching a detached view.
    target.center_text = null;
    target.shangbao_dengji = null;
    target.shangbao_leixing = null;
    target.mShangbaoAddress = null;
    target.mMapview = null;
    target.shangbao_name = null;
    target.shangbao_phone = null;
    target.mGridview = null;
    target.mGridview2 = null;
    target.mImgFanhui = null;
    target.mIdToolBar = null;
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
    target.mShangbaoGuimoTv = null;
    target.mShangbaoGuimo = null;
    target.mEditShejirenshu = null;
    target.mEditShejidanwei = null;
    target.mEditDangshiname = null;
    target.mEditIdcard = null;
    target.mEditAddress = null;
    target.mLinSfsdsr = null;
    target.mIncludeMaoduntiaojie = null;
    target.mShangbaoMiaoshu = null;
    target.mShangbaoMiaoshuNum = null;
    target.mShangbaoBtn = null;
    target.ivIncidentAudioPlay = null;
    target.ivHandledAudioPlay = null;
    target.mWuse_rl = null;
    target.mWuseType = null;
    target.right_img = null;
    target.audioIncidentLayout = null;
    target.barAudioIncident = null;
    target.timeAudioIncident = null;
    target.audioHandledLayout = null;
    target.barAudioHandled = null;
    target.timeAudioHandled = null;
    target.videoIncidentLayout = null;
    target.videoImageIncident = null;
    target.videoHandledLayout = null;
    target.videoImageHandled = null;

    // Each anonymous listener captured the final target, so removing it from the view breaks that
    // view-to-activity reference; afterwards a tap on a view that is still attached calls nothing.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    shangbaoAddressBtnView.setOnClickListener(null);
    shangbaoAddressBtnView = null;
    shangbaoDengjiBtnView.setOnClickListener(null);
    shangbaoDengjiBtnView = null;
    shangbaoLeixingBtnView.setOnClickListener(null);
    shangbaoLeixingBtnView = null;
    shangbaoGuimoView.setOnClickListener(null);
    shangbaoGuimoView = null;
    shangbaoBtnView.setOnClickListener(null);
    shangbaoBtnView = null;
    incidentAudioPlayView.setOnClickListener(null);
    incidentAudioPlayView = null;
    handledAudioPlayView.setOnClickListener(null);
    handledAudioPlayView = null;
    wuseRlView.setOnClickListener(null);
    wuseRlView = null;
    incidentVideoImageView.setOnClickListener(null);
    incidentVideoImageView = null;
    handledVideoImageView.setOnClickListener(null);
    handledVideoImageView = null;
    shuomingBtnView.setOnClickListener(null);
    shuomingBtnView = null;
    zancunBtnView.setOnClickListener(null);
    zancunBtnView = null;
    incidentAudioDelView.setOnClickListener(null);
    incidentAudioDelView = null;
    handledAudioDelView.setOnClickListener(null);
    handledAudioDelView = null;
    incidentVideoDelView.setOnClickListener(null);
    incidentVideoDelView = null;
    // After the last clear this object holds no views and no target; reusing it requires a new
    // binding.
    handledVideoDelView.setOnClickListener(null);
    handledVideoDelView = null;
  }
}
