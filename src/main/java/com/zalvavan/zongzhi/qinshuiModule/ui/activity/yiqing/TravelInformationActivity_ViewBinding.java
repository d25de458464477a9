/*
 * Connects TravelInformationActivity's fields to the views in its layout, and sends clicks on the
 * two time fields and the add button to the activity's onClick. Each required view is looked up by
 * id and cast to its field type. The three clickable views are kept in fields so that unbind can
 * remove their listeners later. unbind clears the target's view fields and may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TravelInformationActivity_ViewBinding implements Unbinder {
  private TravelInformationActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other two view fields
   * serve the same purpose.
   */
  private View view2131298681;

  private View view2131298682;

  private View view2131296411;

  public TravelInformationActivity_ViewBinding(TravelInformationActivity target) {
    // Binding against an activity searches its window's decor view, so the layout must already be
    // set, as onCreate does before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  public TravelInformationActivity_ViewBinding(final TravelInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_fb_time, "field 'mTxtFbTime' and method 'onClick'");
    target.mTxtFbTime = Utils.castView(view, R.id.txt_fb_time, "field 'mTxtFbTime'", TextView.class);
    view2131298681 = view;
    // DebouncingOnClickListener forwards the click to target.onClick, which switches on the view
    // id to tell the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fb_time2, "field 'mTxtFbTime2' and method 'onClick'");
    target.mTxtFbTime2 = Utils.castView(view, R.id.txt_fb_time2, "field 'mTxtFbTime2'", TextView.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtFbAddress = Utils.findRequiredViewAsType(source, R.id.txt_fb_address, "field 'mTxtFbAddress'", EditText.class);
    target.mLlFanbing = Utils.findRequiredViewAsType(source, R.id.ll_fanbing, "field 'mLlFanbing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelInformationActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtFbTime = null;
    target.mTxtFbTime2 = null;
    target.mTxtFbAddress = null;
    target.mLlFanbing = null;
    target.mBtnAdd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
