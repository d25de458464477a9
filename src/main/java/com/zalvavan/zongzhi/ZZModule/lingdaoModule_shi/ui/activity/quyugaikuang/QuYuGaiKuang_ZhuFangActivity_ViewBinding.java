/*
 * Binds the toolbar, list, refresh layout and no-data placeholder fields of the housing activity
 * to views found by id, and clears them in unbind. The one-argument constructor searches the
 * activity window, and each binding can be unbound only once.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class QuYuGaiKuang_ZhuFangActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_ZhuFangActivity target;

  @UiThread
  public QuYuGaiKuang_ZhuFangActivity_ViewBinding(QuYuGaiKuang_ZhuFangActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuYuGaiKuang_ZhuFangActivity_ViewBinding(QuYuGaiKuang_ZhuFangActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw during binding rather than
    // leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'toolbar'", Toolbar.class);
    target.mRecycleviewLv = Utils.findRequiredViewAsType(source, R.id.recycleview_lv, "field 'mRecycleviewLv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_ZhuFangActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to its views.
    target.toolbar = null;
    target.mRecycleviewLv = null;
    target.mRefreshLayout = null;
    target.mImgNodata = null;
  }
}
