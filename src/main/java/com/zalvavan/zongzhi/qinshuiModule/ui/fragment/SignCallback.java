/*
 * Receives the sign summary requested by MissionFragment.sign() and builds the sign dialog. It
 * fills in the points text and the month count, sets the sign button from fragment.mIsSingInFlag,
 * and fills a horizontal day list backed by fragment.signList. The dialog is stored in
 * fragment.dialog so that AttendCallback can close it after a successful sign-in. onFailed closes
 * the progress dialog and shows a toast; onNoSuccess is left to the base Callback.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.SignBean;

class SignCallback extends Callback<SignBean> {
    final MissionFragment fragment;

    SignCallback(final MissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SignBean result) {
        if (fragment.pd != null && fragment.pd.isShowing()) {
            fragment.pd.dismiss(); // 关闭进度提示
        }

        //自定义Dialog的xml布局文件
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.sign_dialog_layout, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView txtJiFen = view.findViewById(R.id.txt_jifen);
        TextView txtDay = view.findViewById(R.id.txt_day);
        Button btnSign = view.findViewById(R.id.btn_sign);

        txtJiFen.setText(result.getBydfqk());
        txtDay.setText("本月已签到" + result.getByqdqk() + "天");
            // "0" enables the button and "1" disables it with the holiday text. Any other value
            // leaves the button as the layout inflated it. A disabled button does not deliver
            // clicks, even though the listener is attached below.
            switch (fragment.mIsSingInFlag) {
                case "0":           //非法定节假日
                    btnSign.setEnabled(true);
                    btnSign.setText("点我签到");
                    btnSign.setBackgroundResource(R.mipmap.icon_sign_btn);
                    break;
                case "1":           //节假日
                    btnSign.setEnabled(false);
                    btnSign.setText("节假日不用签到");
                    btnSign.setBackgroundResource(R.mipmap.icon_un_sign_btn);
                    break;

            }
        // Each dialog gets its own listener tied to this callback, which is the path
        // SignButtonClickListener and AttendCallback use back to the fragment.
        btnSign.setOnClickListener(new SignButtonClickListener(this));
        LinearLayoutManager layoutManger = new LinearLayoutManager(fragment.getActivity());
        layoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManger);
        // The list is cleared and refilled rather than replaced, so it stays the same instance
        // that SignAdapter reads for its size.
        fragment.signList.clear();
        fragment.signList.addAll(result.getData());
        // A new adapter is created for every dialog and stored on the fragment.
        fragment.adapter = new SignAdapter(this, R.layout.sing_item_layout, fragment.signList);
        recyclerView.setAdapter(fragment.adapter);
        // Stored on the fragment so that AttendCallback can dismiss it after a successful sign-in.
        fragment.dialog = new AlertDialog.Builder(fragment.getActivity()).setView(view).create();

        //自定义Dialog背景透明
        fragment.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        fragment.dialog.show();
    }

    @Override
    public void onFailed(ErrorInfo errorinfo) {
        super.onFailed(errorinfo);
        if (fragment.pd != null && fragment.pd.isShowing()) {
            fragment.pd.dismiss(); // 关闭进度提示
        }
        ToastUtils.showShortToast(errorinfo.getMsg());
    }
}
