/*
 * Connects the activity to its layout: finds the note field, the photo grid and the submit button
 * by id, stores them in the activity's fields, and sends button clicks to onViewClicked through a
 * debouncing listener. unbind undoes this and may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class HeChaFKActivity_ViewBinding implements Unbinder {
  private HeChaFKActivity target;

  private View shangbaoBtnView;

  /**
   * Looks views up in the window's decor view, so it must run after setContentView.
   */
  public HeChaFKActivity_ViewBinding(HeChaFKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeChaFKActivity_ViewBinding(final HeChaFKActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtShuoming = Utils.findRequiredViewAsType(source, R.id.edt_shuoming, "field 'mEdtShuoming'", EditText.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'mShangbaoBtn' and method 'onViewClicked'");
    target.mShangbaoBtn = Utils.castView(view, R.id.shangbao_btn, "field 'mShangbaoBtn'", Button.class);
    shangbaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeChaFKActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtShuoming = null;
    target.mGridview = null;
    target.mShangbaoBtn = null;

    shangbaoBtnView.setOnClickListener(null);
    shangbaoBtnView = null;
  }
}
