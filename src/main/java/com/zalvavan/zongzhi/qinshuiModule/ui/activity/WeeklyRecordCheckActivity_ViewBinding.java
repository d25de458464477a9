/*
 * Attaches a WeeklyRecordCheckActivity to its text, grid, button and media-panel views. The
 * constructor fills the activity's fields by resource id and installs debounced click listeners.
 * The submit button calls onSubmitClick, and the video and audio panels both call onViewClicked
 * with the tapped view. unbind nulls every field it set, then detaches the three listeners. It
 * must be called at most once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class WeeklyRecordCheckActivity_ViewBinding implements Unbinder {
  private WeeklyRecordCheckActivity target;

  /**
   * This field and the two after it keep the clickable views, so unbind can still reach them after
   * the activity's fields are cleared.
   */
  private View submitView;

  private View relShipinView;

  private View relYinpinView;

  public WeeklyRecordCheckActivity_ViewBinding(WeeklyRecordCheckActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyRecordCheckActivity_ViewBinding(final WeeklyRecordCheckActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested class.
    // Here the view is read as a TextView.
    target.mContextView = Utils.findRequiredViewAsType(source, R.id.et_dailyedit_content, "field 'mContextView'", TextView.class);
    target.mContentCountView = Utils.findRequiredViewAsType(source, R.id.tv_dailyedit_count, "field 'mContentCountView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_dailyedit_address, "field 'mAddressView'", TextView.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.tv_dailyedit_date, "field 'mWeekView'", TextView.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.gv_dailyedit_picture, "field 'mPictureView'", NestedGridView.class);
    // Looked up once as a plain View; the same object is cast for the field, stored for unbind,
    // and given the listener.
    View submitButtonView = Utils.findRequiredView(source, R.id.btn_dailyedit_submit, "field 'mSubmitButton' and method 'onSubmitClick'");
    target.mSubmitButton = Utils.castView(submitButtonView, R.id.btn_dailyedit_submit, "field 'mSubmitButton'", Button.class);
    submitView = submitButtonView;
    submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mTvShipinTime = Utils.findRequiredViewAsType(source, R.id.tv_shipin_time, "field 'mTvShipinTime'", TextView.class);
    // Both panels route to onViewClicked and pass the tapped view, so a single handler serves the
    // video panel and the audio panel.
    View shipinView = Utils.findRequiredView(source, R.id.rel_shipin, "field 'mRelShipin' and method 'onViewClicked'");
    target.mRelShipin = Utils.castView(shipinView, R.id.rel_shipin, "field 'mRelShipin'", RelativeLayout.class);
    relShipinView = shipinView;
    shipinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgYinpin = Utils.findRequiredViewAsType(source, R.id.img_yinpin, "field 'mImgYinpin'", ImageView.class);
    target.mTvYinpinTime = Utils.findRequiredViewAsType(source, R.id.tv_yinpin_time, "field 'mTvYinpinTime'", TextView.class);
    // The audio panel is bound the same way as the video panel, sharing the handler.
    View yinpinView = Utils.findRequiredView(source, R.id.rel_yinpin, "field 'mRelYinpin' and method 'onViewClicked'");
    target.mRelYinpin = Utils.castView(yinpinView, R.id.rel_yinpin, "field 'mRelYinpin'", RelativeLayout.class);
    relYinpinView = yinpinView;
    yinpinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinYinshipin = Utils.findRequiredViewAsType(source, R.id.lin_yinshipin, "field 'mLinYinshipin'", LinearLayout.class);
    target.mTvZhanwei = Utils.findRequiredViewAsType(source, R.id.tv_zhanwei, "field 'mTvZhanwei'", TextView.class);
  }

  @Override
  public void unbind() {
    WeeklyRecordCheckActivity target = this.target;
    // A null target means unbind already ran; failing loudly stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContextView = null;
    target.mContentCountView = null;
    target.mAddressView = null;
    target.mWeekView = null;
    target.mPictureView = null;
    target.mSubmitButton = null;
    target.mTvShipinTime = null;
    target.mRelShipin = null;
    target.mImgYinpin = null;
    target.mTvYinpinTime = null;
    target.mRelYinpin = null;
    target.mLinYinshipin = null;
    target.mTvZhanwei = null;

    // Listeners are removed only after the activity's fields are nulled; the stored views stay
    // reachable through these fields.
    submitView.setOnClickListener(null);
    submitView = null;
    relShipinView.setOnClickListener(null);
    relShipinView = null;
    relYinpinView.setOnClickListener(null);
    relYinpinView = null;
  }
}
