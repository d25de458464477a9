/*
 * Binds the about screen's version text and two image views into AboutUsActivity, and routes
 * clicks on the update button and both share buttons to the activity's onViewClicked. The
 * constructor looks up every view once and keeps the three clickable views so unbind can later
 * detach their listeners and clear the activity's fields.
 */
package com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View updateView;

  private View shareQunzhongView;

  private View shareXingzhengView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Looks views up in the window's decor view, so it must run after the activity has set its
    // content, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.mBbh = Utils.findRequiredViewAsType(source, R.id.bbh, "field 'mBbh'", TextView.class);
    target.ewm = Utils.findRequiredViewAsType(source, R.id.ewm, "field 'ewm'", ImageView.class);
    target.mEwm2 = Utils.findRequiredViewAsType(source, R.id.ewm_2, "field 'mEwm2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_update, "method 'onViewClicked'");
    updateView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick; all
    // three views call the same onViewClicked with the clicked view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qunzhong, "method 'onViewClicked'");
    shareQunzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_xingzheng, "method 'onViewClicked'");
    shareXingzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // Clearing target first makes a second unbind throw, and removing the listeners below drops
    // their captured reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbh = null;
    target.ewm = null;
    target.mEwm2 = null;

    updateView.setOnClickListener(null);
    updateView = null;
    shareQunzhongView.setOnClickListener(null);
    shareQunzhongView = null;
    shareXingzhengView.setOnClickListener(null);
    shareXingzhengView = null;
  }
}
