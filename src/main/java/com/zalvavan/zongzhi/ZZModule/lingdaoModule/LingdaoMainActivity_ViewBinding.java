/*
 * Binds the views of LingdaoMainActivity's layout to its fields by id: pie charts, bar charts,
 * recycler views and text views for several statistics sections. Only the sheng view gets a click
 * handler, a debouncing listener that calls the activity's onViewClicked. unbind reverses this
 * work, nulling every bound field and removing that listener, and may be called once only.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.CustomBarChart;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.CustomPieChart;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class LingdaoMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private LingdaoMainActivity target;

  /**
   * Holds the sheng view so unbind can detach its click listener after the field itself is nulled.
   */
  private View view2131297925;

  public LingdaoMainActivity_ViewBinding(LingdaoMainActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoMainActivity_ViewBinding(final LingdaoMainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain every id bound here.
    target.mZZZBPieChart = Utils.findRequiredViewAsType(source, R.id.mZZZBPieChart, "field 'mZZZBPieChart'", CustomPieChart.class);
    target.mZZZBRecyclerView = Utils.findRequiredViewAsType(source, R.id.mZZZBRecyclerView, "field 'mZZZBRecyclerView'", MyRecycleView.class);
    target.mZZZBBarChart = Utils.findRequiredViewAsType(source, R.id.mZZZBBarChart, "field 'mZZZBBarChart'", CustomBarChart.class);
    // sheng is looked up as a plain View first because the same view serves both the field and the
    // click handler.
    View view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    view2131297925 = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gongzuorenyuan = Utils.findRequiredViewAsType(source, R.id.gongzuorenyuan, "field 'gongzuorenyuan'", TextView.class);
    target.zaibianrenshu = Utils.findRequiredViewAsType(source, R.id.zaibianrenshu, "field 'zaibianrenshu'", TextView.class);
    target.zaibianzaibi = Utils.findRequiredViewAsType(source, R.id.zaibianzaibi, "field 'zaibianzaibi'", TextView.class);
    target.mZZZBTv = Utils.findRequiredViewAsType(source, R.id.mZZZBTv, "field 'mZZZBTv'", TextView.class);
    target.mBZLXPieChart = Utils.findRequiredViewAsType(source, R.id.mBZLXPieChart, "field 'mBZLXPieChart'", CustomPieChart.class);
    target.mBZLXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBZLXRecyclerView, "field 'mBZLXRecyclerView'", MyRecycleView.class);
    target.mXBJGPieChart = Utils.findRequiredViewAsType(source, R.id.mXBJGPieChart, "field 'mXBJGPieChart'", CustomPieChart.class);
    target.mXBJGRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXBJGRecyclerView, "field 'mXBJGRecyclerView'", MyRecycleView.class);
    target.mNLJGBarChart = Utils.findRequiredViewAsType(source, R.id.mNLJGBarChart, "field 'mNLJGBarChart'", CustomBarChart.class);
    target.mXLJGPieChart = Utils.findRequiredViewAsType(source, R.id.mXLJGPieChart, "field 'mXLJGPieChart'", CustomPieChart.class);
    target.mXLJGRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXLJGRecyclerView, "field 'mXLJGRecyclerView'", MyRecycleView.class);
  }

  @Override
  public void unbind() {
    LingdaoMainActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZZZBPieChart = null;
    target.mZZZBRecyclerView = null;
    target.mZZZBBarChart = null;
    target.sheng = null;
    target.gongzuorenyuan = null;
    target.zaibianrenshu = null;
    target.zaibianzaibi = null;
    target.mZZZBTv = null;
    target.mBZLXPieChart = null;
    target.mBZLXRecyclerView = null;
    target.mXBJGPieChart = null;
    target.mXBJGRecyclerView = null;
    target.mNLJGBarChart = null;
    target.mXLJGPieChart = null;
    target.mXLJGRecyclerView = null;

    // The listener is removed before the reference is dropped so the view no longer calls back
    // into the released activity.
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
  }
}
