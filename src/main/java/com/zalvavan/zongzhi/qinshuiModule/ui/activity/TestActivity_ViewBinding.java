/*
 * Connects TestActivity's layout fields to views found by id in a source view, and sends clicks on
 * tv_again and btn_apply to onViewClicked through debouncing listeners. The two click views are
 * kept so that unbind can detach their listeners. unbind also nulls every bound field and may run
 * only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View tvAgainView;

  private View btnApplyView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the given
    // text names the field in the message.
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'mLayoutAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onViewClicked'");
    target.mTvAgain = Utils.castView(view, R.id.tv_again, "field 'mTvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", TextView.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutImplement = Utils.findRequiredViewAsType(source, R.id.layout_implement, "field 'mLayoutImplement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAdd = null;
    target.mTvAgain = null;
    target.mBtnApply = null;
    target.mLayoutImplement = null;

    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
