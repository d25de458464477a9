/*
 * Connects RecordAudioActivity to its layout for ButterKnife. The constructor looks up each view
 * by id under the decor view and assigns it to the activity's field. It also gives the close and
 * confirm views click listeners that call onCloseClick and onConfirmClick. unbind reverses all of
 * this and throws if called twice.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.RecordButton;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.AudioWaveView;

public class RecordAudioActivity_ViewBinding implements Unbinder {
  private RecordAudioActivity target;

  /**
   * The close and confirm views are kept here so that unbind can remove their listeners even after
   * the activity fields are nulled.
   */
  private View closeClickView;
  private View confirmClickView;

  @UiThread
  public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
    this.target = target;

    View view;
    target.mRecordButton = Utils.findRequiredViewAsType(source, R.id.rb_recordaudio_record, "field 'mRecordButton'", RecordButton.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_recordaudio_time, "field 'mTimeView'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wsv_recordaudio_wave, "field 'mWaveView'", AudioWaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_recordaudio_close, "field 'mCloseView' and method 'onCloseClick'");
    target.mCloseView = view;
    closeClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap does not call onCloseClick twice. The same holds for onConfirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recordaudio_confirm, "field 'mConfirmView' and method 'onConfirmClick'");
    target.mConfirmView = view;
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.tv_recordaudio_notice, "field 'mNoticeView'", TextView.class);
    target.mRecordGroup = Utils.findRequiredViewAsType(source, R.id.group_recordaudio_record, "field 'mRecordGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordButton = null;
    target.mTimeView = null;
    target.mWaveView = null;
    target.mCloseView = null;
    target.mConfirmView = null;
    target.mNoticeView = null;
    target.mRecordGroup = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
