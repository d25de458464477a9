/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructors look up the two text fields, the submit button and the grid by id and assign them,
 * and unbind clears them again. The submit button's clicks go through a debouncing listener that
 * calls onViewClicked.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class ZhiJieBanJieActivity_ViewBinding implements Unbinder {
  private ZhiJieBanJieActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View btnShangBaoView;

  public ZhiJieBanJieActivity_ViewBinding(ZhiJieBanJieActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiJieBanJieActivity_ViewBinding(final ZhiJieBanJieActivity target, View source) {
    this.target = target;

    target.mEdtBanjieyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_banjieyuanyin, "field 'mEdtBanjieyuanyin'", EditText.class);
    target.mEdtChulijieguo = Utils.findRequiredViewAsType(source, R.id.edt_chulijieguo, "field 'mEdtChulijieguo'", EditText.class);
    View view;
    // The button is found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_shangBao, "field 'mBtnShangBao' and method 'onViewClicked'");
    target.mBtnShangBao = Utils.castView(view, R.id.btn_shangBao, "field 'mBtnShangBao'", Button.class);
    btnShangBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
  }

  @Override
  public void unbind() {
    ZhiJieBanJieActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtBanjieyuanyin = null;
    target.mEdtChulijieguo = null;
    target.mBtnShangBao = null;
    target.mGridview = null;

    btnShangBaoView.setOnClickListener(null);
    btnShangBaoView = null;
  }
}
