/*
 * Wires PasswordChangeActivity to its layout. The constructor finds each view by id, casts it,
 * stores it in the activity's fields, attaches debounced click listeners that call
 * showHidePassword or attemptConfirm, and loads the api code string. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once per binding.
 */
package com.zalvavan.zongzhi.setting.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  /**
   * Views that got a click listener are kept here so unbind can detach them.
   */
  private View viewImgJiumima;
  private View viewImgXinmima;
  private View viewImgQuerenXinmima;
  private View viewConfirmBtn;

  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    // The activity's decor view is the search root, so every bound view must be somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method when the id is missing from the
    // layout, instead of leaving a null field.
    target.mTvJiumima = Utils.findRequiredViewAsType(source, R.id.tv_jiumima, "field 'mTvJiumima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_jiumima, "field 'mImgJiumima' and method 'showHidePassword'");
    target.mImgJiumima = Utils.castView(view, R.id.img_jiumima, "field 'mImgJiumima'", ImageView.class);
    viewImgJiumima = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three icons share showHidePassword, which tells them apart by the clicked view's id.
        target.showHidePassword(p0);
      }
    });
    target.mTvXinmima = Utils.findRequiredViewAsType(source, R.id.tv_xinmima, "field 'mTvXinmima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_xinmima, "field 'mImgXinmima' and method 'showHidePassword'");
    target.mImgXinmima = Utils.castView(view, R.id.img_xinmima, "field 'mImgXinmima'", ImageView.class);
    viewImgXinmima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePassword(p0);
      }
    });
    target.mTvQuerenXinmima = Utils.findRequiredViewAsType(source, R.id.tv_queren_xinmima, "field 'mTvQuerenXinmima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_queren_xinmima, "field 'mImgQuerenXinmima' and method 'showHidePassword'");
    target.mImgQuerenXinmima = Utils.castView(view, R.id.img_queren_xinmima, "field 'mImgQuerenXinmima'", ImageView.class);
    viewImgQuerenXinmima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'attemptConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm button goes to attemptConfirm, the same path the keyboard action on the
        // repeat field takes.
        target.attemptConfirm();
      }
    });
    target.mEdtJiumima = Utils.findRequiredViewAsType(source, R.id.edt_jiumima, "field 'mEdtJiumima'", EditText.class);
    target.mEdtXinmima = Utils.findRequiredViewAsType(source, R.id.edt_xinmima, "field 'mEdtXinmima'", EditText.class);
    target.mEdtQuerenXinmima = Utils.findRequiredViewAsType(source, R.id.edt_queren_xinmima, "field 'mEdtQuerenXinmima'", EditText.class);

    // Read from resources through the layout's context.
    target.passwordChangeApiCode = source.getContext().getResources().getString(R.string.changepassword_apicode);
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJiumima = null;
    target.mImgJiumima = null;
    target.mTvXinmima = null;
    target.mImgXinmima = null;
    target.mTvQuerenXinmima = null;
    target.mImgQuerenXinmima = null;
    target.mConfirmBtn = null;
    target.mEdtJiumima = null;
    target.mEdtXinmima = null;
    target.mEdtQuerenXinmima = null;

    // Listeners are removed so the views stop holding references to the activity.
    viewImgJiumima.setOnClickListener(null);
    viewImgJiumima = null;
    viewImgXinmima.setOnClickListener(null);
    viewImgXinmima = null;
    viewImgQuerenXinmima.setOnClickListener(null);
    viewImgQuerenXinmima = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
