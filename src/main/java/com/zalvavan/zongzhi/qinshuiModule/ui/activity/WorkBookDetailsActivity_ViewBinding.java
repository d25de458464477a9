/*
 * Connects WorkBookDetailsActivity to its layout. The constructor looks up the title TextView and
 * the WebView by id and assigns them to the activity's fields, then attaches a debounced click
 * listener to the right_text view that calls onViewClicked. unbind reverses this by nulling the
 * fields and removing the listener, and it may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class WorkBookDetailsActivity_ViewBinding implements Unbinder {
  private WorkBookDetailsActivity target;

  private View view2131297801;

  public WorkBookDetailsActivity_ViewBinding(WorkBookDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkBookDetailsActivity_ViewBinding(final WorkBookDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_notification_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from the same view.
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkBookDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.webView = null;

    view2131297801.setOnClickListener(null);
    view2131297801 = null;
  }
}
