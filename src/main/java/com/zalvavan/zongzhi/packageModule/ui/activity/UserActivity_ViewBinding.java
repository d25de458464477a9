/*
 * Connects the activity's views and click handlers, and disconnects them again. The constructor
 * finds each required view by id under the source view, casts it and stores it in the activity's
 * package-visible fields, and gives the avatar, the sex row and the phone row a debouncing
 * listener that forwards to onViewClicked. unbind nulls every field and removes the three
 * listeners so the activity no longer holds the views; a second call throws.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivUserHeadView;
  private View relSexView;
  private View relShoujihaoView;

  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the window's decor view as root, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onViewClicked'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'mRelSex' and method 'onViewClicked'");
    target.mRelSex = Utils.castView(view, R.id.rel_sex, "field 'mRelSex'", RelativeLayout.class);
    relSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSjh = Utils.findRequiredViewAsType(source, R.id.sjh, "field 'mSjh'", AppCompatTextView.class);
    target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", AppCompatTextView.class);
    target.mGzdw = Utils.findRequiredViewAsType(source, R.id.gzdw, "field 'mGzdw'", AppCompatTextView.class);
    target.mRelGzdw = Utils.findRequiredViewAsType(source, R.id.rel_gzdw, "field 'mRelGzdw'", RelativeLayout.class);
    target.mLinTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'mLinTop'", NestedScrollView.class);
    // The phone row has a click binding but no field, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.rel_shoujihao, "method 'onViewClicked'");
    relShoujihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // Clearing target first makes a second unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mSex = null;
    target.mRelSex = null;
    target.mSjh = null;
    target.mTvDanwei = null;
    target.mGzdw = null;
    target.mRelGzdw = null;
    target.mLinTop = null;

    // Removing the listeners drops their references to the activity held by the views.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    relSexView.setOnClickListener(null);
    relSexView = null;
    relShoujihaoView.setOnClickListener(null);
    relShoujihaoView = null;
  }
}
