/*
 * Receives the stored record requested by JS_DeathActivity.initDetailsId and copies it into the
 * activity's form widgets and mCode. Both the success path and the failure path first dismiss the
 * activity's progress dialog, if it is showing. When a record has review status "2" and a
 * non-empty invalid reason, the callback puts an icon in the title bar. Tapping that icon opens
 * the reason dialog through JSDeathInvalidReasonClickListener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.text.TextUtils;
import android.view.View;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;

class JSDeathDetailsCallback extends Callback<JsDetailsBean> {
    final JS_DeathActivity activity;

    JSDeathDetailsCallback(final JS_DeathActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSuccess(final JsDetailsBean shenfenBean) {
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
        if (!shenfenBean.equals("")) {
            activity.mEditDeathName.setText(shenfenBean.getSiWXM());
            activity.mEditDeathSfz.setText(shenfenBean.getSiWShFZhH());
            // The date is reformatted only when the server sent a non-empty value; otherwise the
            // button keeps its current text.
            if (shenfenBean.getSiWShJ() != null && !shenfenBean.getSiWShJ().equals("")) {
                activity.mBtnDeathTime.setText(MyDateUtils.strToDateString(shenfenBean.getSiWShJ()));
            }
            // Keeping the server's code lets a resubmit send the loaded reward type even when the
            // type dialog is never reopened.
            activity.mCode = shenfenBean.getJiangLLXcode();
            // Only "1" is shown as 是; any other value is shown as 否.
            activity.mBtnIsjiangli.setText(shenfenBean.getShiFXShJShJL().equals("1") ? "是" : "否");
            // The reward-type row is revealed and filled only for "1"; for other values it is left
            // as the layout defines it.
            if (shenfenBean.getShiFXShJShJL().equals("1")) {
                activity.mLlZhengce.setVisibility(View.VISIBLE);
                activity.mBtnJiangliType.setText(shenfenBean.getJiangLLX().getMingCh());
            }
            // Every review status except "2" stops here, so no invalid-reason icon is added.
            if (!"2".equals(shenfenBean.getReviewStatus())) {
                return;
            }
            if (!TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
                activity.setRightImg(R.mipmap.document_reason);
                activity.setRightImgClick(new JSDeathInvalidReasonClickListener(this, shenfenBean));
            }
        }
    }

    public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }
}
