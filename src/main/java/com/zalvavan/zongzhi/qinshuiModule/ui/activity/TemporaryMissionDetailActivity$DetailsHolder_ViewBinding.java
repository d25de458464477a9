/*
 * Binds a details holder to the views of an inflated layout. The constructor looks up each
 * required view by id in `source`, casts it to TextView or Button, and stores it on the holder. It
 * also attaches debounced click listeners to the attachment text and the accept button, which call
 * the holder's onAttachmentClick and onAcceptClick. unbind undoes all of this; it works once, and
 * a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TemporaryMissionDetailActivity$DetailsHolder_ViewBinding implements Unbinder {
  private TemporaryMissionDetailActivity.DetailsHolder target;

  /**
   * Kept only so unbind can remove the click listener from the attachment view.
   */
  private View view2131298595;

  /**
   * Kept only so unbind can remove the click listener from the accept button.
   */
  private View view2131296483;

  public TemporaryMissionDetailActivity$DetailsHolder_ViewBinding(
      final TemporaryMissionDetailActivity.DetailsHolder target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_name, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_content, "field 'contentView'", TextView.class);
    target.publisherView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_publisher, "field 'publisherView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_address, "field 'addressView'", TextView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_starttime, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_endtime, "field 'endTimeView'", TextView.class);
    // The view is fetched untyped first because it serves both as the stored field and as the
    // listener host; the description names both uses so a missing view reports them in its error.
    view = Utils.findRequiredView(source, R.id.tv_tempmissiondetails_attachment, "field 'attachmentView' and method 'onAttachmentClick'");
    target.attachmentView = Utils.castView(view, R.id.tv_tempmissiondetails_attachment, "field 'attachmentView'", TextView.class);
    view2131298595 = view;
    // The debouncing listener drops a second click that arrives before the first one is reset, so
    // a quick double tap does not open the attachment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentClick();
      }
    });
    target.typeView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_type, "field 'typeView'", TextView.class);
    target.integralView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_integral, "field 'integralView'", TextView.class);
    target.timesView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_times, "field 'timesView'", TextView.class);
    target.situationView = Utils.findRequiredViewAsType(source, R.id.tv_tempmissiondetail_situation, "field 'situationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tempmissiondetails_accept, "field 'acceptButton' and method 'onAcceptClick'");
    target.acceptButton = Utils.castView(view, R.id.btn_tempmissiondetails_accept, "field 'acceptButton'", Button.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    TemporaryMissionDetailActivity.DetailsHolder target = this.target;
    // A null target means unbind already ran; copying it to a local first lets the fields be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.contentView = null;
    target.publisherView = null;
    target.addressView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.attachmentView = null;
    target.typeView = null;
    target.integralView = null;
    target.timesView = null;
    target.situationView = null;
    target.acceptButton = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the holder.
    view2131298595.setOnClickListener(null);
    view2131298595 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
