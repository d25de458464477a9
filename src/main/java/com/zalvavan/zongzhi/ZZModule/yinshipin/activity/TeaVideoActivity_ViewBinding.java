/*
 * ButterKnife binding: the constructor looks up R.id.video_view in the given view, by default the
 * window's decor view, and fails if it is missing or is not a VideoView. unbind clears mVideoView
 * and throws if it is called a second time.
 */
package com.zalvavan.zongzhi.ZZModule.yinshipin.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TeaVideoActivity_ViewBinding implements Unbinder {
  private TeaVideoActivity target;

  public TeaVideoActivity_ViewBinding(TeaVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeaVideoActivity_ViewBinding(TeaVideoActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    TeaVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
