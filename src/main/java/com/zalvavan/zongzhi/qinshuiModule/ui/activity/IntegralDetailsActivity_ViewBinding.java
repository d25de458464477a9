/*
 * Connects IntegralDetailsActivity's two view fields to the views with their ids and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form accepts any root view. The required-view lookups throw if an id is missing,
 * and a second unbind throws because target has already been cleared.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
  private IntegralDetailsActivity target;

  @UiThread
  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    // Uses the whole window as the search root so the ids from the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_integral_statistics, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataView = Utils.findRequiredView(source, R.id.img_nodata, "field 'mNoDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above stops any repeated unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataView = null;
  }
}
