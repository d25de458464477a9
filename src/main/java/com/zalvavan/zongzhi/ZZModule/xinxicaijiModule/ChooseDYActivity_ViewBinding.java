/*
 * Binds the five view fields of ChooseDYActivity from a view tree, defaulting to the window's
 * decor view. It wires the clear icon's click to onViewClicked through a debouncing listener.
 * Unbinding nulls the fields and detaches that listener, and it can happen only once.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ChooseDYActivity_ViewBinding implements Unbinder {
  private ChooseDYActivity target;

  /**
   * This is kept so that unbind can still detach the click listener after the activity's own field
   * has been cleared.
   */
  private View delectimgView;

  public ChooseDYActivity_ViewBinding(ChooseDYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDYActivity_ViewBinding(final ChooseDYActivity target, View source) {
    this.target = target;

    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.souimg = Utils.findRequiredViewAsType(source, R.id.souimg, "field 'souimg'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // The view is looked up once and used both as a field and as the click target. The description
    // names both uses for the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.delectimg, "field 'delectimg' and method 'onViewClicked'");
    target.delectimg = Utils.castView(view, R.id.delectimg, "field 'delectimg'", ImageView.class);
    delectimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDYActivity target = this.target;
    // After the first unbind, target is null, so a repeat call stops here before touching
    // delectimgView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecycler = null;
    target.souimg = null;
    target.searchEdit = null;
    target.delectimg = null;
    target.mImgNodata = null;

    delectimgView.setOnClickListener(null);
    delectimgView = null;
  }
}
