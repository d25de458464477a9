/*
 * Fills WHLYFragment's recycler view field from the inflated layout, and clears it again on
 * unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class WHLYFragment_ViewBinding implements Unbinder {
    private WHLYFragment target;

    public WHLYFragment_ViewBinding(WHLYFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks recyclerview_taskcenter or that view
        // is not a RecyclerView.
        target.mRecyclerviewTaskcenter =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_taskcenter, "field 'mRecyclerviewTaskcenter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WHLYFragment target = this.target;
        // target is nulled before the field, so a second unbind fails here instead of touching the
        // fragment again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerviewTaskcenter = null;
    }
}
