/*
 * Connects an XunCJLActivity to its layout. The constructor finds seven required views and assigns
 * them to the activity's fields. It then attaches debouncing click listeners to four buttons, all
 * of which forward to clickMethod, where they are told apart by view id. The button views are kept
 * in fields so unbind can detach their listeners; unbind clears everything and throws if called
 * twice.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class XunCJLActivity_ViewBinding implements Unbinder {
  private XunCJLActivity target;

  private View view2131297021;

  private View view2131297900;

  private View view2131297898;

  private View view2131297897;

  /**
   * Searches from the decor view, so setContentView must run first, as XunCJLActivity.onCreate
   * does before ButterKnife.bind.
   */
  public XunCJLActivity_ViewBinding(XunCJLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XunCJLActivity_ViewBinding(final XunCJLActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type, so every id must
    // exist in the bound layout.
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.shangbao_dengji = Utils.findRequiredViewAsType(source, R.id.shangbao_dengji, "field 'shangbao_dengji'", TextView.class);
    target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.shangbao_name = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'shangbao_name'", TextView.class);
    target.shangbao_phone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'shangbao_phone'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'clickMethod'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangbao_dengjiBtn, "method 'clickMethod'");
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangbao_btn, "method 'clickMethod'");
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "method 'clickMethod'");
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XunCJLActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_text = null;
    target.shangbao_dengji = null;
    target.mShangbaoAddress = null;
    target.mMapview = null;
    target.shangbao_name = null;
    target.shangbao_phone = null;
    target.mGridview = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
  }
}
