/*
 * Fills the JS_DivorceActivity form from the JsDetailsBean returned by the details request. It
 * writes text straight into the activity's views. It also copies the coded values (marriage,
 * contraception, movement and address codes) into the activity's fields, so a later postData sends
 * them even if the user never reopens those pickers. Both the success and the failure path dismiss
 * the progress dialog that initDetailsId shows before requesting. When the record has review
 * status "2" and a non-empty reason, it also installs the toolbar icon that opens that reason.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.text.TextUtils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;

class DetailsCallback extends Callback<JsDetailsBean> {

    /**
     * Held so both callbacks can write the activity's package-visible views and fields directly.
     */
    final JS_DivorceActivity activity;

    DetailsCallback(final JS_DivorceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JsDetailsBean shenfenBean) {
        // Dismissed before the null check, so the spinner closes even when the method returns
        // early with nothing to show.
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
        // With no bean, every view and code field keeps its current value.
        if (shenfenBean == null || shenfenBean.equals("")) {
            return;
        }

        activity.mEditHuNum.setText(shenfenBean.getHuBM());
        activity.mEditYuyouName.setText(shenfenBean.getYunFXM());
        // Each date is converted only when present; a null or empty date leaves the view's current
        // text, which initDataPick then treats as no selection.
        if (shenfenBean.getChuShShJ()!=null&&!shenfenBean.getChuShShJ().equals("")){
            activity.mTvBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getChuShShJ()));
        }
        activity.mEditSfz.setText(shenfenBean.getShenFZhH());
        activity.mEditPhone.setText(shenfenBean.getLianXFSh());
        activity.mEditPeiouName.setText(shenfenBean.getPeiOXM());
        if (shenfenBean.getPeiOChShShJ()!=null&&!shenfenBean.getPeiOChShShJ().equals("")){
            activity.mEditPeiouBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getPeiOChShShJ()));
        }
        activity.mEditPeiouSfz.setText(shenfenBean.getPeiOShFZhH());
        activity.mEditPeiouPhone.setText(shenfenBean.getPeiOLXFSh());
        //婚姻
        if (shenfenBean.getHunYZhK() != null) {
            // Label and code come from the same nested object, so the shown type and the mHyCode
            // that postData sends stay matched. With no nested object, both keep their previous
            // values.
            activity.mBtnHyqkType.setText(shenfenBean.getHunYZhK().getHunyzhk());
            activity.mHyCode = shenfenBean.getHunYZhK().getCode();
        }
        if (shenfenBean.getJieHShJ()!=null&&!shenfenBean.getJieHShJ().equals("")){
            activity.mBtnHunyinTime.setText(MyDateUtils.strToDateString(shenfenBean.getJieHShJ()));
        }
        activity.mBtnNvXianAddress.setText(shenfenBean.getNvFXJZhD());
        activity.mBtnNvYuanAddress.setText(shenfenBean.getNvFYJZhD());
        activity.mBtnNanXianAddress.setText(shenfenBean.getNanFXJZhD());
        activity.mBtnNanYuanAddress.setText(shenfenBean.getNanFYJZhD());
        activity.mEditZinvshuNan.setText(shenfenBean.getNanH());
        activity.mEditZinvshuNv.setText(shenfenBean.getNvH());
        //妊娠
        if (shenfenBean.getQiShShJ()!=null&&!shenfenBean.getQiShShJ().equals("")){
            activity.mBtnStatTime.setText(MyDateUtils.strToDateString(shenfenBean.getQiShShJ()));
        }
        activity.mEditFnhyHaici.setText(shenfenBean.getHaiC());
        if (shenfenBean.getHuaiYZhCNW()!=null){
            // Flag "1" shows 是 and any other non-null value shows 否. postData turns 是 back into
            // "1" and anything else into "0", so a loaded flag round-trips unchanged.
            activity.mBtnFnhyNeiwai.setText(shenfenBean.getHuaiYZhCNW().equals("1") ? "是":"否");
        }
        //生育保育
        if (shenfenBean.getHaiZChShShJ()!=null&&!shenfenBean.getHaiZChShShJ().equals("")){
            activity.mBtnSybyBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getHaiZChShShJ()));
        }
        activity.mEditSybyName.setText(shenfenBean.getHaiZXM());
        JsDetailsBean.HaiZXBBean haiZXB = shenfenBean.getHaiZXB();
        if (haiZXB!=null){
            activity.mBtnSybySex.setText(haiZXB.getName());
        }
        if (shenfenBean.getShengYZhCNW()!=null){
            activity.mBtnSybyNeiwai.setText(shenfenBean.getShengYZhCNW().equals("1") ? "是":"否");
        }
        if (shenfenBean.getShiFBY()!=null){
            activity.mBtnSybyIsbaoyang.setText(shenfenBean.getShiFBY().equals("1") ? "是":"否");
        }

        if (shenfenBean.getBiYJY()!=null){
            activity.mBtnBiyunType.setText(shenfenBean.getBiYJY().getMingCh());
        }
        // Copied even when getBiYJY() is null, so the code may be set while the label stays blank.
        // postData sends biYJYcode only when that label is non-empty.
        activity.mBiYunCode = shenfenBean.getBiYJYcode();

        if (shenfenBean.getBiYShJ()!=null&&!shenfenBean.getBiYShJ().equals("")){
            activity.mBtnBiyunTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYShJ()));
        }
        activity.mEditBiyunDanwei.setText(shenfenBean.getBiYShShDW());
        activity.mEditBiyunYisheng.setText(shenfenBean.getBiYShShYSh());
        if (shenfenBean.getBiYZhZhShJ()!=null&&!shenfenBean.getBiYZhZhShJ().equals("")){
            activity.mBtnBiyunZhongzhiTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYZhZhShJ()));
        }
        activity.mEditBiyunZhongzhiYuanyin.setText(shenfenBean.getBiYZhZhYY());

        JsDetailsBean.YiDLXBean yiDLX = shenfenBean.getYiDLX();
        if (yiDLX!=null){
            activity.mBtnYidongType.setText(yiDLX.getMingCh());
        }
        // As with the contraception code, this is copied regardless of the label; postData sends
        // yiDLXcode only when mBtnYidongType shows text.
        activity.mYiDCode = shenfenBean.getYiDLXcode();
        if (shenfenBean.getYiDShJ()!=null&&!shenfenBean.getYiDShJ().equals("")){
            activity.mBtnYidongTime.setText(MyDateUtils.strToDateString(shenfenBean.getYiDShJ()));
        }
        activity.mBtnYdAddress.setText(shenfenBean.getXianHJD());
        // postData always sends mCodeAddress, so the value loaded here, even null, is what a
        // resubmit carries unless an address event replaces it.
        activity.mCodeAddress = shenfenBean.getXianHJDcode();
        activity.mEditYdAddress.setText(shenfenBean.getNvFXJZhD());

        // The constant-first equals keeps a null status from throwing. The listener keeps this
        // bean, so the dialog shows the reason loaded here rather than a fresh one.
        if ("2".equals(shenfenBean.getReviewStatus()) && !TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
            activity.setRightImg(R.mipmap.document_reason);
            activity.setRightImgClick(new InvalidReasonClickListener(this, shenfenBean));
        }

    }

    @Override
    public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        // Checked before dismissing because the failure may arrive after the dialog is already
        // gone.
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }
}
