/*
 * Sets the UpdateDialogActivity view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the layout has been set. Each lookup throws an exception naming the field when the id is
 * missing or the view has another type.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
  private UpdateDialogActivity target;

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    this.target = target;

    target.updateLl = Utils.findRequiredViewAsType(source, R.id.update_ll, "field 'updateLl'", LinearLayout.class);
    target.updateOkBtn = Utils.findRequiredViewAsType(source, R.id.update_ok_btn, "field 'updateOkBtn'", TextView.class);
    target.updateCancelBtn = Utils.findRequiredViewAsType(source, R.id.update_cancel_btn, "field 'updateCancelBtn'", TextView.class);
    target.updateIgnoreBtn = Utils.findRequiredViewAsType(source, R.id.update_ignore_btn, "field 'updateIgnoreBtn'", Button.class);
    target.updateCheckCb = Utils.findRequiredViewAsType(source, R.id.update_check_cb, "field 'updateCheckCb'", CheckBox.class);
    target.updateContentTv = Utils.findRequiredViewAsType(source, R.id.update_content_tv, "field 'updateContentTv'", TextView.class);
    target.updateWifiIndicatorIv = Utils.findRequiredViewAsType(source, R.id.update_wifi_indicator_iv, "field 'updateWifiIndicatorIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateDialogActivity target = this.target;
    // unbind works only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps nothing alive
    // afterwards.
    this.target = null;

    target.updateLl = null;
    target.updateOkBtn = null;
    target.updateCancelBtn = null;
    target.updateIgnoreBtn = null;
    target.updateCheckCb = null;
    target.updateContentTv = null;
    target.updateWifiIndicatorIv = null;
  }
}
