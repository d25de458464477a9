/*
 * Links PeopleFragment's two recycler views, its scroll view, its map view and the add-people
 * layout to their layout ids. A click on the add-people layout calls onViewClicked with the
 * clicked view. unbind nulls these fields and removes that click listener, and it throws if the
 * bindings were already cleared.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  /**
   * The only clickable view, kept so that unbind can detach its listener.
   */
  private View viewAddPeople1;

  @UiThread
  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    target.mRecyclerviewJingnei = Utils.findRequiredViewAsType(source, R.id.recyclerview_jingnei, "field 'mRecyclerviewJingnei'", MyRecycleView.class);
    target.mRecyclerviewJingwai = Utils.findRequiredViewAsType(source, R.id.recyclerview_jingwai, "field 'mRecyclerviewJingwai'", MyRecycleView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_people1, "field 'addPeople1' and method 'onViewClicked'");
    target.addPeople1 = Utils.castView(view, R.id.add_people1, "field 'addPeople1'", LinearLayout.class);
    viewAddPeople1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's handler receives the view that was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewJingnei = null;
    target.mRecyclerviewJingwai = null;
    target.mScrollview = null;
    target.addPeople1 = null;
    target.mMapview = null;

    viewAddPeople1.setOnClickListener(null);
    viewAddPeople1 = null;
  }
}
