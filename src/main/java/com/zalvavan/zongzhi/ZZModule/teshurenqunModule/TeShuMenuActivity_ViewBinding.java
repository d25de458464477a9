/*
 * Attaches one listener to each of the menu's two rows, and both forward to
 * TeShuMenuActivity.onViewClicked. The rows are kept so that unbind can later detach the listeners
 * and drop every reference; bind once and unbind once.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TeShuMenuActivity_ViewBinding implements Unbinder {
  private TeShuMenuActivity target;

  private View llTeshuJiaozhengView;
  private View llTeshuXingshiView;

  public TeShuMenuActivity_ViewBinding(TeShuMenuActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeShuMenuActivity_ViewBinding(final TeShuMenuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_teshu_jiaozheng, "method 'onViewClicked'");
    llTeshuJiaozhengView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so a fast double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teshu_xingshi, "method 'onViewClicked'");
    llTeshuXingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeShuMenuActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws rather than touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llTeshuJiaozhengView.setOnClickListener(null);
    llTeshuJiaozhengView = null;
    llTeshuXingshiView.setOnClickListener(null);
    llTeshuXingshiView = null;
  }
}
