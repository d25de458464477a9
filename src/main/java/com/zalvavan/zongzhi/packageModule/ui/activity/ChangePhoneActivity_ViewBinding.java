/*
 * Connects ChangePhoneActivity's eight view fields to its layout and sends clicks on tv_daojishi
 * and confirm_btn to its onViewClicked. The constructor does every lookup at once, so it must run
 * after setContentView, as onCreate does. unbind undoes all of it once: it clears the fields and
 * detaches both listeners.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as used up.
   */
  private ChangePhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131298200;

  private View view2131296571;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the search root, so any view in the inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvJiushoujihao = Utils.findRequiredViewAsType(source, R.id.tv_jiushoujihao, "field 'tvJiushoujihao'", TextView.class);
    target.edtJiushoujihao = Utils.findRequiredViewAsType(source, R.id.edt_jiushoujihao, "field 'edtJiushoujihao'", TextView.class);
    // Looked up once and used both as the field value and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_daojishi, "field 'tvDaojishi' and method 'onViewClicked'");
    target.tvDaojishi = Utils.castView(view, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    view2131298200 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXinshoujihao = Utils.findRequiredViewAsType(source, R.id.tv_xinshoujihao, "field 'tvXinshoujihao'", TextView.class);
    target.edtXinmima = Utils.findRequiredViewAsType(source, R.id.edt_xinmima, "field 'edtXinmima'", EditText.class);
    target.tvQuerenXinmima = Utils.findRequiredViewAsType(source, R.id.tv_queren_xinmima, "field 'tvQuerenXinmima'", TextView.class);
    target.edtYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_yanzhengma, "field 'edtYanzhengma'", EditText.class);
    // confirm_btn goes to the same onViewClicked as tv_daojishi; the method tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiushoujihao = null;
    target.edtJiushoujihao = null;
    target.tvDaojishi = null;
    target.tvXinshoujihao = null;
    target.edtXinmima = null;
    target.tvQuerenXinmima = null;
    target.edtYanzhengma = null;
    target.confirmBtn = null;

    // Removing the listener drops its hidden reference to the Activity, since the listener
    // captured target.
    view2131298200.setOnClickListener(null);
    view2131298200 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
