/*
 * Binds the footer's rate view and space in StatisticalAnalysisActivity.ProgressHolder to views
 * found under the given source, which the activity passes as the inflated footer. unbind clears
 * both fields once and throws on a second call.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v4.widget.Space;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.ProgressRateView;

public class StatisticalAnalysisActivity$ProgressHolder_ViewBinding implements Unbinder {
  private StatisticalAnalysisActivity.ProgressHolder target;

  public StatisticalAnalysisActivity$ProgressHolder_ViewBinding(
      StatisticalAnalysisActivity.ProgressHolder target, View source) {
    this.target = target;

    // Throws if the id is absent under the source or the view has another type, so both fields are
    // non-null after construction.
    target.rateView = Utils.findRequiredViewAsType(source, R.id.prv_statanaly_progress, "field 'rateView'", ProgressRateView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space_statanaly_township, "field 'space'", Space.class);
  }

  @Override
  public void unbind() {
    StatisticalAnalysisActivity.ProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateView = null;
    target.space = null;
  }
}
