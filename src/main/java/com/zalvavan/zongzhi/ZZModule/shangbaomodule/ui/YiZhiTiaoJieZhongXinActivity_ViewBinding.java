/*
 * Binds the screen's four views by id into the activity's fields and routes clicks on the
 * event-type text and the confirm button, through debouncing listeners, to onViewClicked. The two
 * clickable views are kept so that unbind can detach their listeners and clear every field; unbind
 * may run only once.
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

public class YiZhiTiaoJieZhongXinActivity_ViewBinding implements Unbinder {
  private YiZhiTiaoJieZhongXinActivity target;

  private View shijianleixingView;

  private View sureView;

  public YiZhiTiaoJieZhongXinActivity_ViewBinding(YiZhiTiaoJieZhongXinActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public YiZhiTiaoJieZhongXinActivity_ViewBinding(final YiZhiTiaoJieZhongXinActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_shijianleixing, "field 'mTvShijianleixing' and method 'onViewClicked'");
    target.mTvShijianleixing = Utils.castView(view, R.id.tv_shijianleixing, "field 'mTvShijianleixing'", TextView.class);
    shijianleixingView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClicked.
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
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YiZhiTiaoJieZhongXinActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShijianleixing = null;
    target.mTvTiaojiezhongxin = null;
    target.mEdt = null;
    target.mSure = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    shijianleixingView.setOnClickListener(null);
    shijianleixingView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
