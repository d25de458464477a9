/*
 * ButterKnife view binding for DownloadDialogActivity: the constructor looks up the download
 * layout, cancel button, wifi indicator, completion and speed texts and progress bar by id and
 * assigns them to the activity's fields, and unbind clears them again. Binding must happen after
 * the activity's content view is set, since lookups search the given root view.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.updateModule.view.NumberProgressBar;

public class DownloadDialogActivity_ViewBinding implements Unbinder {
  private DownloadDialogActivity target;

  /**
   * Uses the window's decor view as the search root, so it covers the whole activity layout.
   */
  public DownloadDialogActivity_ViewBinding(DownloadDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDialogActivity_ViewBinding(DownloadDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.downloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'downloadLl'", LinearLayout.class);
    target.downloadCancelBtn = Utils.findRequiredViewAsType(source, R.id.download_cancel_btn, "field 'downloadCancelBtn'", TextView.class);
    target.downloadWifiIndicatorIv = Utils.findRequiredViewAsType(source, R.id.download_wifi_indicator_iv, "field 'downloadWifiIndicatorIv'", ImageView.class);
    target.downloadCompletionTv = Utils.findRequiredViewAsType(source, R.id.download_completion_tv, "field 'downloadCompletionTv'", TextView.class);
    target.downloadSpeedTv = Utils.findRequiredViewAsType(source, R.id.download_speed_tv, "field 'downloadSpeedTv'", TextView.class);
    target.downloadProgressPb = Utils.findRequiredViewAsType(source, R.id.download_progress_pb, "field 'downloadProgressPb'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    DownloadDialogActivity target = this.target;
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity, and the views
    // can be released with it.
    this.target = null;

    target.downloadLl = null;
    target.downloadCancelBtn = null;
    target.downloadWifiIndicatorIv = null;
    target.downloadCompletionTv = null;
    target.downloadSpeedTv = null;
    target.downloadProgressPb = null;
  }
}
