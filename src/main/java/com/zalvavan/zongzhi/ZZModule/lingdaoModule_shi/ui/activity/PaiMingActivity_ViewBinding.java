/*
 * Binds PaiMingActivity's views by resource id and sends clicks on two of them to
 * target.onViewClicked. The constructor stores the target, assigns its fields and keeps the
 * clicked views. unbind clears the fields and listeners and may run only once.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PaiMingActivity_ViewBinding implements Unbinder {
  private PaiMingActivity target;

  private View rightTextView;
  private View tvXuanzeView;

  public PaiMingActivity_ViewBinding(PaiMingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PaiMingActivity_ViewBinding(final PaiMingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_xuanze, "field 'tvXuanze' and method 'onViewClicked'");
    target.tvXuanze = Utils.castView(view, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    tvXuanzeView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked runs once per tap
    // burst. Both views share this one handler, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // No field is bound for right_text. The view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiMingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXuanze = null;
    target.tvTxt = null;
    target.recyclerView = null;

    // Removing the listeners drops their reference to the activity after unbind.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    tvXuanzeView.setOnClickListener(null);
    tvXuanzeView = null;
  }
}
