/*
 * Puts the map view and the list view of MapdwActivity's layout into its fields, throwing if
 * either ID is missing or has the wrong type. unbind clears both fields; no click listeners are
 * involved.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class MapdwActivity_ViewBinding implements Unbinder {
    private MapdwActivity target;

    public MapdwActivity_ViewBinding(MapdwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapdwActivity_ViewBinding(MapdwActivity target, View source) {
        this.target = target;

        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MapdwActivity target = this.target;
        // The first unbind sets target to null, so calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapview = null;
        target.recyleview = null;
    }
}
