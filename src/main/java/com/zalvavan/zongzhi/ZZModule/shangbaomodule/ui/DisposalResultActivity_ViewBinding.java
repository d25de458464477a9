/*
 * Binds the activity's MyRecycleView, NestedGridView and EditText fields by id and connects clicks
 * on the view with id sure to onViewClicked(). unbind() sets the fields to null, removes the
 * listener and drops that view. The one-argument constructor searches the decor view, so the
 * content view must be set first.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class DisposalResultActivity_ViewBinding implements Unbinder {
  private DisposalResultActivity target;

  /**
   * Kept only so that unbind() can remove the click listener set on it.
   */
  private View sureView;

  public DisposalResultActivity_ViewBinding(DisposalResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisposalResultActivity_ViewBinding(final DisposalResultActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecycleView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", EditText.class);
    // The submit button (R.id.sure) runs onViewClicked.
    sureView = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    // DebouncingOnClickListener lets a burst of rapid taps run onViewClicked() only once.
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DisposalResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mGridview = null;
    target.mTvResult = null;

    // Removing the listener stops the anonymous class, which holds target, from keeping the
    // activity reachable through the view.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
