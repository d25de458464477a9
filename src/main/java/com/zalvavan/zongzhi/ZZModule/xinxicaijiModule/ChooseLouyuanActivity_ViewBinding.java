/*
 * Wires the activity's layout views to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each required view by id, assigns it to the matching activity
 * field and attaches debouncing click listeners. lay_louyuan and lay_loucheng call
 * onViewClicked(View), while sousuo calls the no-argument onViewClicked. The three click views are
 * kept so unbind can detach their listeners; unbind also clears the fields and throws if called a
 * second time.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class ChooseLouyuanActivity_ViewBinding implements Unbinder {
  private ChooseLouyuanActivity target;

  private View layLouyuanClickView;

  private View layLouchengClickView;

  private View sousuoClickView;

  public ChooseLouyuanActivity_ViewBinding(ChooseLouyuanActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLouyuanActivity_ViewBinding(final ChooseLouyuanActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.tvLouyuan = Utils.findRequiredViewAsType(source, R.id.tv_louyuan, "field 'tvLouyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_louyuan, "field 'layLouyuan' and method 'onViewClicked'");
    target.layLouyuan = Utils.castView(view, R.id.lay_louyuan, "field 'layLouyuan'", LinearLayout.class);
    layLouyuanClickView = view;
    // The debouncing listener ignores further clicks until the main thread has run the reset
    // posted by the first one, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLouceng = Utils.findRequiredViewAsType(source, R.id.tv_louceng, "field 'tvLouceng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_loucheng, "field 'layLoucheng' and method 'onViewClicked'");
    target.layLoucheng = Utils.castView(view, R.id.lay_loucheng, "field 'layLoucheng'", LinearLayout.class);
    layLouchengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sousuo has no activity field; only its click view is kept, so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.sousuo, "method 'onViewClicked'");
    sousuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLouyuanActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
    target.tvLouyuan = null;
    target.layLouyuan = null;
    target.tvLouceng = null;
    target.layLoucheng = null;

    // Detaching the listeners drops the views' references to the activity.
    layLouyuanClickView.setOnClickListener(null);
    layLouyuanClickView = null;
    layLouchengClickView.setOnClickListener(null);
    layLouchengClickView = null;
    sousuoClickView.setOnClickListener(null);
    sousuoClickView = null;
  }
}
