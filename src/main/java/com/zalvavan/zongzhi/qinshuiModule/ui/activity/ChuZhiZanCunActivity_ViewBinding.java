/*
 * Connects a ChuZhiZanCunActivity to the views in its layout using Butter Knife's helper calls.
 * The constructor looks up each required view by id, stores it in the activity's fields, and puts
 * a debouncing click listener on sixteen of them. Each listener forwards the click to one of five
 * activity methods: clickMethod, onPlayAudio, onReviewVideo, onAudioDelete or onDeleteVideo. The
 * binding keeps its own references to those sixteen views so that unbind can remove their
 * listeners. unbind also nulls every field it set on the activity, and it may be called only once
 * per binding.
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
 * The activity keeps this object as an Unbinder and calls unbind when it should drop its view
 * references, typically as it is torn down.
 */
public class ChuZhiZanCunActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means unbind has already run.
   */
  private ChuZhiZanCunActivity target;

  /**
   * Each view7f… field holds a view that received a click listener, kept only so unbind can detach
   * it; views bound without a listener are not kept here.
   */
  private View view7f080107;

  private View view7f080101;

  private View view7f080103;

  private View view7f080105;

  private View view7f080109;

  private View view7f080119;

  private View view7f080130;

  private View view7f080122;

  private View view7f080124;

  private View view7f080120;

  private View view7f080117;

  private View view7f080106;

  private View view7f080102;

  private View view7f080104;

  private View view7f08010a;

  private View view7f080108;

  /**
   * Used when the activity itself is the binding root, so every lookup searches the window's whole
   * view tree.
   */
  public ChuZhiZanCunActivity_ViewBinding(ChuZhiZanCunActivity target) {
    // Requires the activity's content view to be set already, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller choose a root view other than the decor view; ids are searched only beneath this
   * source.
   */
  public ChuZhiZanCunActivity_ViewBinding(final ChuZhiZanCunActivity target, View source) {
    this.target = target;

    // Reused scratch variable holding each view that needs both a field assignment and a listener,
    // before it is cast and stored.
    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not a
    // TextView, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.shangbao_dengji = Utils.findRequiredViewAsType(source, R.id.shangbao_dengji, "field 'shangbao_dengji'", TextView.class);
    target.shangbao_leixing = Utils.findRequiredViewAsType(source, R.id.shangbao_leixing, "field 'shangbao_leixing'", TextView.class);
    target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.shangbao_name = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'shangbao_name'", TextView.class);
    target.shangbao_phone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'shangbao_phone'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'mGridview2'", NestedGridView.class);
    // The description string names both the field and the handler method, so the error raised for
    // a missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'clickMethod'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    // The uncast View is stored so unbind can clear its listener without knowing its concrete
    // type.
    view7f080107 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on the
    // back image does not call clickMethod twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.mShangbaoImg1 = Utils.findRequiredViewAsType(source, R.id.shangbao_img1, "field 'mShangbaoImg1'", ImageView.class);
    // The name and phone rows are bound as fields only and get no click listener from this class.
    target.mShangbaoNameBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_nameBtn, "field 'mShangbaoNameBtn'", RelativeLayout.class);
    target.mShangbaoImg2 = Utils.findRequiredViewAsType(source, R.id.shangbao_img2, "field 'mShangbaoImg2'", ImageView.class);
    target.mShangbaoPhoneBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_phoneBtn, "field 'mShangbaoPhoneBtn'", RelativeLayout.class);
    target.mShangbaoImg3 = Utils.findRequiredViewAsType(source, R.id.shangbao_img3, "field 'mShangbaoImg3'", ImageView.class);
    // The address, level, type and scale rows, the submit button and the wuse row all share
    // clickMethod, which must tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'clickMethod'");
    target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn' and method 'clickMethod'");
    target.mShangbaoDengjiBtn = Utils.castView(view, R.id.shangbao_dengjiBtn, "field 'mShangbaoDengjiBtn'", RelativeLayout.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn' and method 'clickMethod'");
    target.mShangbaoLeixingBtn = Utils.castView(view, R.id.shangbao_leixingBtn, "field 'mShangbaoLeixingBtn'", RelativeLayout.class);
    view7f080105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mShangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'mShangbaoGuimoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_guimo, "field 'mShangbaoGuimo' and method 'clickMethod'");
    target.mShangbaoGuimo = Utils.castView(view, R.id.shangbao_guimo, "field 'mShangbaoGuimo'", RelativeLayout.class);
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The edit fields are bound as plain fields; no text watchers are added here, so any input
    // handling belongs to the activity.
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
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The incident and handled play icons both call onPlayAudio with the tapped view, which is how
    // that method knows which recording is meant.
    view = Utils.findRequiredView(source, R.id.iv_incident_audio_play, "field 'ivIncidentAudioPlay' and method 'onPlayAudio'");
    target.ivIncidentAudioPlay = Utils.castView(view, R.id.iv_incident_audio_play, "field 'ivIncidentAudioPlay'", ImageView.class);
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio(p0);
      }
    });
    // Same handler as the incident play icon; only the view passed to onPlayAudio differs.
    view = Utils.findRequiredView(source, R.id.iv_handled_audio_play, "field 'ivHandledAudioPlay' and method 'onPlayAudio'");
    target.ivHandledAudioPlay = Utils.castView(view, R.id.iv_handled_audio_play, "field 'ivHandledAudioPlay'", ImageView.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuse_rl, "field 'mWuse_rl' and method 'clickMethod'");
    target.mWuse_rl = Utils.castView(view, R.id.wuse_rl, "field 'mWuse_rl'", RelativeLayout.class);
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.mWuseType = Utils.findRequiredViewAsType(source, R.id.type_wuse, "field 'mWuseType'", TextView.class);
    target.audioIncidentLayout = Utils.findRequiredViewAsType(source, R.id.rl_incident_audio, "field 'audioIncidentLayout'", RelativeLayout.class);
    // BubblesSeekBar is the project's own seek bar type; the cast fails if the layout uses a
    // different view class for this id.
    target.barAudioIncident = Utils.findRequiredViewAsType(source, R.id.sb_incident_audio, "field 'barAudioIncident'", BubblesSeekBar.class);
    target.timeAudioIncident = Utils.findRequiredViewAsType(source, R.id.tv_incident_audio_time, "field 'timeAudioIncident'", TextView.class);
    target.audioHandledLayout = Utils.findRequiredViewAsType(source, R.id.rl_handled_audio, "field 'audioHandledLayout'", RelativeLayout.class);
    target.barAudioHandled = Utils.findRequiredViewAsType(source, R.id.sb_handled_audio, "field 'barAudioHandled'", BubblesSeekBar.class);
    target.timeAudioHandled = Utils.findRequiredViewAsType(source, R.id.tv_handled_audio_time, "field 'timeAudioHandled'", TextView.class);
    target.videoIncidentLayout = Utils.findRequiredViewAsType(source, R.id.rl_incident_video, "field 'videoIncidentLayout'", RelativeLayout.class);
    // Tapping either video thumbnail calls onReviewVideo; the incident and handled thumbnails are
    // told apart by the view argument.
    view = Utils.findRequiredView(source, R.id.iv_incident_video_image, "field 'videoImageIncident' and method 'onReviewVideo'");
    target.videoImageIncident = Utils.castView(view, R.id.iv_incident_video_image, "field 'videoImageIncident'", ImageView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo(p0);
      }
    });
    target.videoHandledLayout = Utils.findRequiredViewAsType(source, R.id.rl_handled_video, "field 'videoHandledLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_handled_video_image, "field 'videoImageHandled' and method 'onReviewVideo'");
    target.videoImageHandled = Utils.castView(view, R.id.iv_handled_video_image, "field 'videoImageHandled'", ImageView.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewVideo(p0);
      }
    });
    // This view and the four delete icons below get listeners but no activity field, so the
    // activity reaches them only through the View handed to its handler.
    view = Utils.findRequiredView(source, R.id.btn_shuoming, "method 'clickMethod'");
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The incident and handled audio delete icons share onAudioDelete.
    view = Utils.findRequiredView(source, R.id.iv_incident_audio_del, "method 'onAudioDelete'");
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_audio_del, "method 'onAudioDelete'");
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioDelete(p0);
      }
    });
    // The incident and handled video delete icons share onDeleteVideo, mirroring the audio delete
    // pair above.
    view = Utils.findRequiredView(source, R.id.iv_incident_video_del, "method 'onDeleteVideo'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handled_video_del, "method 'onDeleteVideo'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo(p0);
      }
    });
  }

  /**
   * Unbinding a second time is treated as a programming error rather than silently ignored.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing it, so the rest of the method can still reach
    // the activity's fields.
    ChuZhiZanCunActivity target = this.target;
    // A null target means this binding was already cleared; the exception stops a second pass from
    // hitting null view7f… fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call fails at the check above even if something
    // below throws.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after the binding is released.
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

    // Removing the listener drops the anonymous listener's reference to the activity; clearing the
    // field then releases the view itself.
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f080105.setOnClickListener(null);
    view7f080105 = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    // The btn_shuoming view and the four delete icons have no activity field, so clearing their
    // listeners here is the only cleanup they receive.
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    // The last of the sixteen stored views; any new listener added to the constructor needs a
    // matching field and a clear step here.
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
  }
}
