/*
 * Connects HuiTuiActivity's edit field and confirm button to the views with ids edt and sure, and
 * routes button clicks to onViewClicked. Unbind reverses all of this.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class HuiTuiActivity_ViewBinding implements Unbinder {
  private HuiTuiActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's button field has been
   * cleared.
   */
  private View sureView;

  public HuiTuiActivity_ViewBinding(HuiTuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuiTuiActivity_ViewBinding(final HuiTuiActivity target, View source) {
    this.target = target;

    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not start two validation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HuiTuiActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdt = null;
    target.mSure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
