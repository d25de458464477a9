/*
 * Connects FeedbackActivity to its layout. The constructor finds the content field, phone field
 * and submit button under the given root view, stores the fields on the activity, and sends
 * debounced button clicks to onSubmit. unbind undoes this and may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296437;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mInputView'", EditText.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'mPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onSubmit'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mPhoneView = null;

    // Removing the listener drops the button's reference to the activity.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
