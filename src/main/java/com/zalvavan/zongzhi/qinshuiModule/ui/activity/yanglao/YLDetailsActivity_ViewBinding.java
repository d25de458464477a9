/*
 * Looks up the activity's views by id, assigns them to its fields, and sends clicks on the sex and
 * date views to onViewClicked; unbind later clears all of it. The one-argument constructor binds
 * against the window's decor view, so it needs setContentView to have run first. The required-view
 * lookups fail when an id is absent or the view has another type.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class YLDetailsActivity_ViewBinding implements Unbinder {
  private YLDetailsActivity target;

  /**
   * Both views are kept so unbind can remove the click listeners it set.
   */
  private View view2131298523;
  private View view2131298722;

  public YLDetailsActivity_ViewBinding(YLDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YLDetailsActivity_ViewBinding(final YLDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    // One lookup serves both the mTvSex field and its click listener, so the same view is cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view2131298523 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
    target.mEditAddWhy = Utils.findRequiredViewAsType(source, R.id.edit_add_why, "field 'mEditAddWhy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_shijian, "field 'txtShijian' and method 'onViewClicked'");
    target.txtShijian = Utils.castView(view, R.id.txt_shijian, "field 'txtShijian'", TextView.class);
    view2131298722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YLDetailsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mEditName = null;
    target.mTvSex = null;
    target.mEditSfz = null;
    target.mEditAddWhy = null;
    target.txtShijian = null;

    // The listener is removed before the reference is dropped, so later taps no longer reach the
    // unbound activity.
    view2131298523.setOnClickListener(null);
    view2131298523 = null;
    view2131298722.setOnClickListener(null);
    view2131298722 = null;
  }
}
