/*
 * Fills the form from a loaded record. On success it hides the activity's progress dialog, copies
 * each value into its field, and sets the picker labels and the codes that postData sends back. A
 * record with review status "2" and an invalid reason also gets a right-hand image button that
 * opens that reason. On failure it runs the base handling and hides the progress dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.text.TextUtils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;

class JsDetailsCallback extends Callback<JsDetailsBean> {
    final JS_FirstMarriageActivity activity;

    JsDetailsCallback(JS_FirstMarriageActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(JsDetailsBean shenfenBean) {
        if (this.activity.pd != null && this.activity.pd.isShowing()) {
            this.activity.pd.dismiss();
        }
        if (shenfenBean != null && !shenfenBean.equals("")) {
            this.activity.mEditHuNum.setText(shenfenBean.getHuBM());
            this.activity.mEditYuyouName.setText(shenfenBean.getYunFXM());
            // Converts a date with MyDateUtils.strToDateString only when it is non-empty; a null
            // or empty date leaves the field's current text in place.
            if (!(shenfenBean.getChuShShJ() == null || shenfenBean.getChuShShJ().equals(""))) {
                this.activity.mTvBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getChuShShJ()));
            }
            this.activity.mEditSfz.setText(shenfenBean.getShenFZhH());
            this.activity.mEditPhone.setText(shenfenBean.getLianXFSh());
            this.activity.mEditPeiouName.setText(shenfenBean.getPeiOXM());
            if (!(shenfenBean.getPeiOChShShJ() == null || shenfenBean.getPeiOChShShJ().equals(""))) {
                this.activity.mEditPeiouBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getPeiOChShShJ()));
            }
            this.activity.mEditPeiouSfz.setText(shenfenBean.getPeiOShFZhH());
            this.activity.mEditPeiouPhone.setText(shenfenBean.getPeiOLXFSh());
            // Sets the label and code together, so the code postData sends matches the shown
            // marriage type. Without a type object, both keep their previous values.
            if (shenfenBean.getHunYZhK() != null) {
                this.activity.mBtnHyqkType.setText(shenfenBean.getHunYZhK().getHunyzhk());
                this.activity.mHyCode = shenfenBean.getHunYZhK().getCode();
            }
            if (!(shenfenBean.getJieHShJ() == null || shenfenBean.getJieHShJ().equals(""))) {
                this.activity.mBtnHunyinTime.setText(MyDateUtils.strToDateString(shenfenBean.getJieHShJ()));
            }
            this.activity.mBtnNvXianAddress.setText(shenfenBean.getNvFXJZhD());
            this.activity.mBtnNvYuanAddress.setText(shenfenBean.getNvFYJZhD());
            this.activity.mBtnNanXianAddress.setText(shenfenBean.getNanFXJZhD());
            this.activity.mBtnNanYuanAddress.setText(shenfenBean.getNanFYJZhD());
            this.activity.mEditZinvshuNan.setText(shenfenBean.getNanH());
            this.activity.mEditZinvshuNv.setText(shenfenBean.getNvH());
            if (!(shenfenBean.getQiShShJ() == null || shenfenBean.getQiShShJ().equals(""))) {
                this.activity.mBtnStatTime.setText(MyDateUtils.strToDateString(shenfenBean.getQiShShJ()));
            }
            this.activity.mEditFnhyHaici.setText(shenfenBean.getHaiC());
            if (shenfenBean.getHuaiYZhCNW() != null) {
                // "1" shows 是 and any other value shows 否. A null value leaves the label as it
                // was, and when it is empty postData omits the flag.
                this.activity.mBtnFnhyNeiwai.setText(shenfenBean.getHuaiYZhCNW().equals("1") ? "是" : "否");
            }
            if (!(shenfenBean.getHaiZChShShJ() == null || shenfenBean.getHaiZChShShJ().equals(""))) {
                this.activity.mBtnSybyBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getHaiZChShShJ()));
            }
            this.activity.mEditSybyName.setText(shenfenBean.getHaiZXM());
            JsDetailsBean.HaiZXBBean haiZXB = shenfenBean.getHaiZXB();
            if (haiZXB != null) {
                // Takes the sex label from the object's name; postData converts it back, 男 to "1"
                // and anything else to "2".
                this.activity.mBtnSybySex.setText(haiZXB.getName());
            }
            if (shenfenBean.getShengYZhCNW() != null) {
                this.activity.mBtnSybyNeiwai.setText(shenfenBean.getShengYZhCNW().equals("1") ? "是" : "否");
            }
            if (shenfenBean.getShiFBY() != null) {
                this.activity.mBtnSybyIsbaoyang.setText(shenfenBean.getShiFBY().equals("1") ? "是" : "否");
            }
            if (shenfenBean.getBiYJY() != null) {
                this.activity.mBtnBiyunType.setText(shenfenBean.getBiYJY().getMingCh());
            }
            // Copies the code whether or not the type object exists, but postData sends it only
            // when the label is non-empty.
            this.activity.mBiYunCode = shenfenBean.getBiYJYcode();
            if (!(shenfenBean.getBiYShJ() == null || shenfenBean.getBiYShJ().equals(""))) {
                this.activity.mBtnBiyunTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYShJ()));
            }
            this.activity.mEditBiyunDanwei.setText(shenfenBean.getBiYShShDW());
            this.activity.mEditBiyunYisheng.setText(shenfenBean.getBiYShShYSh());
            if (!(shenfenBean.getBiYZhZhShJ() == null || shenfenBean.getBiYZhZhShJ().equals(""))) {
                this.activity.mBtnBiyunZhongzhiTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYZhZhShJ()));
            }
            this.activity.mEditBiyunZhongzhiYuanyin.setText(shenfenBean.getBiYZhZhYY());
            JsDetailsBean.YiDLXBean yiDLX = shenfenBean.getYiDLX();
            if (yiDLX != null) {
                this.activity.mBtnYidongType.setText(yiDLX.getMingCh());
            }
            this.activity.mYiDCode = shenfenBean.getYiDLXcode();
            if (!(shenfenBean.getYiDShJ() == null || shenfenBean.getYiDShJ().equals(""))) {
                this.activity.mBtnYidongTime.setText(MyDateUtils.strToDateString(shenfenBean.getYiDShJ()));
            }
            this.activity.mBtnYdAddress.setText(shenfenBean.getXianHJD());
            // Keeps the loaded address code, so a resubmit without a new HuJiEvent still sends it.
            this.activity.mCodeAddress = shenfenBean.getXianHJDcode();
            this.activity.mEditYdAddress.setText(shenfenBean.getNvFXJZhD());
            // Rejected records with a reason get a button that shows the reason
            if ("2".equals(shenfenBean.getReviewStatus()) && !TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
                this.activity.setRightImg(R.mipmap.document_reason);
                this.activity.setRightImgClick(new FirstMarriageInvalidReasonClickListener(this, shenfenBean));
            }
        }
    }

    /**
     * Hides the progress dialog after the base failure handling; the form stays empty for the user
     * to fill.
     */
    public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        if (this.activity.pd != null && this.activity.pd.isShowing()) {
            this.activity.pd.dismiss();
        }
    }
}
