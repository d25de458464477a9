/*
 * Connects RegisterActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on the send-code view and the login button to the activity's onClick. The two
 * clickable views are kept in fields so unbind can remove their listeners. Unbind then nulls every
 * bound field and the target, and it may be called only once.
 */
package com.zalvavan.zongzhi.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.ui.view.CustomEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131297764;

  private View view2131297509;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // source or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", AutoCompleteTextView.class);
    target.valideCodeTv = Utils.findRequiredViewAsType(source, R.id.valideCode_tv, "field 'valideCodeTv'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.registerSendCode_tv, "field 'registerSendCodeTv' and method 'onClick'");
    target.registerSendCodeTv = Utils.castView(view, R.id.registerSendCode_tv, "field 'registerSendCodeTv'", TextView.class);
    view2131297764 = view;
    // Debouncing drops repeat taps that arrive before the first is processed, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", CustomEditText.class);
    target.password2Et = Utils.findRequiredViewAsType(source, R.id.password2_et, "field 'password2Et'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usernameLoginForm = Utils.findRequiredViewAsType(source, R.id.username_login_form, "field 'usernameLoginForm'", LinearLayout.class);
    target.loginForm = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'loginForm'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.usernameEt = null;
    target.valideCodeTv = null;
    target.registerSendCodeTv = null;
    target.passwordEt = null;
    target.password2Et = null;
    target.loginBtn = null;
    target.usernameLoginForm = null;
    target.loginForm = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click callbacks.
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
  }
}
