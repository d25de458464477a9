/*
 * Finds the RecyclerView with id recyclerView in the activity's view tree, stores it in the
 * activity's recyclerView field and clears that field again in unbind().
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class QuYuGaiKuang_TeShuRenQunActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_TeShuRenQunActivity target;

  public QuYuGaiKuang_TeShuRenQunActivity_ViewBinding(QuYuGaiKuang_TeShuRenQunActivity target) {
    // Looks the view up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QuYuGaiKuang_TeShuRenQunActivity_ViewBinding(QuYuGaiKuang_TeShuRenQunActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_TeShuRenQunActivity target = this.target;
    // Fails on a second call, since this.target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
