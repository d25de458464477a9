/*
 * Looks up the mail detail screen's views by id under a root view and stores them in
 * EmailDetailsActivity's fields, then routes taps on the reply view huifu to onViewClicked. The
 * single-argument constructor uses the window's decor view as that root, so it works only after
 * the activity has set its content view. unbind reverses all of this once; a second call finds
 * target already null and throws.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class EmailDetailsActivity_ViewBinding implements Unbinder {
  private EmailDetailsActivity target;

  private View huifuView;

  /**
   * With the decor view as the root, any id missing from the layout makes the lookups throw
   * IllegalStateException.
   */
  public EmailDetailsActivity_ViewBinding(EmailDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailDetailsActivity_ViewBinding(final EmailDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
    // huifu is both a bound field and a click target, so the same View is cast into the field and
    // also kept in huifuView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.huifu, "field 'huifu' and method 'onViewClicked'");
    target.huifu = Utils.castView(view, R.id.huifu, "field 'huifu'", TextView.class);
    huifuView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled, so a double tap opens the reply only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailDetailsActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.date = null;
    target.content = null;
    target.mGridview = null;
    target.mAppRecycleView = null;
    target.huifu = null;

    // The listener holds target, so it is removed to stop the view from keeping the activity
    // alive.
    huifuView.setOnClickListener(null);
    huifuView = null;
  }
}
