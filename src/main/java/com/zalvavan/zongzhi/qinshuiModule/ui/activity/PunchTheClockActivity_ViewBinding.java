/*
 * Connects PunchTheClockActivity's view fields to the views in its layout and routes taps on the
 * punch layout to onViewClicked. The constructor looks up each view by id; if a required lookup
 * finds nothing, or finds a view of the wrong type, ButterKnife throws, so the layout must contain
 * every id listed here. unbind reverses this by nulling the activity's fields and removing the
 * click listener, and it can run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PunchTheClockActivity_ViewBinding implements Unbinder {
  private PunchTheClockActivity target;

  private View view2131297824;

  public PunchTheClockActivity_ViewBinding(PunchTheClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchTheClockActivity_ViewBinding(final PunchTheClockActivity target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_punch_servicename, "field 'nameView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.tv_punch_timeduration, "field 'durationView'", TextView.class);
    target.districtView = Utils.findRequiredViewAsType(source, R.id.tv_punch_district, "field 'districtView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_punch_address, "field 'addressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_punch_button, "field 'punchLayout' and method 'onViewClicked'");
    target.punchLayout = view;
    view2131297824 = view;
    // The debouncing listener drops a tap that follows right after another, which limits repeated
    // calls to onViewClicked from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clockView = Utils.findRequiredViewAsType(source, R.id.tc_punch_clock, "field 'clockView'", TextClock.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_punch_status, "field 'statusView'", TextView.class);
    target.punchedTimeView = Utils.findRequiredViewAsType(source, R.id.tv_punch_punchedtime, "field 'punchedTimeView'", TextView.class);
    target.openCloseTimeView = Utils.findRequiredViewAsType(source, R.id.tv_punch_openclosetime, "field 'openCloseTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchTheClockActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.durationView = null;
    target.districtView = null;
    target.addressView = null;
    target.punchLayout = null;
    target.clockView = null;
    target.statusView = null;
    target.punchedTimeView = null;
    target.openCloseTimeView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
  }
}
