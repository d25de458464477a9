/*
 * Binds the commit button, a description EditText, name and grid TextViews and a NestedGridView
 * onto a TemporaryTaskCheckActivity. It routes commit clicks to onSubmitClick. The button is also
 * stored privately in view2131296400 so unbind can take its listener off after clearing the
 * activity's fields.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class TemporaryTaskCheckActivity_ViewBinding implements Unbinder {
  private TemporaryTaskCheckActivity target;

  /**
   * Holds the same object as target.btnCommit, kept here because unbind nulls that field before it
   * detaches the listener.
   */
  private View view2131296400;

  @UiThread
  public TemporaryTaskCheckActivity_ViewBinding(TemporaryTaskCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryTaskCheckActivity_ViewBinding(final TemporaryTaskCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onSubmitClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296400 = view;
    // Debouncing drops taps that come in quick succession, which limits duplicate calls to
    // onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.shangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_shangbao_miaoshu, "field 'shangbaoMiaoshu'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtGrid = Utils.findRequiredViewAsType(source, R.id.txt_grid, "field 'txtGrid'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NestedGridView.class);
  }

  @Override
  public void unbind() {
    TemporaryTaskCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.shangbaoMiaoshu = null;
    target.txtName = null;
    target.txtGrid = null;
    target.gridview = null;

    // Listener removal goes through the saved reference because target.btnCommit was just set to
    // null.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
