/*
 * Binds four views of TongZhTBaoFragment from the given root view into the fragment's fields, and
 * sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalvavan.zongzhi.R;

public class TongZhTBaoFragment_ViewBinding implements Unbinder {
  private TongZhTBaoFragment target;

  public TongZhTBaoFragment_ViewBinding(TongZhTBaoFragment target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SegmentTabLayout.class);
    target.mVpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'mVpager'", ViewPager.class);
    target.tongg = Utils.findRequiredViewAsType(source, R.id.tongg, "field 'tongg'", TextView.class);
    target.tongb = Utils.findRequiredViewAsType(source, R.id.tongb, "field 'tongb'", TextView.class);
  }

  @Override
  public void unbind() {
    TongZhTBaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // clearing the fields again.
    this.target = null;

    target.mTablayout = null;
    target.mVpager = null;
    target.tongg = null;
    target.tongb = null;
  }
}
