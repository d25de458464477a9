/*
 * Connects DownloadAttachmentActivity's RecyclerView field to the appRecycleView view and clears
 * it again on unbind. The one-argument constructor searches from the window's decor view, and the
 * lookup throws if that id is missing or has another type. unbind may run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class DownloadAttachmentActivity_ViewBinding implements Unbinder {
  private DownloadAttachmentActivity target;

  public DownloadAttachmentActivity_ViewBinding(DownloadAttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadAttachmentActivity_ViewBinding(DownloadAttachmentActivity target, View source) {
    this.target = target;

    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadAttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind call fail.
    this.target = null;

    target.mAppRecycleView = null;
  }
}
