/*
 * Connects WorkBookListActivity to its layout by looking up each view by id and storing it in the
 * matching activity field: the RecyclerView, both refresh layouts, the empty-state view, the
 * search box, the search icon and the expandable list. The search icon also gets a debounced click
 * listener that calls onClick. unbind clears every field and the listener, and throws if it runs a
 * second time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class WorkBookListActivity_ViewBinding implements Unbinder {
  private WorkBookListActivity target;

  private View view2131297038;

  public WorkBookListActivity_ViewBinding(WorkBookListActivity target) {
    // Searches from the window's decor view, so onCreate must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WorkBookListActivity_ViewBinding(final WorkBookListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if the layout lacks the id or
    // the view has another type, instead of leaving the field null.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recordListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'noDataView'", RelativeLayout.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    // The search icon is found once as a plain View for the listener and then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    // Kept so that unbind can remove the listener from the same view.
    view2131297038 = view;
    // The debouncing listener drops clicks that arrive too close together; onClick also applies
    // its own NoFastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mExpandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mExpandList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    WorkBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.recordListView = null;
    target.refreshLayout = null;
    target.refreshLayout2 = null;
    target.noDataView = null;
    target.mEdtContent = null;
    target.mImgSearch = null;
    target.mExpandList = null;

    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
