/*
 * Connects FanzhaFankuiActivity's view fields to the layout's views by id and sends clicks on the
 * submit button to its onClick. Every lookup is required, so a missing id or a wrong type fails at
 * bind time. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class FanzhaFankuiActivity_ViewBinding implements Unbinder {
  private FanzhaFankuiActivity target;

  private View mBtnShangBaoView;

  public FanzhaFankuiActivity_ViewBinding(FanzhaFankuiActivity target) {
    // Uses the window's decor view as the root, so the activity's whole content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FanzhaFankuiActivity_ViewBinding(final FanzhaFankuiActivity target, View source) {
    this.target = target;

    target.mEdtShuoming = Utils.findRequiredViewAsType(source, R.id.edt_shuoming, "field 'mEdtShuoming'", EditText.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mTupianRelativelayout = Utils.findRequiredViewAsType(source, R.id.tupian_relativelayout, "field 'mTupianRelativelayout'", RelativeLayout.class);
    View view;
    // The button is also kept as a plain View, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_shangBao, "field 'mBtnShangBao' and method 'onClick'");
    target.mBtnShangBao = Utils.castView(view, R.id.btn_shangBao, "field 'mBtnShangBao'", Button.class);
    mBtnShangBaoView = view;
    // The debouncing listener drops a click that follows another too closely, then calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FanzhaFankuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.mEdtShuoming = null;
    target.mGridview = null;
    target.mTupianRelativelayout = null;
    target.mBtnShangBao = null;
    target.mRg = null;

    // Detaching the listener stops later clicks from reaching the old activity.
    mBtnShangBaoView.setOnClickListener(null);
    mBtnShangBaoView = null;
  }
}
