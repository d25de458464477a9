/*
 * Connects MineGridActivity to its layout for ButterKnife. The constructor finds four TextViews by
 * id and stores them in the activity's fields. It also attaches click listeners to three
 * background views, and all three call onViewClicked. Those three views are kept so unbind can
 * detach their listeners and release every reference, after which the binding cannot be used
 * again.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class MineGridActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees it and throws.
   */
  private MineGridActivity target;

  /**
   * Held only so unbind can remove this view's listener. The next two fields serve the same
   * purpose.
   */
  private View gridsNumberBgView;

  private View housesNumberBgView;

  private View populationBgView;

  public MineGridActivity_ViewBinding(MineGridActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MineGridActivity_ViewBinding(final MineGridActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a mismatched layout fails at bind time.
    target.tvRegionaloverviewGridsnumber = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_gridsnumber, "field 'tvRegionaloverviewGridsnumber'", TextView.class);
    target.tvRegionaloverviewHousesnumber = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_housesnumber, "field 'tvRegionaloverviewHousesnumber'", TextView.class);
    target.tvRegionaloverviewPopulation = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_population, "field 'tvRegionaloverviewPopulation'", TextView.class);
    target.tvRegionaloverviewRegion = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_region, "field 'tvRegionaloverviewRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_gridsnumberbg, "method 'onViewClicked'");
    gridsNumberBgView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any click
    // is handled, further clicks on this or any other debounced view are dropped until the next
    // main-looper message re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_housesnumberbg, "method 'onViewClicked'");
    housesNumberBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_populationbg, "method 'onViewClicked'");
    populationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineGridActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegionaloverviewGridsnumber = null;
    target.tvRegionaloverviewHousesnumber = null;
    target.tvRegionaloverviewPopulation = null;
    target.tvRegionaloverviewRegion = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the activity.
    gridsNumberBgView.setOnClickListener(null);
    gridsNumberBgView = null;
    housesNumberBgView.setOnClickListener(null);
    housesNumberBgView = null;
    populationBgView.setOnClickListener(null);
    populationBgView = null;
  }
}
