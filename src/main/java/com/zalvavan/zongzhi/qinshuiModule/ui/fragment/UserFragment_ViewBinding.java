/*
 * Wires the views of a UserFragment layout to the fragment's fields and click handlers, and later
 * undoes that wiring. The constructor finds each view by id in the source view, stores it in a
 * fragment field, and gives each clickable view a debounced listener. Seven of those listeners
 * call target.clickMethod with the clicked view, so that method must tell them apart by id; the
 * integral row calls onIntegral instead. unbind must follow the constructor and may run only once;
 * it clears the fragment's fields and every listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

/**
 * A null target marks the bindings as cleared.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Each of these fields keeps a view that has a listener, so unbind can detach it after the
   * fragment's own field is nulled; tvUserName, integralView and lvValue have none because nothing
   * listens on them.
   */
  private View ivUserHeadView;

  private View uDb1View;

  private View uXc1View;

  private View uWt1View;

  private View uDb2View;

  private View uXc2View;

  private View uWt2View;

  private View llUserIntegralView;

  /**
   * If an id is missing from source or has the wrong class, the Utils lookups throw rather than
   * leave a null field, and the quoted text names the field or method in the error.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The head view is both a field and a click source, so it is looked up once and then cast
    // instead of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'clickMethod'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // Views with no handler are fetched and cast in a single call.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.integralView = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'integralView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.u_db_1, "field 'uDb1' and method 'clickMethod'");
    target.uDb1 = Utils.castView(view, R.id.u_db_1, "field 'uDb1'", TextView.class);
    uDb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_xc_1, "field 'uXc1' and method 'clickMethod'");
    target.uXc1 = Utils.castView(view, R.id.u_xc_1, "field 'uXc1'", TextView.class);
    uXc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_wt_1, "field 'uWt1' and method 'clickMethod'");
    target.uWt1 = Utils.castView(view, R.id.u_wt_1, "field 'uWt1'", TextView.class);
    uWt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // lvValue is the only field here typed as a LinearLayout, and it takes no clicks.
    target.lvValue = Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lvValue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.u_db_2, "field 'uDb2' and method 'clickMethod'");
    target.uDb2 = Utils.castView(view, R.id.u_db_2, "field 'uDb2'", TextView.class);
    uDb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_xc_2, "field 'uXc2' and method 'clickMethod'");
    target.uXc2 = Utils.castView(view, R.id.u_xc_2, "field 'uXc2'", TextView.class);
    uXc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_wt_2, "field 'uWt2' and method 'clickMethod'");
    target.uWt2 = Utils.castView(view, R.id.u_wt_2, "field 'uWt2'", TextView.class);
    uWt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The integral row has no fragment field, only a handler, and onIntegral is called without the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.ll_user_integral, "method 'onIntegral'");
    llUserIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegral();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before it is cleared so the fields below can still be nulled; a
    // second unbind finds null and throws.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to this view tree.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.integralView = null;
    target.uDb1 = null;
    target.uXc1 = null;
    target.uWt1 = null;
    target.lvValue = null;
    target.uDb2 = null;
    target.uXc2 = null;
    target.uWt2 = null;

    // Detaching each listener stops the old views from calling back into the fragment once unbind
    // has run.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    uDb1View.setOnClickListener(null);
    uDb1View = null;
    uXc1View.setOnClickListener(null);
    uXc1View = null;
    uWt1View.setOnClickListener(null);
    uWt1View = null;
    uDb2View.setOnClickListener(null);
    uDb2View = null;
    uXc2View.setOnClickListener(null);
    uXc2View = null;
    uWt2View.setOnClickListener(null);
    uWt2View = null;
    llUserIntegralView.setOnClickListener(null);
    llUserIntegralView = null;
  }
}
