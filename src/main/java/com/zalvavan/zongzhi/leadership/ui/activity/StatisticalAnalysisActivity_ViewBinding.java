/*
 * Binds StatisticalAnalysisActivity's count, rate and list views from its layout; the one-argument
 * constructor searches the whole window through the decor view. unbind nulls all five fields and
 * rejects a second call, so the activity must not use these views afterwards.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.CircleStepProgress;

public class StatisticalAnalysisActivity_ViewBinding implements Unbinder {
  private StatisticalAnalysisActivity target;

  public StatisticalAnalysisActivity_ViewBinding(StatisticalAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalAnalysisActivity_ViewBinding(StatisticalAnalysisActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is absent or the view has another type, so
    // a layout missing any of these views fails at bind time rather than later.
    target.mReportCountView = Utils.findRequiredViewAsType(source, R.id.tv_statanaly_report, "field 'mReportCountView'", TextView.class);
    target.mHandledCountView = Utils.findRequiredViewAsType(source, R.id.tv_statanaly_handled, "field 'mHandledCountView'", TextView.class);
    target.mHandledRageView = Utils.findRequiredViewAsType(source, R.id.tv_statanaly_rate, "field 'mHandledRageView'", TextView.class);
    target.mHandledRageProgressView = Utils.findRequiredViewAsType(source, R.id.stp_statanaly_rate, "field 'mHandledRageProgressView'", CircleStepProgress.class);
    // Only the RecyclerView is bound here; the footer's views come from the separate
    // ProgressHolder binding.
    target.mTownshipListView = Utils.findRequiredViewAsType(source, R.id.rv_statanaly_list, "field 'mTownshipListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticalAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.mReportCountView = null;
    target.mHandledCountView = null;
    target.mHandledRageView = null;
    target.mHandledRageProgressView = null;
    target.mTownshipListView = null;
  }
}
