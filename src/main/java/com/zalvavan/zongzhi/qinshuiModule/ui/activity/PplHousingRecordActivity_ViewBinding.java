/*
 * Connects PplHousingRecordActivity to its layout. It looks up each required view, casts it to the
 * field's type and stores it in the activity. Five views get listeners that forward clicks to the
 * activity's onClick, and those views are kept in fields. unbind can then clear the activity's
 * fields, detach the listeners and drop its own references.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class PplHousingRecordActivity_ViewBinding implements Unbinder {
  private PplHousingRecordActivity target;

  /**
   * Holds a clickable view so that unbind can remove its listener later.
   */
  private View view2131297300;

  private View view2131296484;

  private View view2131296474;

  private View view2131296463;

  private View view2131296465;

  @UiThread
  public PplHousingRecordActivity_ViewBinding(PplHousingRecordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PplHousingRecordActivity_ViewBinding(final PplHousingRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // change shows up as soon as the screen binds.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.img_nodata, "field 'noDataView'");
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
    target.mGetOnclick = Utils.findRequiredViewAsType(source, R.id.getOnclick, "field 'mGetOnclick'", TextView.class);
    // The background panel is both a field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.linear_bg, "field 'mLinearBg' and method 'onClick'");
    target.mLinearBg = Utils.castView(view, R.id.linear_bg, "field 'mLinearBg'", LinearLayout.class);
    view2131297300 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These buttons have no fields in the activity and are kept here only so their listeners can
    // be removed.
    view = Utils.findRequiredView(source, R.id.btn_time, "method 'onClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_state, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PplHousingRecordActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.noDataView = null;
    target.mTxtTime = null;
    target.mTxtState = null;
    target.mGetOnclick = null;
    target.mLinearBg = null;

    // Detaching the listeners stops these views from calling onClick on an activity whose bindings
    // have been cleared.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
