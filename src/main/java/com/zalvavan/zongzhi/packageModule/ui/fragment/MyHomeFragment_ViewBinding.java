/*
 * Connects MyHomeFragment to its layout. The banner, the two lists, the text banner and the unread
 * mark go into its fields, and the message view is both stored in mMessageView and made to call
 * onMessageClick. unbind clears every field and the listener, and it throws if called twice.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class MyHomeFragment_ViewBinding implements Unbinder {
  private MyHomeFragment target;

  /**
   * Same view as target.mMessageView, kept here because unbind nulls the target's field before it
   * removes the listener.
   */
  private View messageView;

  public MyHomeFragment_ViewBinding(final MyHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecycleView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_columns, "field 'mGridView'", MyRecycleView.class);
    target.mTvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'mTvBanner'", TextBannerView.class);
    // One lookup serves both the field and the click, and its description names both uses so that
    // a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.message, "field 'mMessageView' and method 'onMessageClick'");
    target.mMessageView = view;
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    // Bound as a plain View, so any view type with that id is accepted.
    target.mMessageUnreadView = Utils.findRequiredView(source, R.id.message_unread, "field 'mMessageUnreadView'");
  }

  @Override
  public void unbind() {
    MyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecyclerView = null;
    target.mGridView = null;
    target.mTvBanner = null;
    target.mMessageView = null;
    target.mMessageUnreadView = null;

    messageView.setOnClickListener(null);
    messageView = null;
  }
}
