/*
 * Binds CommonHomeActivity's 21 view fields to its layout and routes clicks on nine views to its
 * single onViewClicked. The nine are fab01Add, the five fb_one to fb_five buttons, rlAddBill,
 * fb_sjzp and fb_sjxb, and the method gets the clicked view to tell them apart. The constructor
 * does all lookups at once, so the layout must already be set. unbind can run only once: it clears
 * every field and detaches the nine listeners.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.NoScrollViewPager;

public class CommonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding is already gone.
   */
  private CommonHomeActivity target;

  /**
   * Each of these nine fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view2131296875;

  private View view2131296893;

  private View view2131296892;

  private View view2131296897;

  private View view2131296898;

  private View view2131296894;

  private View view2131297806;

  private View view2131296896;

  private View view2131296895;

  public CommonHomeActivity_ViewBinding(CommonHomeActivity target) {
    // Searches from the window's decor view, so views anywhere in the Activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or a view of the wrong type, throws during construction,
   * before any field is partly used.
   */
  public CommonHomeActivity_ViewBinding(final CommonHomeActivity target, View source) {
    this.target = target;

    View view;
    // The pager must really be a NoScrollViewPager; a plain ViewPager in the layout would fail the
    // type check.
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", NoScrollViewPager.class);
    target.mTabLayoutFather = Utils.findRequiredViewAsType(source, R.id.tabLayout_father, "field 'mTabLayoutFather'", CommonTabLayout.class);
    // The clickable views are found with findRequiredView, then castView checks the type, because
    // the same View is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.fab01Add, "field 'mFab01Add' and method 'onViewClicked'");
    target.mFab01Add = Utils.castView(view, R.id.fab01Add, "field 'mFab01Add'", LinearLayout.class);
    view2131296875 = view;
    // Every listener below forwards to the same onViewClicked, after the debouncing listener
    // filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_four, "field 'mFbFour' and method 'onViewClicked'");
    target.mFbFour = Utils.castView(view, R.id.fb_four, "field 'mFbFour'", Button.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lin_ containers are bound as RelativeLayout without listeners; only the fb_ buttons
    // inside the layout take clicks.
    target.mLinFour = Utils.findRequiredViewAsType(source, R.id.lin_four, "field 'mLinFour'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_five, "field 'mFbFive' and method 'onViewClicked'");
    target.mFbFive = Utils.castView(view, R.id.fb_five, "field 'mFbFive'", Button.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinFive = Utils.findRequiredViewAsType(source, R.id.lin_five, "field 'mLinFive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_three, "field 'mFbThree' and method 'onViewClicked'");
    target.mFbThree = Utils.castView(view, R.id.fb_three, "field 'mFbThree'", Button.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'mLinThree'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_two, "field 'mFbTwo' and method 'onViewClicked'");
    target.mFbTwo = Utils.castView(view, R.id.fb_two, "field 'mFbTwo'", Button.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'mLinTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_one, "field 'mFbOne' and method 'onViewClicked'");
    target.mFbOne = Utils.castView(view, R.id.fb_one, "field 'mFbOne'", Button.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinOne = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'mLinOne'", RelativeLayout.class);
    // cl_home_fab and group_fab are bound without listeners, as a ConstraintLayout and a
    // constraint Group.
    target.fabLayout = Utils.findRequiredViewAsType(source, R.id.cl_home_fab, "field 'fabLayout'", ConstraintLayout.class);
    target.fabGroup = Utils.findRequiredViewAsType(source, R.id.group_fab, "field 'fabGroup'", Group.class);
    // rlAddBill is stored as a plain View with no cast, so any view type in the layout is
    // accepted; clicks on it still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlAddBill, "field 'blurryView' and method 'onViewClicked'");
    target.blurryView = view;
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root FrameLayout and the sjzp and sjxb containers are bound for lookup only.
    target.mActivityCommonHome = Utils.findRequiredViewAsType(source, R.id.activity_common_home, "field 'mActivityCommonHome'", FrameLayout.class);
    target.mLinSjzp = Utils.findRequiredViewAsType(source, R.id.lin_sjzp, "field 'mLinSjzp'", RelativeLayout.class);
    target.mLinSjxb = Utils.findRequiredViewAsType(source, R.id.lin_sjxb, "field 'mLinSjxb'", RelativeLayout.class);
    // fb_sjzp and fb_sjxb get the same debounced forwarding as the numbered buttons.
    view = Utils.findRequiredView(source, R.id.fb_sjzp, "field 'mBtnSJZP' and method 'onViewClicked'");
    target.mBtnSJZP = Utils.castView(view, R.id.fb_sjzp, "field 'mBtnSJZP'", Button.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_sjxb, "field 'mBtnSJXB' and method 'onViewClicked'");
    target.mBtnSJXB = Utils.castView(view, R.id.fb_sjxb, "field 'mBtnSJXB'", Button.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonHomeActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fields are cleared, so the Activity holds no views after unbind.
    target.mMainViewPager = null;
    target.mTabLayoutFather = null;
    target.mFab01Add = null;
    target.mFbFour = null;
    target.mLinFour = null;
    target.mFbFive = null;
    target.mLinFive = null;
    target.mFbThree = null;
    target.mLinThree = null;
    target.mFbTwo = null;
    target.mLinTwo = null;
    target.mFbOne = null;
    target.mLinOne = null;
    target.fabLayout = null;
    target.fabGroup = null;
    target.blurryView = null;
    target.mActivityCommonHome = null;
    target.mLinSjzp = null;
    target.mLinSjxb = null;
    target.mBtnSJZP = null;
    target.mBtnSJXB = null;

    // Detaching each listener breaks its captured reference back to the Activity before the stored
    // view is dropped.
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
  }
}
