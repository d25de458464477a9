/*
 * Attaches PatrolActivity's map, start-panel and end-panel views to the activity's fields and
 * wires three click targets: the start icon, the report frame and the record frame. Every lookup
 * is required, so a missing id throws while the activity is being set up. The one-argument
 * constructor uses the window's decor view as the search root. unbind nulls every field and
 * listener it set, so the activity stops holding the views, and it refuses to run twice.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

public class PatrolActivity_ViewBinding implements Unbinder {
  private PatrolActivity target;

  /**
   * Kept only so unbind can detach the start icon's click listener.
   */
  private View startIconView;

  private View reportView;

  private View recordView;

  public PatrolActivity_ViewBinding(PatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolActivity_ViewBinding(final PatrolActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_patrolstart_address, "field 'addressView'", TextView.class);
    // The start icon is both a field and a click source. It is found once as a plain View, then
    // cast to ImageView for the field, and the uncast reference is kept for unbinding.
    View view = Utils.findRequiredView(source, R.id.iv_patrol_start, "field 'startView' and method 'onPatrolStartClick'");
    // castView fails with a message naming startView if the view in the layout is not an
    // ImageView.
    target.startView = Utils.castView(view, R.id.iv_patrol_start, "field 'startView'", ImageView.class);
    startIconView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps call onPatrolStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPatrolStartClick();
      }
    });
    target.durationView = Utils.findRequiredViewAsType(source, R.id.tv_patrolstart_time, "field 'durationView'", TextView.class);
    target.mileageView = Utils.findRequiredViewAsType(source, R.id.tv_patrolstart_mileage, "field 'mileageView'", TextView.class);
    // The start panel and the end panel are bound as separate layouts, each with its own duration
    // and mileage views.
    target.patrolStartLayout = Utils.findRequiredViewAsType(source, R.id.ll_patrol_start, "field 'patrolStartLayout'", LinearLayout.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_patrol_avatar, "field 'avatarView'", CircleImageView.class);
    target.patrolEndDurationView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_duration, "field 'patrolEndDurationView'", TextView.class);
    target.patrolEndMileageView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_mileage, "field 'patrolEndMileageView'", TextView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_starttime, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_endtime, "field 'endTimeView'", TextView.class);
    target.durationTotalView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_durationtotal, "field 'durationTotalView'", TextView.class);
    target.mileageTotalView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_mileagetotal, "field 'mileageTotalView'", TextView.class);
    target.reportNumView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_reportnum, "field 'reportNumView'", TextView.class);
    target.troubleNumView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_troublenum, "field 'troubleNumView'", TextView.class);
    target.patrolEndLayout = Utils.findRequiredViewAsType(source, R.id.ll_patrol_end, "field 'patrolEndLayout'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_patrolend_name, "field 'nameView'", TextView.class);
    // The local view variable is reused for each click-only target. Report and record are not
    // stored on the activity, only in this binding for later cleanup.
    view = Utils.findRequiredView(source, R.id.fl_report, "method 'onReportClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_record, "method 'onRecordClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
  }

  @Override
  public void unbind() {
    PatrolActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.addressView = null;
    target.startView = null;
    target.durationView = null;
    target.mileageView = null;
    target.patrolStartLayout = null;
    target.avatarView = null;
    target.patrolEndDurationView = null;
    target.patrolEndMileageView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.durationTotalView = null;
    target.mileageTotalView = null;
    target.reportNumView = null;
    target.troubleNumView = null;
    target.patrolEndLayout = null;
    target.nameView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    startIconView.setOnClickListener(null);
    startIconView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
