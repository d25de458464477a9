/*
 * Binds the tab layout and recycler view of AddChooseLevel3Activity from the view tree and
 * releases them again on unbind.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class AddChooseLevel3Activity_ViewBinding implements Unbinder {
  private AddChooseLevel3Activity target;

  public AddChooseLevel3Activity_ViewBinding(AddChooseLevel3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddChooseLevel3Activity_ViewBinding(AddChooseLevel3Activity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id; this screen expects the tab layout under the
    // id mTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddChooseLevel3Activity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvList = null;
  }
}
