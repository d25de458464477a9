/*
 * Receives the server reply with the ranking date for RankingTabActivity and sets the screen up
 * from it. Every outcome first dismisses the activity's progress dialog if it is showing. Success
 * parses a DateBean, fills the date label, splits the value into year and month and installs the
 * calendar listener. It calls init last, so init runs with the date in place. Failures only show a
 * toast.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.DateBean;

class RankingTabDateCallback extends Callback<String> {
    final RankingTabActivity activity;

    RankingTabDateCallback(final RankingTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public 
    void onSuccess(String response) {
        if (this.activity.pd != null && this.activity.pd.isShowing()) {
            this.activity.pd.dismiss();
        }
        DateBean dateBean = GsonUtil.stringToObject(response, DateBean.class);
        this.activity.txtDate.setText(dateBean.getKaohny());
        String year = dateBean.getKaohny();
        // For "202403" this gives year "2024" and month "03". A value shorter than two characters
        // throws.
        this.activity.year = year.substring(0, year.length() - 2);
        this.activity.month = year.substring(year.length() - 2);
        this.activity.setRightImgClick(new RankingTabCalendarClickListener(this));
        this.activity.init();
    }

    @Override
    public 
    void onNoSuccess(String msg) {
        if (this.activity.pd != null && this.activity.pd.isShowing()) {
            this.activity.pd.dismiss();
        }
        // Shows a fixed text in place of msg.
        ToastUtils.showShortToast("数据解析错误");
    }

    @Override
    public 
    void onFailed(ErrorInfo error) {
        if (this.activity.pd != null && this.activity.pd.isShowing()) {
            this.activity.pd.dismiss();
        }
        ToastUtils.showShortToast(error.getMsg());
    }
}
