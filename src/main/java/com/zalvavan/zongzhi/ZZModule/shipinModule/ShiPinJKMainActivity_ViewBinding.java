/*
 * Fills the activity's tab strip and pager fields by view id and clears them again on unbind. The
 * views are looked up under the window's decor view unless another root view is passed in.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.R;

public class ShiPinJKMainActivity_ViewBinding implements Unbinder {
  private ShiPinJKMainActivity target;

  @UiThread
  public ShiPinJKMainActivity_ViewBinding(ShiPinJKMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiPinJKMainActivity_ViewBinding(ShiPinJKMainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, and names the field in the
    // message.
    target.mTl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'mTl4'", SlidingTabLayout.class);
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiPinJKMainActivity target = this.target;
    // A second call to unbind fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl4 = null;
    target.mMainViewPager = null;
  }
}
