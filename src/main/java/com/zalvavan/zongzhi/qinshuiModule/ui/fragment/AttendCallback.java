/*
 * Handles the server's reply to the sign-in POST that SignButtonClickListener sends. It reaches
 * the fragment through listener.callback.fragment and uses that path for the progress dialog, the
 * sign dialog and the mission reload. A non-null bean marks the staff's qdqk as "1", passes the
 * staff to the application object, closes the sign dialog, reloads the mission list and shows a
 * success dialog. A no-success or failed reply only closes the progress dialog and shows a toast.
 * The success path needs fragment.dialog, which SignCallback sets before the sign button can be
 * clicked.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.AttendBean;

class AttendCallback extends Callback<AttendBean> {
    /**
     * This click listener is the only link back to SignCallback and, through it, to
     * MissionFragment.
     */
    final SignButtonClickListener listener;
    final Staff staff;

    AttendCallback(final SignButtonClickListener listener, final Staff staff) {
        this.listener = listener;
        this.staff = staff;
    }

    @Override
    public void onSuccess(final AttendBean bean) {
        if (listener.callback.fragment.pd != null && listener.callback.fragment.pd.isShowing()) {
            listener.callback.fragment.pd.dismiss(); // 关闭进度提示
        }
        if (bean != null) {
            // MissionFragment.onItemClick calls sign() only while getQdqk equals "0". With "1"
            // stored, the next tap on that row shows the already-signed dialog instead of signing
            // again.
            staff.setQdqk("1");
            ProjectNameApp.getInstance().updateStaff(staff);
            listener.callback.fragment.dialog.dismiss();
            //签到成功，弹出提示框
            listener.callback.fragment.requestMissionData();
            View successView = LayoutInflater.from(listener.callback.fragment.getActivity()).inflate(R.layout.sign_success_layout, null, false);
            AlertDialog successDialog = new AlertDialog.Builder(listener.callback.fragment.getActivity()).setView(successView).create();
            ImageView imgClose = successView.findViewById(R.id.img_close);
            imgClose.setOnClickListener(new DismissSuccessListener(this, successDialog));
            // The dialog cannot be cancelled, so only the close image, through
            // DismissSuccessListener, removes it.
            successDialog.setCancelable(false);
            successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            successDialog.show();
        }
    }

    @Override
    public void onNoSuccess(String msg) {
        super.onNoSuccess(msg);
        if (listener.callback.fragment.pd != null && listener.callback.fragment.pd.isShowing()) {
            listener.callback.fragment.pd.dismiss(); // 关闭进度提示
        }
        // The toast shows a fixed message and ignores msg.
        ToastUtils.showShortToast("数据解析错误");
    }

    @Override
    public void onFailed(ErrorInfo errorinfo) {
        super.onFailed(errorinfo);
        if (listener.callback.fragment.pd != null && listener.callback.fragment.pd.isShowing()) {
            listener.callback.fragment.pd.dismiss(); // 关闭进度提示
        }
        ToastUtils.showShortToast(errorinfo.getMsg());
    }
}
