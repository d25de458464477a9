/*
 * Fills the activity's four @BindView fields by finding views by id under a root view, and sets
 * them back to null on unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.R;

public class PplHousingRecordDetailZfActivity_ViewBinding implements Unbinder {
  private PplHousingRecordDetailZfActivity target;

  @UiThread
  public PplHousingRecordDetailZfActivity_ViewBinding(PplHousingRecordDetailZfActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PplHousingRecordDetailZfActivity_ViewBinding(PplHousingRecordDetailZfActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and the error message names the
    // field.
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mIdToolBar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'mIdToolBar'", Toolbar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PplHousingRecordDetailZfActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp = null;
    target.mIdToolBar = null;
    target.centerText = null;
  }
}
