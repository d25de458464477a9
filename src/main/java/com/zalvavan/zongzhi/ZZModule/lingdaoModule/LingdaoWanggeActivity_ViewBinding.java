/*
 * Sets and later clears the single list field of a LingdaoWanggeActivity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class LingdaoWanggeActivity_ViewBinding implements Unbinder {
  private LingdaoWanggeActivity target;

  public LingdaoWanggeActivity_ViewBinding(LingdaoWanggeActivity target) {
    // Looks under the window's decor view, so the layout must be in place.
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoWanggeActivity_ViewBinding(LingdaoWanggeActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LingdaoWanggeActivity target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
