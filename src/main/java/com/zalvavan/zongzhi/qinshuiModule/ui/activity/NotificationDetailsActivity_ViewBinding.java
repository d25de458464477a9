/*
 * Connects NotificationDetailsActivity's annotated fields to views in its layout and routes clicks
 * on the right_text view to onViewClicked. The single-argument constructor searches the window's
 * decor view, so setContentView must have run first. unbind reverses every assignment and may be
 * called only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class NotificationDetailsActivity_ViewBinding implements Unbinder {
    private NotificationDetailsActivity target;

    private View rightTextView;

    public NotificationDetailsActivity_ViewBinding(NotificationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationDetailsActivity_ViewBinding(final NotificationDetailsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'titleView'", TextView.class);
        target.publisherView = Utils.findRequiredViewAsType(source, R.id.tv_notification_publisher, "field 'publisherView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'dateView'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_notification_webview, "field 'webView'", WebView.class);
        // right_text is not an annotated field of the activity. It is looked up only to attach the
        // click, and the required lookup throws if the layout lacks it.
        View view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
        rightTextView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens the download screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationDetailsActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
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
