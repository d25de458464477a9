/*
 * Looks up the title text and the list of ShiPinJKFragment by id inside the given view and stores
 * them in its fields. unbind sets both fields back to null.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ShiPinJKFragment_ViewBinding implements Unbinder {
  private ShiPinJKFragment target;

  public ShiPinJKFragment_ViewBinding(ShiPinJKFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.appRecycleView = Utils.findRequiredViewAsType(source, R.id.app_RecycleView, "field 'appRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShiPinJKFragment target = this.target;
    // The first unbind cleared target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.appRecycleView = null;
  }
}
