/*
 * A ButterKnife binder for LdtUserFragment: the constructor looks up the avatar and name views in
 * the inflated layout, puts them into the fragment's fields, and routes debounced avatar taps to
 * clickMethod. unbind reverses each of these steps.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

public class LdtUserFragment_ViewBinding implements Unbinder {
  private LdtUserFragment target;

  /**
   * The avatar view is kept so that unbind can remove its click listener.
   */
  private View ivUserHeadView;

  public LdtUserFragment_ViewBinding(final LdtUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id; the description string is used in that
    // error message.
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
    LdtUserFragment target = this.target;
    // A second unbind fails fast, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;

    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
  }
}
