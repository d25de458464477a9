/*
 * Connects FangWuAddressActivity's package-private view fields and click handlers to views found
 * under a source view, and undoes this on unbind. The constructor fills six fields and gives three
 * of the views debouncing listeners. Address taps go to onViewClicked, while reset and search taps
 * pass the tapped view to onClick, which switches on its id. unbind nulls each field, detaches the
 * three listeners and clears target, so a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class FangWuAddressActivity_ViewBinding implements Unbinder {
  private FangWuAddressActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View addressClickView;
  private View resetClickView;
  private View searchClickView;

  @UiThread
  public FangWuAddressActivity_ViewBinding(FangWuAddressActivity target) {
    // The single-argument form searches the whole decor view. It must run after setContentView,
    // because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangWuAddressActivity_ViewBinding(final FangWuAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source. The quoted string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    addressClickView = view;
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
    resetClickView = view;
    // Reset and search share one handler and pass the tapped view p0, whose id onClick uses to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FangWuAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated unbind fails at the check
    // above instead of touching nulled fields.
    this.target = null;

    target.mAddress = null;
    target.treeView = null;
    target.mEdtName = null;
    target.mEdtSfz = null;
    target.mBtn_reset = null;
    target.mBtnSearch = null;

    addressClickView.setOnClickListener(null);
    addressClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
