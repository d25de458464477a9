/*
 * Attaches a WHLYActivity to its views. The constructor looks up each required view by resource
 * id, stores it in the activity's fields, and routes taps on the record icon to onRecordClick.
 * unbind reverses this. A binding can be cleared once; a second unbind throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class WHLYActivity_ViewBinding implements Unbinder {
  private WHLYActivity target;

  /**
   * Keeps its own reference to the record icon so unbind can detach the listener after the
   * activity's fields are nulled.
   */
  private View recordIconView;

  public WHLYActivity_ViewBinding(WHLYActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WHLYActivity_ViewBinding(final WHLYActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.bannerView = Utils.findRequiredView(source, R.id.layout_whly_banner, "field 'bannerView'");
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
    // One lookup serves both the recordView field and the click handler, so the cast below reuses
    // it.
    View recordIcon = Utils.findRequiredView(source, R.id.iv_record, "field 'recordView' and method 'onRecordClick'");
    target.recordView = Utils.castView(recordIcon, R.id.iv_record, "field 'recordView'", ImageView.class);
    recordIconView = recordIcon;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    recordIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
  }

  @Override
  public void unbind() {
    WHLYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.bannerView = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
    target.recordView = null;

    recordIconView.setOnClickListener(null);
    recordIconView = null;
  }
}
