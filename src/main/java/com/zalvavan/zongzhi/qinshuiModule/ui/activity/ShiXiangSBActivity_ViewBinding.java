/*
 * Binds the views of a ShiXiangSBActivity layout into the activity's fields and routes clicks on
 * thirteen views to five handler methods on that activity. The constructor finds each view by id
 * under one root and casts it to the field's type. For each clickable view it also keeps the view
 * in a field of its own and installs a DebouncingOnClickListener that forwards the clicked view.
 * unbind reverses this: it nulls every view field on the activity, then detaches and drops every
 * listener view, and it can run only once per binding.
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

public class ShiXiangSBActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShiXiangSBActivity target;

  /**
   * Views that carry a listener are kept here, including ones with no field on the activity, so
   * that unbind can remove each listener. Each listener holds the activity, so without these
   * fields the listeners would stay attached to the views.
   */
  private View imgFanhuiClickView;
  private View addressBtnClickView;
  private View leixingBtnClickView;
  private View shangbaoBtnClickView;
  private View incidentAudioPlayClickView;
  private View handledAudioPlayClickView;
  private View incidentVideoImageClickView;
  private View handledVideoImageClickView;
  private View shuomingClickView;
  private View incidentAudioDelClickView;
  private View handledAudioDelClickView;
  private View incidentVideoDelClickView;
  private View handledVideoDelClickView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole window.
   * The activity's content must already be set, or the required lookups throw.
   */
  public ShiXiangSBActivity_ViewBinding(ShiXiangSBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through a findRequired call, which throws an IllegalStateException naming
   * the quoted field or method when the id is absent under source. One missing view in the layout
   * therefore aborts the whole binding. Each typed lookup also throws if the view is not of the
   * listed class.
   */
  public ShiXiangSBActivity_ViewBinding(final ShiXiangSBActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: the same found view is cast
    // for the field, then stored for unbind.
    View view;
    // Views with no click handling are found and cast in one step and assigned straight to the
    // activity. The order of these assignments only decides which missing id is reported first.
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.shangbao_leixing = Utils.findRequiredViewAsType(source, R.id.shangbao_leixing, "field 'shangbao_leixing'", TextView.class);
    target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.shangbao_name = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'shangbao_name'", TextView.class);
    target.shangbao_phone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'shangbao_phone'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'mGridview2'", NestedGridView.class);
    // Found untyped first because the view serves two purposes. The message names both the field
    // and clickMethod, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'clickMethod'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    imgFanhuiClickView = view;
    // DebouncingOnClickListener disables every instance of itself after one click and re-enables
    // them from a task posted to the main thread. A fast double tap, or taps on two debounced
    // views in the same moment, therefore reaches a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because clickMethod is shared by five views and can
        // tell them apart only from its argument.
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
    addressBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn' and method 'clickMethod'");
    target.mShangbaoLeixingBtn = Utils.castView(view, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn'", RelativeLayout.class);
    leixingBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // These EditText and container fields get no listener here, so any reaction to typing or
    // visibility is left to the activity.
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
    shangbaoBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // Both audio play icons, this incident one and the handled one below, call onPlayAudio, so the
    // handler has only the passed view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_incident_audio_play, "field 'ivIncidentAudioPlay' and method 'onPlayAudio'");
    target.ivIncidentAudioPlay = Utils.castView(view, R.id.iv_incident_audio_play, "field 'ivIncidentAudioPlay'", ImageView.class);
    incidentAudioPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio(p0);
      }
    });
    // Has its own listener view, separate from the incident icon, so unbind detaches each one on
    // its own.
    view = Utils.findRequiredView(source, R.id.iv_handled_audio_play, "field 'ivHandledAudioPlay' and method 'onPlayAudio'");
    target.ivHandledAudioPlay = Utils.castView(view, R.id.iv_handled_audio_play, "field 'ivHandledAudioPlay'", ImageView.class);
    handledAudioPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio(p0);
      }
    });
    target.mWuse_rl = Utils.findRequiredViewAsType(source, R.id.wuse_rl, "field 'mWuse_rl'", RelativeLayout.class);
    target.mWuseType = Utils.findRequiredViewAsType(source, R.id.type_wuse, "field 'mWuseType'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.audioIncidentLayout = Utils.findRequiredViewAsType(source, R.id.rl_incident_audio, "field 'audioIncidentLayout'", RelativeLayout.class);
    target.barAudioIncident = Utils.findRequiredViewAsType(source, R.id.sb_incident_audio, "field 'barAudioIncident'", BubblesSeekBar.class);
    target.timeAudioIncident = Utils.findRequiredViewAsType(source, R.id.tv_incident_audio_time, "field 'timeAudioIncident'", TextView.class);
    target.audioHandledLayout = Utils.findRequiredViewAsType(source, R.id.rl_handled_audio, "field 'audioHandledLayout'", RelativeLayout.class);
    target.barAudioHandled = Utils.findRequiredViewAsType(source, R.id.sb_handled_audio, "field 'barAudioHandled'", BubblesSeekBar.class);
    target.timeAudioHandled = Utils.findRequiredViewAsType(source, R.id.tv_handled_audio_time, "field 'timeAudioHandled'", TextView.class);
    target.videoIncidentLayout = Utils.findRequiredViewAsType(source, R.id.rl_incident_video, "field 'videoIncidentLayout'", RelativeLayout.class);
    // Pairs like the audio icons: both video images call onReviewVideo with the view that was
    // tapped.
    view = Utils.findRequiredView(source, R.id.iv_incident_video_image, "field 'videoImageIncident' and method 'onReviewVideo'");
    target.videoImageIncident = Utils.castView(view, R.id.iv_incident_video_image, "field 'videoImageIncident'", ImageView.class);
    incidentVideoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo(p0);
      }
    });
    target.videoHandledLayout = Utils.findRequiredViewAsType(source, R.id.rl_handled_video, "field 'videoHandledLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_handled_video_image, "field 'videoImageHandled' and method 'onReviewVideo'");
    target.videoImageHandled = Utils.castView(view, R.id.iv_handled_video_image, "field 'videoImageHandled'", ImageView.class);
    handledVideoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo(p0);
      }
    });
    // btn_shuoming and the four delete icons have no field on the activity. They are looked up
    // only to attach a listener, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.btn_shuoming, "method 'clickMethod'");
    shuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // onAudioDelete, and onDeleteVideo below, are each shared by an incident view and a handled
    // view.
    view = Utils.findRequiredView(source, R.id.iv_incident_audio_del, "method 'onAudioDelete'");
    incidentAudioDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_audio_del, "method 'onAudioDelete'");
    handledAudioDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_incident_video_del, "method 'onDeleteVideo'");
    incidentVideoDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_video_del, "method 'onDeleteVideo'");
    handledVideoDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be nulled
    // after this binding has let go of it.
    ShiXiangSBActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. After unbind the
    // activity must not use these fields, or it gets a NullPointerException.
    target.center_text = null;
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
    target.mShangbaoImg5 = null;
    target.mShangbaoLeixingBtn = null;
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

    // Removing listeners matters beyond nulling the fields: each anonymous listener captured the
    // activity, so a view that outlives it would otherwise keep the activity reachable. These
    // views cannot be null here, because every lookup in the constructor was required.
    imgFanhuiClickView.setOnClickListener(null);
    imgFanhuiClickView = null;
    addressBtnClickView.setOnClickListener(null);
    addressBtnClickView = null;
    leixingBtnClickView.setOnClickListener(null);
    leixingBtnClickView = null;
    shangbaoBtnClickView.setOnClickListener(null);
    shangbaoBtnClickView = null;
    incidentAudioPlayClickView.setOnClickListener(null);
    incidentAudioPlayClickView = null;
    handledAudioPlayClickView.setOnClickListener(null);
    handledAudioPlayClickView = null;
    incidentVideoImageClickView.setOnClickListener(null);
    incidentVideoImageClickView = null;
    handledVideoImageClickView.setOnClickListener(null);
    handledVideoImageClickView = null;
    shuomingClickView.setOnClickListener(null);
    shuomingClickView = null;
    incidentAudioDelClickView.setOnClickListener(null);
    incidentAudioDelClickView = null;
    handledAudioDelClickView.setOnClickListener(null);
    handledAudioDelClickView = null;
    incidentVideoDelClickView.setOnClickListener(null);
    incidentVideoDelClickView = null;
    handledVideoDelClickView.setOnClickListener(null);
    handledVideoDelClickView = null;
  }
}
