/*
 * Binds the RecyclerView with id rv_houseaddr_tree into MatchingHousingActivity.treeView and nulls
 * it on unbind. findRequiredViewAsType means a missing or wrongly typed view fails at bind time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class MatchingHousingActivity_ViewBinding implements Unbinder {
  private MatchingHousingActivity target;

  public MatchingHousingActivity_ViewBinding(MatchingHousingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchingHousingActivity_ViewBinding(MatchingHousingActivity target, View source) {
    this.target = target;

    target.treeView = Utils.findRequiredViewAsType(source, R.id.rv_houseaddr_tree, "field 'treeView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchingHousingActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treeView = null;
  }
}
