/*
 * Fills the activity's four view fields by looking up required views by id, either in its decor
 * view or in a given root, and clears them again in unbind. The lookups must succeed, and unbind
 * can run only once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.R;

public class RenFangWgActivity_ViewBinding implements Unbinder {
  private RenFangWgActivity target;

  public RenFangWgActivity_ViewBinding(RenFangWgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenFangWgActivity_ViewBinding(RenFangWgActivity target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
  }

  @Override
  public void unbind() {
    RenFangWgActivity target = this.target;
    // target is cleared just below, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp = null;
    target.mIdToolBar = null;
    target.centerText = null;
  }
}
