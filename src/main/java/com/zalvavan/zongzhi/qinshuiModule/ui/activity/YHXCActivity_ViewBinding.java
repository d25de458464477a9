/*
 * Wires the views of a YHXCActivity layout into the activity's fields and connects three clickable
 * views to the activity's clickMethod. unbind later undoes both steps. The constructor looks up
 * and casts every view under one root view. It keeps the three clickable views in its own fields,
 * because unbind still needs them to detach listeners after the activity's fields have been
 * cleared. unbind may run at most once per instance, and the stored target reference records
 * whether the bindings are still live.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class YHXCActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private YHXCActivity target;

  /**
   * Held apart from the activity's field so unbind can still remove the listener after that field
   * has been set to null.
   */
  private View shangbaoAddressBtnView;

  private View shangbaoLeixingBtnView;

  private View shangbaoBtnView;

  public YHXCActivity_ViewBinding(YHXCActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public YHXCActivity_ViewBinding(final YHXCActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.shangbaoImg1 = Utils.findRequiredViewAsType(source, R.id.shangbao_img1, "field 'shangbaoImg1'", ImageView.class);
    target.shangbaoName = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'shangbaoName'", TextView.class);
    target.shangbaoNameBtn = Utils.findRequiredViewAsType(source, R.id.shangbao_nameBtn, "field 'shangbaoNameBtn'", RelativeLayout.class);
    target.shangbaoImg3 = Utils.findRequiredViewAsType(source, R.id.shangbao_img3, "field 'shangbaoImg3'", ImageView.class);
    target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
    // Fetched as a plain View first so the same reference serves both the cast field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'shangbaoAddressBtn' and method 'clickMethod'");
    target.shangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'shangbaoAddressBtn'", RelativeLayout.class);
    shangbaoAddressBtnView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap calls clickMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same clickMethod, which must tell the views apart by the
        // view passed in.
        target.clickMethod(p0);
      }
    });
    target.shangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'shangbaoImg5'", ImageView.class);
    target.shangbaoLeixing = Utils.findRequiredViewAsType(source, R.id.shangbao_leixing, "field 'shangbaoLeixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbao_leixingBtn, "field 'shangbaoLeixingBtn' and method 'clickMethod'");
    target.shangbaoLeixingBtn = Utils.castView(view, R.id.shangbao_leixingBtn, "field 'shangbaoLeixingBtn'", RelativeLayout.class);
    shangbaoLeixingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    target.shangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'shangbaoGuimoTv'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.shangbaoWenti = Utils.findRequiredViewAsType(source, R.id.shangbao_wenti, "field 'shangbaoWenti'", EditText.class);
    target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangbao_btn, "field 'shangbaoBtn' and method 'clickMethod'");
    target.shangbaoBtn = Utils.castView(view, R.id.shangbao_btn, "field 'shangbaoBtn'", Button.class);
    shangbaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YHXCActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance already counts as unbound even if a later step
    // throws.
    this.target = null;

    target.mMapview = null;
    target.shangbaoImg1 = null;
    target.shangbaoName = null;
    target.shangbaoNameBtn = null;
    target.shangbaoImg3 = null;
    target.mShangbaoAddress = null;
    target.shangbaoAddressBtn = null;
    target.shangbaoImg5 = null;
    target.shangbaoLeixing = null;
    target.shangbaoLeixingBtn = null;
    target.shangbaoGuimoTv = null;
    target.mGridview = null;
    target.shangbaoWenti = null;
    target.mShangbaoMiaoshu = null;
    target.shangbaoBtn = null;

    // Removing each listener drops the listener's captured reference to the activity.
    shangbaoAddressBtnView.setOnClickListener(null);
    shangbaoAddressBtnView = null;
    shangbaoLeixingBtnView.setOnClickListener(null);
    shangbaoLeixingBtnView = null;
    shangbaoBtnView.setOnClickListener(null);
    shangbaoBtnView = null;
  }
}
