/*
 * Binds InputSubmitActivity's input field, grid-people row and name label, and routes taps on the
 * submit view to onSubmitClick. The submit view is kept in this object because no activity field
 * is bound to it, and unbind needs it to remove the listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class InputSubmitActivity_ViewBinding implements Unbinder {
  private InputSubmitActivity target;

  /**
   * The only reference to the submit view, set in the constructor and nulled in unbind.
   */
  private View view_input_submit_submit;

  @UiThread
  public InputSubmitActivity_ViewBinding(InputSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSubmitActivity_ViewBinding(final InputSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_submit_input, "field 'inputView'", EditText.class);
    target.linearGridPeople = Utils.findRequiredViewAsType(source, R.id.linear_grid_people, "field 'linearGridPeople'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_submit_submit, "method 'onSubmitClick'");
    view_input_submit_submit = view;
    // The debouncing listener ignores a tap that comes while an earlier one is still being
    // handled, so a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.linearGridPeople = null;
    target.txtName = null;

    // Removing the listener drops the view's hold on the listener, which captures target.
    view_input_submit_submit.setOnClickListener(null);
    view_input_submit_submit = null;
  }
}
