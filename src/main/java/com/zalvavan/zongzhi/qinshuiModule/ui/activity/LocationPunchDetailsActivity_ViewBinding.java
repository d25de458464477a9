/*
 * Binds the four view fields of LocationPunchDetailsActivity by id from a root view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType fails when an id is missing or holds a view of another type.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class LocationPunchDetailsActivity_ViewBinding implements Unbinder {
    private LocationPunchDetailsActivity target;

    public LocationPunchDetailsActivity_ViewBinding(LocationPunchDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationPunchDetailsActivity_ViewBinding(LocationPunchDetailsActivity target, View source) {
        this.target = target;

        target.currentView = Utils.findRequiredViewAsType(source, R.id.iv_locationpunch_current, "field 'currentView'", ImageView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_locationpunch_map, "field 'mapView'", MapView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_locationpunch_list, "field 'recyclerView'", RecyclerView.class);
        target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LocationPunchDetailsActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentView = null;
        target.mapView = null;
        target.recyclerView = null;
        target.mLinear = null;
    }
}
