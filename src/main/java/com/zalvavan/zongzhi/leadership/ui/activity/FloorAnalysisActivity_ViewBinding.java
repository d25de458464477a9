/*
 * Binds a FloorAnalysisActivity's grid list and title text to its fields through ButterKnife, and
 * clears them again. The activity-only constructor searches the window's decor view. Each lookup
 * fails when the id is missing or the view has another type. unbind nulls the fields once.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class FloorAnalysisActivity_ViewBinding implements Unbinder {
  private FloorAnalysisActivity target;

  public FloorAnalysisActivity_ViewBinding(FloorAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FloorAnalysisActivity_ViewBinding(FloorAnalysisActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.rv_analysis_grid, "field 'mGridView'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_analysis_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FloorAnalysisActivity target = this.target;
    // A second unbind finds target already null and throws, instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.txtTitle = null;
  }
}
