/*
 * Binds the mission fragment's task list and map view from its layout by id, and drops both
 * references on unbind; a missing id or a wrong view type makes the constructor throw.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class MissionFragment_ViewBinding implements Unbinder {
  private MissionFragment target;

  public MissionFragment_ViewBinding(MissionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mission_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'mTracingMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MissionFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTracingMapView = null;
  }
}
