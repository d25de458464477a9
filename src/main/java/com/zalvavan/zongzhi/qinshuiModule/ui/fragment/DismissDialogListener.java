/*
 * Click listener that does nothing but dismiss the dialog it was given. MissionFragment attaches
 * it to the close image of the already-signed dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MissionFragment fragment;
    final AlertDialog successDialog;

    DismissDialogListener(final MissionFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.successDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        successDialog.dismiss();
    }
}
