/*
 * Binds the recycler view and the title text of ResponsibilityDetailsActivity to views found under
 * a root view, and clears both fields again on unbind.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ResponsibilityDetailsActivity_ViewBinding implements Unbinder {
  private ResponsibilityDetailsActivity target;

  public ResponsibilityDetailsActivity_ViewBinding(ResponsibilityDetailsActivity target) {
    // With no root given, the activity's window decor view is searched, so the ids must be in the
    // activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibilityDetailsActivity_ViewBinding(ResponsibilityDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_responsibility_details, "field 'recyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.txt_responsibility_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    ResponsibilityDetailsActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleView = null;
  }
}
