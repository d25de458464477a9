/*
 * Links a JS_DeathActivity's view fields to views found by id under a root view, then releases
 * them. The constructor looks up each required view and casts it to the field's type. It also
 * gives the death-time, reward and reward-type buttons debouncing click listeners that all call
 * the activity's onViewClicked. Those three views are kept here so unbind can detach their
 * listeners. unbind may run only once per binding; a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class JS_DeathActivity_ViewBinding implements Unbinder {
  private JS_DeathActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View deathTimeView;

  private View isjiangliView;

  private View jiangliTypeView;

  public JS_DeathActivity_ViewBinding(JS_DeathActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public JS_DeathActivity_ViewBinding(final JS_DeathActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnDeath = Utils.findRequiredViewAsType(source, R.id.btn_death, "field 'mBtnDeath'", TextView.class);
    target.mEditDeathName = Utils.findRequiredViewAsType(source, R.id.edit_death_name, "field 'mEditDeathName'", EditText.class);
    target.mEditDeathSfz = Utils.findRequiredViewAsType(source, R.id.edit_death_sfz, "field 'mEditDeathSfz'", EditText.class);
    // findRequiredView throws if the id is not found; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_death_time, "field 'mBtnDeathTime' and method 'onViewClicked'");
    target.mBtnDeathTime = Utils.castView(view, R.id.btn_death_time, "field 'mBtnDeathTime'", TextView.class);
    deathTimeView = view;
    // Debouncing ignores a click that follows another too closely. All three buttons share
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_isjiangli, "field 'mBtnIsjiangli' and method 'onViewClicked'");
    target.mBtnIsjiangli = Utils.castView(view, R.id.btn_isjiangli, "field 'mBtnIsjiangli'", TextView.class);
    isjiangliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiangliType, "field 'mBtnJiangliType' and method 'onViewClicked'");
    target.mBtnJiangliType = Utils.castView(view, R.id.btn_jiangliType, "field 'mBtnJiangliType'", TextView.class);
    jiangliTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlZhengce = Utils.findRequiredViewAsType(source, R.id.ll_zhengce, "field 'mLlZhengce'", LinearLayout.class);
    target.mBtnDeathMenu = Utils.findRequiredViewAsType(source, R.id.btn_death_menu, "field 'mBtnDeathMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JS_DeathActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDeath = null;
    target.mEditDeathName = null;
    target.mEditDeathSfz = null;
    target.mBtnDeathTime = null;
    target.mBtnIsjiangli = null;
    target.mBtnJiangliType = null;
    target.mLlZhengce = null;
    target.mBtnDeathMenu = null;

    // Removing the listeners drops the views' references to the activity held inside the anonymous
    // listeners.
    deathTimeView.setOnClickListener(null);
    deathTimeView = null;
    isjiangliView.setOnClickListener(null);
    isjiangliView = null;
    jiangliTypeView.setOnClickListener(null);
    jiangliTypeView = null;
  }
}
