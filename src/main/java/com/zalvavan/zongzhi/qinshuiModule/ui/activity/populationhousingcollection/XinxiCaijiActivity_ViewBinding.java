/*
 * Binds XinxiCaijiActivity's toolbar, two right-hand buttons, segment tab layout and view pager by
 * id. Clicks on both buttons go to the same onViewClicked, which has to tell them apart by the
 * view it receives. unbind clears the fields and detaches both click listeners.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.zalvavan.zongzhi.R;

public class XinxiCaijiActivity_ViewBinding implements Unbinder {
  private XinxiCaijiActivity target;

  private View rightbtnView;

  private View rightbtn2View;

  public XinxiCaijiActivity_ViewBinding(XinxiCaijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XinxiCaijiActivity_ViewBinding(final XinxiCaijiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rightbtn, "field 'mRightbtn' and method 'onViewClicked'");
    target.mRightbtn = Utils.castView(view, R.id.rightbtn, "field 'mRightbtn'", TextView.class);
    // The button view is kept here as well as in the target field, because unbind nulls the field
    // before it removes the listener.
    rightbtnView = view;
    // The debouncing listener drops a second click that follows the first too quickly, before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightbtn2, "field 'mRightbtn2' and method 'onViewClicked'");
    target.mRightbtn2 = Utils.castView(view, R.id.rightbtn2, "field 'mRightbtn2'", TextView.class);
    rightbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.mVp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mVp2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    XinxiCaijiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRightbtn = null;
    target.mRightbtn2 = null;
    target.mTabLayout_3 = null;
    target.mVp2 = null;
    // Clearing the listeners cuts the link from the views to the anonymous listeners and, through
    // them, to the activity.
    rightbtnView.setOnClickListener(null);
    rightbtnView = null;
    rightbtn2View.setOnClickListener(null);
    rightbtn2View = null;
  }
}
