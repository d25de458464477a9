/*
 * Fills the party member form from the detail request and decides how the picture grid behaves. On
 * success it points submits at the record's own path and copies each field into the activity's
 * views. It adds a reason button for review status "2" when a reason is given, turns each
 * attachment into a full URL in pictureSelectedList and keeps the beans in pictureOldList. It then
 * sets up the editable selector for status "0" and the read-only grid otherwise, and the progress
 * dialog is closed in every case.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.text.TextUtils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain.PartyMemberBean;

import java.util.ArrayList;
import java.util.List;

class PartyMemberDetailCallback extends Callback<PartyMemberBean.DataBean> {

    final PartyMemberActivity activity;

    PartyMemberDetailCallback(final PartyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PartyMemberBean.DataBean bean) {
        if (bean != null) {
            // With url set and the PUT marker added because mId is set, a later submit updates
            // this record instead of creating a new one.
            activity.url = "/" + activity.mId;
            if(bean.getRenKV()!=null){
                activity.mEditName.setText(bean.getRenKV().getXingm() );
                if(bean.getRenKV().getChushrq()!=null&&!"".equals(bean.getRenKV().getChushrq())){
                    activity.mTvBirthday.setText(MyDateUtils.strToDateString(bean.getRenKV().getChushrq()));
                }
                activity.mTvSex.setText(bean.getRenKV().getXingb());
                activity.mEditSfz.setText(bean.getRenKV().getShenfzhh());
                // The ID card number cannot be edited once a record is loaded.
                activity.mEditSfz.setEnabled(false);

            }
            activity.mTvJoinDate.setText(MyDateUtils.strToDateString(bean.getRuDRQ()));
            if(bean.getXueW()!=null){
                activity.mTvXw.setText(bean.getXueW().getXueW());
            }
            activity.mTvSfzc.setText(bean.getShiFZCStr());
            if(bean.getSuoShDZZh()!=null){
                activity.mTvSsdzz.setText(bean.getSuoShDZZh().getDangZZhMCh());
                activity.ssdzzCode = bean.getSuoShDZZh().getId();
            }
            activity.mEditDnzw.setText(bean.getDangNZhW());
            activity.mEditYjndf.setText(bean.getYueJNDF() + "");
            activity.mTvSfjgqdy.setText(bean.getShiFJGQLDYStr());
            activity.mTvSfcgcj.setText(bean.getShiFChGChJStr());
            activity.mEditDwzw.setText(bean.getDanWZhWHZhY());
            activity.mTvSfyxdy.setText(bean.getShiFYXDYStr());
            activity.mEditJcqk.setText(bean.getJiangChQK());
            activity.mEditCjzzshqk.setText(bean.getCanJZZhShHQK());
            activity.mEditBeizhu.setText(bean.getBeiZh());

            if ("2".equals(bean.getReviewStatus())) {
                if (!TextUtils.isEmpty(bean.getInvalidReason())) {
                    activity.setRightImg(R.mipmap.document_reason);
                    activity.setRightImgClick(new InvalidReasonClickListener(this, bean));
                }
            }

            // A null attachment list is treated as empty so the loops below still run.
            List<PartyMemberBean.DataBean.AttchListBean> pictureOldList = bean.getAttchList() != null ? bean.getAttchList() : new ArrayList<PartyMemberBean.DataBean.AttchListBean>();
            for (PartyMemberBean.DataBean.AttchListBean attchListBean : pictureOldList) {
                String fileName = attchListBean.getFileName();
                activity.pictureSelectedList.add("https://203.0.113.10:1443/" + fileName);
            }

            // Refreshes an adapter only if one already exists; doCreate skips initImageSelector
            // when mId is set, so on the first load both can still be null here.
            if (activity.imageSelectorAdapter != null) {
                activity.imageSelectorAdapter.notifyDataSetChanged();
            } else if (activity.imageReviewAdapter != null) {
                activity.imageReviewAdapter.addAll(activity.pictureSelectedList);
            }
            // pictureOldList has to mirror the loaded attachments so that uploadPictures can
            // resend their ids and the delete handler can drop them.
            activity.pictureOldList.addAll(pictureOldList);

            if ("0".equals(bean.getReviewStatus())) {//未提交
                activity.initImageSelector();
            } else {
                activity.initImageReview();//审核成功失败
            }
        }
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }

    @Override
    public void onFailed(ErrorInfo error) {
        super.onFailed(error);
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }
}
