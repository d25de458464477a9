/*
 * Connects a HouseFragment to its inflated layout: the constructor looks up each view by resource
 * id in source, stores the typed ones in the fragment's fields, and routes clicks on four views to
 * the fragment's single onViewClicked method. unbind reverses this by clearing those fields and
 * listeners, and may run only once after construction. The binding keeps its own references to the
 * clickable views so it can detach their listeners later, including two views the fragment never
 * stores.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class HouseFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind call; a null value marks the binding
     * as already released.
     */
    private HouseFragment target;

    /**
     * Kept only so unbind can remove the click listeners; the last two belong to views the
     * fragment has no field for.
     */
    private View addLocationView;
    private View addfangzhuxxView;
    private View locationView;
    private View fangwuTypeView;

    public HouseFragment_ViewBinding(final HouseFragment target, View source) {
        this.target = target;

        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        // The description names both the field and the click method and appears in the exception
        // thrown when source has no view with this id.
        View addLocation = Utils.findRequiredView(source, R.id.add_location, "field 'mAddLocation' and method 'onViewClicked'");
        target.mAddLocation = Utils.castView(addLocation, R.id.add_location, "field 'mAddLocation'", LinearLayout.class);
        addLocationView = addLocation;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, then passes the view to onViewClicked, which must tell the four callers apart
        // by the view's id.
        addLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mXiangxiAddress = Utils.findRequiredViewAsType(source, R.id.xiangxi_address, "field 'mXiangxiAddress'", TextView.class);
        target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", RecyclerView.class);
        target.mFangwuxiangzhi = Utils.findRequiredViewAsType(source, R.id.fangwuxiangzhi, "field 'mFangwuxiangzhi'", LinearLayout.class);
        View addfangzhuxx = Utils.findRequiredView(source, R.id.addfangzhuxx, "field 'mAddfangzhuxx' and method 'onViewClicked'");
        target.mAddfangzhuxx = Utils.castView(addfangzhuxx, R.id.addfangzhuxx, "field 'mAddfangzhuxx'", TextView.class);
        addfangzhuxxView = addfangzhuxx;
        addfangzhuxx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", ImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
        // Found without a cast because only its click is needed; the same local is then reused for
        // the next view.
        View view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fangwu_type, "method 'onViewClicked'");
        fangwuTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseFragment target = this.target;
        // Copying target into a local and nulling the field first makes a second unbind throw here
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddress = null;
        target.mAddLocation = null;
        target.mXiangxiAddress = null;
        target.mRecyleview = null;
        target.mFangwuxiangzhi = null;
        target.mAddfangzhuxx = null;
        target.mMapview = null;
        target.mRecyclerview = null;
        target.state = null;
        target.type = null;

        // Removing each listener drops the anonymous classes that capture the fragment, so these
        // views no longer reach it after unbinding.
        addLocationView.setOnClickListener(null);
        addLocationView = null;
        addfangzhuxxView.setOnClickListener(null);
        addfangzhuxxView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        fangwuTypeView.setOnClickListener(null);
        fangwuTypeView = null;
    }
}
