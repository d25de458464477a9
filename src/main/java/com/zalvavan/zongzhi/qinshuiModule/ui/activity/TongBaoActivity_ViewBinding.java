/*
 * Assigns TongBaoActivity's title, publisher, date and WebView fields from views found by id. It
 * also sends debounced clicks on right_text to onViewClicked. unbind nulls those fields, detaches
 * the click listener and rejects a second call.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TongBaoActivity_ViewBinding implements Unbinder {
  private TongBaoActivity target;

  private View rightTextView;

  /**
   * Takes the window's decor view as the source, so setContentView must already have run.
   */
  public TongBaoActivity_ViewBinding(TongBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TongBaoActivity_ViewBinding(final TongBaoActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'titleView'", TextView.class);
    target.publisherView = Utils.findRequiredViewAsType(source, R.id.tv_notification_publisher, "field 'publisherView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'dateView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_notification_webview, "field 'webView'", WebView.class);
    // No activity field holds right_text; only its listener is set, and rightTextView keeps the
    // view so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TongBaoActivity target = this.target;
    // A null target means bindings were already cleared, so the call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.publisherView = null;
    target.dateView = null;
    target.webView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
