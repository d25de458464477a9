/*
 * Wires JobSupervisionDetailsActivity's RecyclerView field to the view with the ranking list id,
 * and clears that field again on unbind.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class JobSupervisionDetailsActivity_ViewBinding implements Unbinder {
  private JobSupervisionDetailsActivity target;

  public JobSupervisionDetailsActivity_ViewBinding(JobSupervisionDetailsActivity target) {
    // With no explicit source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public JobSupervisionDetailsActivity_ViewBinding(JobSupervisionDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobSupervisionDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
