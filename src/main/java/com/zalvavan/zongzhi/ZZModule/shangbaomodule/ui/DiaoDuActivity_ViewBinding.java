/*
 * Fills DiaoDuActivity's opinion box, sure button and unit name text, and sends sure clicks to
 * onViewClicked through ButterKnife's debouncing listener, which filters rapid repeat clicks.
 * viewSure keeps the button so that unbind can detach the listener. unbind nulls the fields and
 * throws on a second call.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class DiaoDuActivity_ViewBinding implements Unbinder {
  private DiaoDuActivity target;

  private View viewSure;

  public DiaoDuActivity_ViewBinding(DiaoDuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiaoDuActivity_ViewBinding(final DiaoDuActivity target, View source) {
    this.target = target;

    View view;
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    // Looked up once as a plain View so the same reference can be cast into mSure, kept in
    // viewSure and given the click listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDanweimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_danweimingcheng, "field 'mTvDanweimingcheng'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaoDuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdt = null;
    target.mSure = null;
    target.mTvDanweimingcheng = null;

    // The anonymous listener holds the activity through the captured target, so detaching it drops
    // that reference from the button.
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
