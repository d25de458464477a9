/*
 * Connects the four views of YiZhiHuLubanActivity to its fields and sends clicks on the event-type
 * label and the sure button to onViewClicked. The constructor performs the lookups and keeps the
 * two clickable views. unbind clears the fields and listeners so the activity is no longer
 * referenced.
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

public class YiZhiHuLubanActivity_ViewBinding implements Unbinder {
  private YiZhiHuLubanActivity target;

  private View view2131298536;
  private View view2131298002;

  public YiZhiHuLubanActivity_ViewBinding(YiZhiHuLubanActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public YiZhiHuLubanActivity_ViewBinding(final YiZhiHuLubanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_shijianleixing, "field 'mTvShijianleixing' and method 'onViewClicked'");
    target.mTvShijianleixing = Utils.castView(view, R.id.tv_shijianleixing, "field 'mTvShijianleixing'", TextView.class);
    view2131298536 = view;
    // DebouncingOnClickListener ignores a further click until the main thread re-enables clicks,
    // so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTiaojiezhongxin = Utils.findRequiredViewAsType(source, R.id.tv_tiaojiezhongxin, "field 'mTvTiaojiezhongxin'", TextView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YiZhiHuLubanActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShijianleixing = null;
    target.mTvTiaojiezhongxin = null;
    target.mEdt = null;
    target.mSure = null;

    // Removing the listeners releases the anonymous classes that hold target.
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
