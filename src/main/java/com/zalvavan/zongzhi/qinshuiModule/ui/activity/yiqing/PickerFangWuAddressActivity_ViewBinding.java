/*
 * Binds the picker activity's views by ID into its fields and attaches debounced click listeners.
 * The address text calls onViewClicked, and the reset and search buttons both call onClick with
 * the tapped view. unbind reverses this by clearing the fields and the listeners.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

/**
 * ButterKnife.bind on the activity constructs this class; the activity keeps the returned instance
 * and calls unbind in onDestroy.
 */
public class PickerFangWuAddressActivity_ViewBinding implements Unbinder {
  private PickerFangWuAddressActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View addressClick;
  private View resetClick;
  private View searchClick;

  @UiThread
  public PickerFangWuAddressActivity_ViewBinding(PickerFangWuAddressActivity target) {
    // Uses the window's decor view as the search root, so every required ID must be found
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerFangWuAddressActivity_ViewBinding(final PickerFangWuAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, and the description string goes into that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.treeView = Utils.findRequiredViewAsType(source, R.id.rv_houseaddr_tree, "field 'treeView'", RecyclerView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtSfz = Utils.findRequiredViewAsType(source, R.id.edt_sfz, "field 'mEdtSfz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtn_reset' and method 'onClick'");
    target.mBtn_reset = Utils.castView(view, R.id.btn_reset, "field 'mBtn_reset'", Button.class);
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can switch on its ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_bg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linear_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerFangWuAddressActivity target = this.target;
    // A second call to unbind fails here instead of clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's reference to the activity.
    this.target = null;

    target.mAddress = null;
    target.treeView = null;
    target.mEdtName = null;
    target.mEdtSfz = null;
    target.mBtn_reset = null;
    target.mBtnSearch = null;
    target.linear_bg = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    addressClick.setOnClickListener(null);
    addressClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
