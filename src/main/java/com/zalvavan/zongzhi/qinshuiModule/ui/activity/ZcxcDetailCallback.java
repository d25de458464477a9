/*
 * Fills ZcxcDetailActivity from the record that getDetails fetched, writing straight into the
 * activity's package-visible fields and views so later review and save steps use the server's
 * values. onSuccess copies unit, coordinates, address, texts and date, adds the attachment URLs to
 * the shared photo list and keeps the attachment beans as the old list, then either shows an
 * invalid-reason icon or the verify button. Each outcome ends by dismissing the activity's
 * progress dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.PropagandaRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class ZcxcDetailCallback extends Callback<PropagandaRecordBean.DataBean> {
    final ZcxcDetailActivity activity;

    ZcxcDetailCallback(final ZcxcDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PropagandaRecordBean.DataBean personalData) {
        // initType is run again with the server's unit id, when the record has a unit.
        if (personalData.getDanWLB() != null) activity.unitId = personalData.getDanWLB().getId();
        activity.address = personalData.getZuoBDZh();
        activity.longitude = personalData.getJingD();
        activity.latitude = personalData.getWeiD();
        activity.initType(activity.unitId);
        activity.addressView.setText(activity.address);
        String content = personalData.getGongZNR();
        activity.contentView.setText(content);
        String description = personalData.getXianChQK();
        activity.descriptionView.setText(description);
        // The date is parsed and re-formatted in the server format for time and in the display
        // format for timeView; a missing or malformed date clears both.
        try {
            String dateStr = personalData.getGongZShJ();
            SimpleDateFormat oldFormat = new SimpleDateFormat(ZcxcDetailActivity.DATE_FORMAT_SERVER);
            final Date date = oldFormat.parse(dateStr);
            oldFormat.applyPattern(ZcxcDetailActivity.DATE_FORMAT_SERVER);
            activity.time = oldFormat.format(date);
            oldFormat.applyPattern(ZcxcDetailActivity.DATE_FORMAT_DISPLAY);
            activity.timeView.setText(oldFormat.format(date));
        } catch (Exception e) {
            activity.time = "";
            activity.timeView.setText("");
            e.printStackTrace();
        }
        final List<AttachmentBean> oldPictures = personalData.getAttachment();
        // Each attachment becomes a full URL from a fixed prefix plus its file name, the same form
        // the delete handler rebuilds to find the bean.
        for (AttachmentBean pictureBean : oldPictures) {
            String path = "https://203.0.113.10:1443/" + pictureBean.getFileName();
            activity.pictureSelectedList.add(path);
        }
        // The editable adapter wraps the shared list, so a refresh is enough; the read-only
        // adapter gets its own copy through addAll.
        if (activity.imageSelectorAdapter != null) {
            activity.imageSelectorAdapter.notifyDataSetChanged();
        } else if (activity.imageReviewAdapter != null) {
            activity.imageReviewAdapter.addAll(activity.pictureSelectedList);
        }
        activity.pictureOldList.addAll(oldPictures);
        String name = personalData.getWangGY().getName();
        activity.nameView.setText(name);

        String reviewStatus = personalData.getReviewStatus();
        // Status "2" with a reason adds an icon that opens the reason through
        // ZcxcInvalidReasonClickListener; status "0" in mode 2 shows the verify button, but only
        // to unit staff.
        if ("2".equals(reviewStatus) && !TextUtils.isEmpty(personalData.getInvalidReason())) {
            activity.setRightImg(R.mipmap.document_reason);
            activity.setRightImgClick(new ZcxcInvalidReasonClickListener(this, personalData));
        } else if ("0".equals(reviewStatus) && 2 == activity.mode
                && ProjectNameApp.getInstance().getStaff().isUnitStaff()) {
            activity.verifyView.setVisibility(View.VISIBLE);
        }



        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }

    @Override
    public void onNoSuccess(String result) {
        super.onNoSuccess(result);
        ToastUtils.showShortToast("数据解析错误");
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }

    @Override
    public void onFailed(ErrorInfo error) {
        super.onFailed(error);
        ToastUtils.showShortToast(error.getMsg());
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }
}
