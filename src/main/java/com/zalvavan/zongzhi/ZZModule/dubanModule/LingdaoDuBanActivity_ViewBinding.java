/*
 * Binds the opinion box into LingdaoDuBanActivity's mEtYijian and routes taps on the submit button
 * to onViewClicked, with the lookups done by id under a root view. The button is kept only here so
 * that unbind can detach its listener. unbind works once.
 */
package com.zalvavan.zongzhi.ZZModule.dubanModule;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class LingdaoDuBanActivity_ViewBinding implements Unbinder {
  private LingdaoDuBanActivity target;

  private View btnDubanSubmitView;

  /**
   * The decor view is the root, so this constructor must run after the content view is set.
   */
  public LingdaoDuBanActivity_ViewBinding(LingdaoDuBanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoDuBanActivity_ViewBinding(final LingdaoDuBanActivity target, View source) {
    this.target = target;

    View view;
    target.mEtYijian = Utils.findRequiredViewAsType(source, R.id.et_duban_yijian, "field 'mEtYijian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_duban_submit, "method 'onViewClicked'");
    btnDubanSubmitView = view;
    // Debouncing drops a second tap that arrives too soon after the first, so one quick double tap
    // posts the supervision only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LingdaoDuBanActivity target = this.target;
    // The first unbind nulls target, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtYijian = null;

    btnDubanSubmitView.setOnClickListener(null);
    btnDubanSubmitView = null;
  }
}
