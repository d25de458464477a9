/*
 * Wires LingdaoYanpanActivity's views: the constructor finds each required view by id, casts it,
 * and assigns it to the matching activity field. The five clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and the binding keeps references to
 * those five views. unbind uses those references to remove the listeners after nulling every bound
 * field, and it throws if called a second time.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvavan.zongzhi.R;

public class LingdaoYanpanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private LingdaoYanpanActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View month3View;
  private View month6View;
  private View month9View;
  private View month12View;
  private View shengView;

  public LingdaoYanpanActivity_ViewBinding(LingdaoYanpanActivity target) {
    // The window's decor view is used as the root, so the id lookups search the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoYanpanActivity_ViewBinding(final LingdaoYanpanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field in that exception's message.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.month_3, "field 'month3' and method 'onViewClicked'");
    target.month3 = Utils.castView(view, R.id.month_3, "field 'month3'", TextView.class);
    month3View = view;
    // The debouncing listener drops further clicks until its reset is posted to the main thread,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_6, "field 'month6' and method 'onViewClicked'");
    target.month6 = Utils.castView(view, R.id.month_6, "field 'month6'", TextView.class);
    month6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_9, "field 'month9' and method 'onViewClicked'");
    target.month9 = Utils.castView(view, R.id.month_9, "field 'month9'", TextView.class);
    month9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_12, "field 'month12' and method 'onViewClicked'");
    target.month12 = Utils.castView(view, R.id.month_12, "field 'month12'", TextView.class);
    month12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so only the field is set and no view reference is
    // kept.
    target.gongzuorenyuan = Utils.findRequiredViewAsType(source, R.id.gongzuorenyuan, "field 'gongzuorenyuan'", TextView.class);
    target.zaibianrenshu = Utils.findRequiredViewAsType(source, R.id.zaibianrenshu, "field 'zaibianrenshu'", TextView.class);
  }

  @Override
  public void unbind() {
    LingdaoYanpanActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.month3 = null;
    target.month6 = null;
    target.month9 = null;
    target.month12 = null;
    target.sheng = null;
    target.gongzuorenyuan = null;
    target.zaibianrenshu = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    month3View.setOnClickListener(null);
    month3View = null;
    month6View.setOnClickListener(null);
    month6View = null;
    month9View.setOnClickListener(null);
    month9View = null;
    month12View.setOnClickListener(null);
    month12View = null;
    shengView.setOnClickListener(null);
    shengView = null;
  }
}
