/*
 * Binding helper that sets the fragment's mRecyclerView from the view with id rv_responsibility.
 * unbind clears the field, and it may run only once.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ResponsibilityFragment_ViewBinding implements Unbinder {
  private ResponsibilityFragment target;

  public ResponsibilityFragment_ViewBinding(ResponsibilityFragment target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or is not a RecyclerView, rather than leaving
    // the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_responsibility, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResponsibilityFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
