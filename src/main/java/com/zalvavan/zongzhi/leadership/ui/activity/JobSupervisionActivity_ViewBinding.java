/*
 * Assigns the RecyclerView of JobSupervisionActivity and clears it on unbind. init uses
 * mRecyclerView, so binding must come first, and unbind can run only once.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

/**
 * Desc： 工作监管
 */
public class JobSupervisionActivity_ViewBinding implements Unbinder {

    private JobSupervisionActivity target;

    public JobSupervisionActivity_ViewBinding(JobSupervisionActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public JobSupervisionActivity_ViewBinding(JobSupervisionActivity target, View source) {
        this.target = target;
        // Throws when rv_job_supervision is absent or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_job_supervision, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JobSupervisionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;
        target.mRecyclerView = null;
    }
}
