/*
 * Finds the activity's bound views by id, stores them in its fields, and routes clicks on both
 * buttons to target.onClick. unbind then reverses all of this and may run once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class GridPioneerActivity_ViewBinding implements Unbinder {
  private GridPioneerActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View btnPartyMemberView;
  private View btnVolunteerView;

  @UiThread
  public GridPioneerActivity_ViewBinding(GridPioneerActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridPioneerActivity_ViewBinding(final GridPioneerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_party_member, "field 'mBtnPartyMember' and method 'onClick'");
    target.mBtnPartyMember = Utils.castView(view, R.id.btn_party_member, "field 'mBtnPartyMember'", TextView.class);
    btnPartyMemberView = view;
    // Forwards through a debouncing listener, so rapid repeated taps do not trigger several
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_volunteer, "field 'mBtnVolunteer' and method 'onClick'");
    target.mBtnVolunteer = Utils.castView(view, R.id.btn_volunteer, "field 'mBtnVolunteer'", TextView.class);
    btnVolunteerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridPioneerActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPartyMember = null;
    target.mBtnVolunteer = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btnPartyMemberView.setOnClickListener(null);
    btnPartyMemberView = null;
    btnVolunteerView.setOnClickListener(null);
    btnVolunteerView = null;
  }
}
