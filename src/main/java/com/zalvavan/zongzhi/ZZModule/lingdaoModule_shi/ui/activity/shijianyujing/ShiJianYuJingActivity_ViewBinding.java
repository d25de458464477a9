/*
 * Connects ShiJianYuJingActivity's two view fields to views found by id, and clears them again
 * later. The constructor looks up tabLayout_father and main_viewPager in the given root, which
 * defaults to the window's decor view. findRequiredViewAsType puts the quoted field name in its
 * failure message. unbind sets both fields and the stored target to null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.NoScrollViewPager;

public class ShiJianYuJingActivity_ViewBinding implements Unbinder {
  private ShiJianYuJingActivity target;

  @UiThread
  public ShiJianYuJingActivity_ViewBinding(ShiJianYuJingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiJianYuJingActivity_ViewBinding(ShiJianYuJingActivity target, View source) {
    this.target = target;

    target.mTabLayoutFather = Utils.findRequiredViewAsType(source, R.id.tabLayout_father, "field 'mTabLayoutFather'", CommonTabLayout.class);
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiJianYuJingActivity target = this.target;
    // A second unbind throws because target was already cleared, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutFather = null;
    target.mMainViewPager = null;
  }
}
