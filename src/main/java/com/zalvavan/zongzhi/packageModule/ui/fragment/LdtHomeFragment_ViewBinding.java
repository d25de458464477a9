/*
 * Connects LdtHomeFragment to its layout. The views with ids textbanner, banner, recyleview and
 * gridview go into its fields, and a click on tv_ranking calls onRankingClick. unbind nulls the
 * fields and detaches the click listener, and it may run only once.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class LdtHomeFragment_ViewBinding implements Unbinder {
  private LdtHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the ranking view.
   */
  private View rankingView;

  public LdtHomeFragment_ViewBinding(final LdtHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ranking, "method 'onRankingClick'");
    rankingView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onRankingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankingClick();
      }
    });

    target.mTextBanner = Utils.findRequiredViewAsType(source, R.id.textbanner, "field 'mTextBanner'", TextBannerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", MyRecycleView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyRecycleView.class);
  }

  @Override
  public void unbind() {
    LdtHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBanner = null;
    target.mBanner = null;
    target.mRecyleview = null;
    target.mGridview = null;

    rankingView.setOnClickListener(null);
    rankingView = null;
  }
}
