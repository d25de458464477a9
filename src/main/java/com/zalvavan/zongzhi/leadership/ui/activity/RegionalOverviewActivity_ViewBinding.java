/*
 * Connects RegionalOverviewActivity to its layout: the constructor looks up five TextView fields
 * and five clickable views, and stores each clickable view so unbind can later detach it. A click
 * on the toolbar's right image calls the activity's no-argument onViewClicked, while the four
 * background images pass the clicked view to onViewClicked(View) so one handler can tell them
 * apart. unbind is meant to run once after binding; it clears the activity's fields and listeners,
 * and a second call throws.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class RegionalOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  private RegionalOverviewActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131297798;

  private View view2131297151;

  private View view2131297149;

  private View view2131297153;

  private View view2131297148;

  public RegionalOverviewActivity_ViewBinding(RegionalOverviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalOverviewActivity_ViewBinding(final RegionalOverviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing or the view is not a TextView,
    // instead of leaving the field null.
    target.regionView = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_region, "field 'regionView'", TextView.class);
    target.gridsCountView = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_grid, "field 'gridsCountView'", TextView.class);
    target.houseCountView = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_house, "field 'houseCountView'", TextView.class);
    target.buildingCountView = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_building, "field 'buildingCountView'", TextView.class);
    target.populationCountView = Utils.findRequiredViewAsType(source, R.id.tv_regionaloverview_population, "field 'populationCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
    view2131297798 = view;
    // The debouncing listener drops further clicks on debounced views until the main thread has
    // run the re-enable step it posts, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_housebg, "method 'onViewClicked'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_gridbg, "method 'onViewClicked'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_populationbg, "method 'onViewClicked'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regionaloverview_buildingbg, "method 'onViewClicked'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionView = null;
    target.gridsCountView = null;
    target.houseCountView = null;
    target.buildingCountView = null;
    target.populationCountView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which refer back to the activity.
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
