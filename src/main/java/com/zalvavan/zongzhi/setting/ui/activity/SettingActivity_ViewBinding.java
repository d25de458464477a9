/*
 * Connects SettingActivity's fields and click handlers to views found under a root view. The
 * constructor looks up each id, fills three TextView and two LinearLayout fields on the activity,
 * and attaches debounced click listeners that call the activity's handler methods. Each clickable
 * view is also kept here so unbind can detach its listener; unbind clears the fields and listeners
 * and works only once.
 */
package com.zalvavan.zongzhi.setting.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View passwordChangeLlView;
  private View linFenxiangView;
  private View updateLlView;
  private View logoutBtnView;
  private View clearCacheLlView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.mShowLiuliang = Utils.findRequiredViewAsType(source, R.id.show_liuliang, "field 'mShowLiuliang'", TextView.class);
    target.mShowWifi = Utils.findRequiredViewAsType(source, R.id.show_wifi, "field 'mShowWifi'", TextView.class);
    target.mTvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'mTvBanben'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.password_change_ll, "field 'mPasswordChangeLl' and method 'passwordChange'");
    target.mPasswordChangeLl = Utils.castView(view, R.id.password_change_ll, "field 'mPasswordChangeLl'", LinearLayout.class);
    passwordChangeLlView = view;
    // A debounced listener drops clicks that arrive before the previous one is released, so a
    // quick double tap does not run passwordChange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fenxiang, "field 'mLinFenxiang' and method 'onViewClicked'");
    target.mLinFenxiang = Utils.castView(view, R.id.lin_fenxiang, "field 'mLinFenxiang'", LinearLayout.class);
    linFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound only for its click handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.update_ll, "method 'update'");
    updateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_ll, "method 'onClick'");
    clearCacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowLiuliang = null;
    target.mShowWifi = null;
    target.mTvBanben = null;
    target.mPasswordChangeLl = null;
    target.mLinFenxiang = null;

    passwordChangeLlView.setOnClickListener(null);
    passwordChangeLlView = null;
    linFenxiangView.setOnClickListener(null);
    linFenxiangView = null;
    updateLlView.setOnClickListener(null);
    updateLlView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    clearCacheLlView.setOnClickListener(null);
    clearCacheLlView = null;
  }
}
