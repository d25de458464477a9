/*
 * Binds the certification details screen: the constructor looks up ten required views by id into
 * the activity's fields, throwing if one is missing or of the wrong type. It also gives the match
 * and invalid buttons click listeners that both call the activity's onViewClicked with the tapped
 * view. unbind reverses this once, nulling the fields and detaching both listeners; a second call
 * throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class ApplyForCertificationDetailsActivity_ViewBinding implements Unbinder {
  private ApplyForCertificationDetailsActivity target;

  /**
   * The button views are held here, not on the activity, so unbind can remove their listeners.
   */
  private View btnCertificationMatchView;

  private View btnCertificationInvalidView;

  public ApplyForCertificationDetailsActivity_ViewBinding(ApplyForCertificationDetailsActivity target) {
    // Binds against the window's decor view, so the layout must already be set with setContentView
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForCertificationDetailsActivity_ViewBinding(final ApplyForCertificationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_certification_name, "field 'mTvName'", TextView.class);
    target.mTvSfz = Utils.findRequiredViewAsType(source, R.id.tv_certification_sfz, "field 'mTvSfz'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_certification_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_certification_address, "field 'mTvAddress'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_certification_location, "field 'mTvLocation'", TextView.class);
    target.mTvGrid = Utils.findRequiredViewAsType(source, R.id.tv_certification_grid, "field 'mTvGrid'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_certification_time, "field 'mTvTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_certification_state, "field 'mTvState'", TextView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_certification_explain, "field 'mTvExplain'", TextView.class);
    target.mLlButtons = Utils.findRequiredViewAsType(source, R.id.ll_certification_buttons, "field 'mLlButtons'", LinearLayout.class);
    // The description string only appears in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_certification_match, "method 'onViewClicked'");
    btnCertificationMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so the activity must tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certification_invalid, "method 'onViewClicked'");
    btnCertificationInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForCertificationDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvSfz = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvLocation = null;
    target.mTvGrid = null;
    target.mTvTime = null;
    target.mTvState = null;
    target.mTvExplain = null;
    target.mLlButtons = null;
    // Removing the listener drops its reference to the activity through the captured target.
    btnCertificationMatchView.setOnClickListener(null);
    btnCertificationMatchView = null;
    btnCertificationInvalidView.setOnClickListener(null);
    btnCertificationInvalidView = null;
  }
}
