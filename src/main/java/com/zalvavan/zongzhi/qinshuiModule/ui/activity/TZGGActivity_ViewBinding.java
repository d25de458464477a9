/*
 * Binds the title, time-and-publisher text, WebView, download text and a LinearLayout onto a
 * TZGGActivity. It sends clicks on txt_down to the activity's no-argument onViewClicked. The
 * download view is also held privately so unbind can remove its listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TZGGActivity_ViewBinding implements Unbinder {
  private TZGGActivity target;

  private View view_txt_down;

  @UiThread
  public TZGGActivity_ViewBinding(TZGGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TZGGActivity_ViewBinding(final TZGGActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTimePublisher = Utils.findRequiredViewAsType(source, R.id.txt_time_publisher, "field 'txtTimePublisher'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // One lookup serves both the field and the click method, so a missing txt_down fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.txt_down, "field 'txtDown' and method 'onViewClicked'");
    target.txtDown = Utils.castView(view, R.id.txt_down, "field 'txtDown'", TextView.class);
    view_txt_down = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since this onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TZGGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTimePublisher = null;
    target.webView = null;
    target.txtDown = null;
    target.linearLayout = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view_txt_down.setOnClickListener(null);
    view_txt_down = null;
  }
}
