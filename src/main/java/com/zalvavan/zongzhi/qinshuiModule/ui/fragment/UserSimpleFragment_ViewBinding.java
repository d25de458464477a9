/*
 * Binds the head picture and name views of a UserSimpleFragment layout, and routes taps on the
 * picture to clickMethod with the tapped view. unbind must follow construction and may run only
 * once; it nulls both fragment fields and removes the listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

public class UserSimpleFragment_ViewBinding implements Unbinder {
  private UserSimpleFragment target;

  private View ivUserHeadView;

  public UserSimpleFragment_ViewBinding(final UserSimpleFragment target, View source) {
    this.target = target;

    View view;
    // The picture is fetched once and then cast, because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'clickMethod'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws; the local copy lets the fields below be cleared after target is
    // nulled.
    UserSimpleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;

    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
  }
}
