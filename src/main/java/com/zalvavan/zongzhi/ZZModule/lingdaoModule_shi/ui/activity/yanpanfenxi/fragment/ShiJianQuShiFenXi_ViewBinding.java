/*
 * Sets the fragment's single RecyclerView field from the view with id recyclerView under the given
 * root, and unbind() sets it to null; a second unbind() throws.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ShiJianQuShiFenXi_ViewBinding implements Unbinder {
  private ShiJianQuShiFenXi target;

  public ShiJianQuShiFenXi_ViewBinding(ShiJianQuShiFenXi target, View source) {
    this.target = target;

    // The id must exist under source, or the lookup throws with the field name in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShiJianQuShiFenXi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
