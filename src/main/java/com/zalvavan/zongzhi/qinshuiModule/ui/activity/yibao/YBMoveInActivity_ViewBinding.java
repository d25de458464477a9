/*
 * Connects YBMoveInActivity's view fields to the views of its layout and routes clicks on three
 * date text views to the activity's onViewClicked. The constructor must run after the layout is in
 * place, because it looks up each view by id under the given root and throws when an id is missing
 * or has the wrong type. The three clicked views are kept in fields so that unbind, which may be
 * called only once, can remove their listeners and clear every field it set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class YBMoveInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. That null is how a repeated unbind is
   * detected.
   */
  private YBMoveInActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View briDayClickView;
  private View eathDateClickView;
  private View changeDateClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or every required lookup fails.
   */
  public YBMoveInActivity_ViewBinding(YBMoveInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YBMoveInActivity_ViewBinding(final YBMoveInActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView locates the view, and castView then types
    // it, so the error message names both the field and the click method.
    View view;
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
    target.mEtMoveInAddress = Utils.findRequiredViewAsType(source, R.id.et_move_in_address, "field 'mEtMoveInAddress'", EditText.class);
    target.mLlMoveIn = Utils.findRequiredViewAsType(source, R.id.ll_move_in, "field 'mLlMoveIn'", LinearLayout.class);
    target.mEtMoveOutAddress = Utils.findRequiredViewAsType(source, R.id.et_move_out_address, "field 'mEtMoveOutAddress'", EditText.class);
    target.mLlMoveOut = Utils.findRequiredViewAsType(source, R.id.ll_move_out, "field 'mLlMoveOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_briday, "field 'mTvBriday' and method 'onViewClicked'");
    target.mTvBriday = Utils.castView(view, R.id.tv_briday, "field 'mTvBriday'", TextView.class);
    briDayClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once. The clicked view is passed as p0,
    // which lets the activity tell the three date views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBrithDate = Utils.findRequiredViewAsType(source, R.id.ll_brith_date, "field 'mLlBrithDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_eath_date, "field 'mTvEathDate' and method 'onViewClicked'");
    target.mTvEathDate = Utils.castView(view, R.id.tv_eath_date, "field 'mTvEathDate'", TextView.class);
    eathDateClickView = view;
    // Same pattern as the first date view, and it calls the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDeathDate = Utils.findRequiredViewAsType(source, R.id.ll_death_date, "field 'mLlDeathDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_date, "field 'mTvChangeDate' and method 'onViewClicked'");
    target.mTvChangeDate = Utils.castView(view, R.id.tv_change_date, "field 'mTvChangeDate'", TextView.class);
    changeDateClickView = view;
    // The third view wired to onViewClicked. Any new clickable view also needs a stored field here
    // and a matching cleanup in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlChangeDate = Utils.findRequiredViewAsType(source, R.id.ll_change_date, "field 'mLlChangeDate'", LinearLayout.class);
    target.mEditBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'mEditBeizhu'", EditText.class);
  }

  @Override
  public void unbind() {
    YBMoveInActivity target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding shows up during
    // development.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.mEditName = null;
    target.mEditSfz = null;
    target.mEtMoveInAddress = null;
    target.mLlMoveIn = null;
    target.mEtMoveOutAddress = null;
    target.mLlMoveOut = null;
    target.mTvBriday = null;
    target.mLlBrithDate = null;
    target.mTvEathDate = null;
    target.mLlDeathDate = null;
    target.mTvChangeDate = null;
    target.mLlChangeDate = null;
    target.mEditBeizhu = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    briDayClickView.setOnClickListener(null);
    briDayClickView = null;
    eathDateClickView.setOnClickListener(null);
    eathDateClickView = null;
    changeDateClickView.setOnClickListener(null);
    changeDateClickView = null;
  }
}
