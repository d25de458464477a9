/*
 * Click listener that does nothing but dismiss the dialog it was given. AttendCallback attaches it
 * to the close image of the sign-in success dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissSuccessListener implements View.OnClickListener {
    final AlertDialog successDialog;
    final AttendCallback attendCallback;

    DismissSuccessListener(final AttendCallback attend, final AlertDialog dialog) {
        this.attendCallback = attend;
        this.successDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        successDialog.dismiss();
    }
}
