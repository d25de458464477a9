/*
 * Connects ShangBao_ZhiPaiZhiXJCYDWActivity to its layout and its search button when
 * ButterKnife.bind runs. The two-argument constructor finds the list, edit text, search text view
 * and no-data layout under the given root, and each lookup fails if the view is missing or of the
 * wrong type. It routes clicks on the search view to target.onViewClicked. The one-argument form
 * searches from the window's decor view. unbind nulls the four fields and detaches the click
 * listener; a second call throws.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ShangBao_ZhiPaiZhiXJCYDWActivity_ViewBinding implements Unbinder {
  private ShangBao_ZhiPaiZhiXJCYDWActivity target;

  private View tvSousuoView;

  @UiThread
  public ShangBao_ZhiPaiZhiXJCYDWActivity_ViewBinding(ShangBao_ZhiPaiZhiXJCYDWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangBao_ZhiPaiZhiXJCYDWActivity_ViewBinding(final ShangBao_ZhiPaiZhiXJCYDWActivity target,
      View source) {
    this.target = target;

    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    // One lookup serves both the field and the click handler. The view is also kept in
    // tvSousuoView so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'mTvSousuo' and method 'onViewClicked'");
    target.mTvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'mTvSousuo'", TextView.class);
    tvSousuoView = view;
    // DebouncingOnClickListener ignores clicks that arrive just after one it has handled, so a
    // double tap does not run the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangBao_ZhiPaiZhiXJCYDWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mEdt = null;
    target.mTvSousuo = null;
    target.mImgNodata = null;

    // Clearing the listener drops the reference that the anonymous class holds to target.
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
  }
}
