/*
 * Wires an AddEmailActivity to its layout: the constructor finds each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners to four views. Clicks on
 * fujian and tupian_shangchuan both call onViewClicked, and clicks on back and send both call
 * onViewClickedView, so those methods must tell the views apart by the view passed in. The
 * clickable views are also kept in this object's own fields so unbind can remove their listeners
 * and drop every reference, after which the binding is spent.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class AddEmailActivity_ViewBinding implements Unbinder {
  private AddEmailActivity target;

  private View view2131296933;

  private View view2131298110;

  private View view2131296372;

  private View view2131297886;

  /**
   * Searches from the window's decor view, so any view in the activity's whole window can be
   * found; the layout must already be set or the lookups fail.
   */
  @UiThread
  public AddEmailActivity_ViewBinding(AddEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmailActivity_ViewBinding(final AddEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, naming
    // the quoted field in the message.
    target.serchRecycler = Utils.findRequiredViewAsType(source, R.id.serch_recycler, "field 'serchRecycler'", RecyclerView.class);
    target.editShoujianren = Utils.findRequiredViewAsType(source, R.id.edit_shoujianren, "field 'editShoujianren'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editZhuti = Utils.findRequiredViewAsType(source, R.id.edit_zhuti, "field 'editZhuti'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
    target.mAppXqRecycleView = Utils.findRequiredViewAsType(source, R.id.appXqRecycleView, "field 'mAppXqRecycleView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.fujian, "field 'fujian' and method 'onViewClicked'");
    target.fujian = Utils.castView(view, R.id.fujian, "field 'fujian'", TextView.class);
    view2131296933 = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one's dispatch
    // finishes, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    view = Utils.findRequiredView(source, R.id.tupian_shangchuan, "field 'tupianShangchuan' and method 'onViewClicked'");
    target.tupianShangchuan = Utils.castView(view, R.id.tupian_shangchuan, "field 'tupianShangchuan'", TextView.class);
    view2131298110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets no field on the activity; only its listener needs the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClickedView'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClickedView'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmailActivity target = this.target;
    // Clearing target right after the check makes a second unbind throw instead of writing to
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serchRecycler = null;
    target.editShoujianren = null;
    target.editEmail = null;
    target.editZhuti = null;
    target.editContent = null;
    target.mAppRecycleView = null;
    target.mAppXqRecycleView = null;
    target.fujian = null;
    target.mGridview = null;
    target.tupianShangchuan = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131298110.setOnClickListener(null);
    view2131298110 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
