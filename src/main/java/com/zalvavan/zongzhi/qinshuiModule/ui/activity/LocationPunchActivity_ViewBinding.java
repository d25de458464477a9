/*
 * Binds LocationPunchActivity's views, found under a source view that defaults to the window's
 * decor view, onto the activity's fields. It wires the start, stop and current-location clicks to
 * the activity's handlers, and unbind clears those fields and listeners again.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class LocationPunchActivity_ViewBinding implements Unbinder {
  private LocationPunchActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same views they were set on.
   */
  private View btnStartView;
  private View btnStopView;
  private View currentLocationView;

  public LocationPunchActivity_ViewBinding(LocationPunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationPunchActivity_ViewBinding(final LocationPunchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, so a layout missing any of these views
    // fails while the binding is constructed.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_locationpunch_map, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_locationpunch_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onClick'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    // Start and stop both route to the same onClick, which must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
    target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_locationpunch_current, "method 'backToCurrentLocation'");
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToCurrentLocation();
      }
    });
  }

  @Override
  public void unbind() {
    LocationPunchActivity target = this.target;
    // target is nulled below, so calling unbind a second time on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerView = null;
    target.mBtnStart = null;
    target.mBtnStop = null;
    target.mLinear = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
  }
}
