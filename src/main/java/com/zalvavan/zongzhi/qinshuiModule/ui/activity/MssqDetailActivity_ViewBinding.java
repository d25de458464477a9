/*
 * Connects MssqDetailActivity to its layout for ButterKnife. Seventeen activity fields are filled
 * from view ids under the given root, and three of those views also get click listeners that call
 * onTimeSelect, onLocationClick and onVerifyClick. Each clickable view is found once, cast for its
 * field, given a listener and kept here so unbind can detach it. unbind nulls every field and
 * listener and may be called only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class MssqDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, and throws if it is already null.
   */
  private MssqDetailActivity target;

  /**
   * This field and the next two hold the views that got listeners, so unbind can remove them.
   */
  private View timeLayoutView;

  private View locationLayoutView;

  private View verifyButtonView;

  public MssqDetailActivity_ViewBinding(MssqDetailActivity target) {
    // Searches from the activity's decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MssqDetailActivity_ViewBinding(final MssqDetailActivity target, View source) {
    this.target = target;

    View view;
    target.dwTxt = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'dwTxt'", TextView.class);
    // typeLayout and typeLine are kept as plain View, so no type check is made. The other fields
    // are checked against the class given.
    target.typeLayout = Utils.findRequiredView(source, R.id.ll_propagandarecord_type, "field 'typeLayout'");
    target.typeLine = Utils.findRequiredView(source, R.id.v_propagandarecord_typeline, "field 'typeLine'");
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_propagandarecord_name, "field 'nameView'", TextView.class);
    // The view is found once and then cast, so the field and the listener refer to the same
    // object. castView throws IllegalStateException if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeLayout' and method 'onTimeSelect'");
    target.timeLayout = Utils.castView(view, R.id.ll_time, "field 'timeLayout'", LinearLayout.class);
    timeLayoutView = view;
    // The handlers take no arguments, so the clicked view passed to doClick is dropped. Clicks
    // arriving before the next main-looper message after a handled one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelect();
      }
    });
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", EditText.class);
    target.picturesView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'picturesView'", GridView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descriptionView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_propaganda_location, "field 'locationLayout' and method 'onLocationClick'");
    target.locationLayout = Utils.castView(view, R.id.rl_propaganda_location, "field 'locationLayout'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.typeView = Utils.findRequiredViewAsType(source, R.id.tv_propaganda_type, "field 'typeView'", TextView.class);
    // verifyView is stored as a TextView, so any TextView subclass at this id passes the cast.
    view = Utils.findRequiredView(source, R.id.btn_propaganda_verify, "field 'verifyView' and method 'onVerifyClick'");
    target.verifyView = Utils.castView(view, R.id.btn_propaganda_verify, "field 'verifyView'", TextView.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClick();
      }
    });
    // These four fields are required like the rest, so a layout lacking any of their ids fails at
    // bind time.
    target.tvHfName = Utils.findRequiredViewAsType(source, R.id.tv_hf_name, "field 'tvHfName'", TextView.class);
    target.tvHfTime = Utils.findRequiredViewAsType(source, R.id.tv_hf_time, "field 'tvHfTime'", TextView.class);
    target.etReturn = Utils.findRequiredViewAsType(source, R.id.et_return, "field 'etReturn'", EditText.class);
    target.linearHf = Utils.findRequiredViewAsType(source, R.id.linear_hf, "field 'linearHf'", LinearLayout.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_propaganda_location, "field 'addressView'", TextView.class);
  }

  @Override
  public void unbind() {
    MssqDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dwTxt = null;
    target.typeLayout = null;
    target.typeLine = null;
    target.nameView = null;
    target.timeLayout = null;
    target.timeView = null;
    target.contentView = null;
    target.picturesView = null;
    target.descriptionView = null;
    target.locationLayout = null;
    target.typeView = null;
    target.verifyView = null;
    target.tvHfName = null;
    target.tvHfTime = null;
    target.etReturn = null;
    target.linearHf = null;
    target.addressView = null;

    // Each listener is detached before its reference is dropped, so none of the three views keeps
    // calling into the activity.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
