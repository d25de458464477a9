/*
 * Connects a GongGaoDetailsActivity to its views. The constructor finds each view under a root
 * view, stores it in the activity's field and routes taps on the download link to onViewClicked.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class GongGaoDetailsActivity_ViewBinding implements Unbinder {
  private GongGaoDetailsActivity target;

  private View txtDownView;

  public GongGaoDetailsActivity_ViewBinding(GongGaoDetailsActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GongGaoDetailsActivity_ViewBinding(final GongGaoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTimePublisher = Utils.findRequiredViewAsType(source, R.id.txt_time_publisher, "field 'txtTimePublisher'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Throws if the id is absent; the text names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.txt_down, "field 'txtDown' and method 'onViewClicked'");
    target.txtDown = Utils.castView(view, R.id.txt_down, "field 'txtDown'", TextView.class);
    txtDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GongGaoDetailsActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTimePublisher = null;
    target.webView = null;
    target.txtDown = null;

    // Drops the listener, which holds the activity.
    txtDownView.setOnClickListener(null);
    txtDownView = null;
  }
}
