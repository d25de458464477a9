/*
 * Renders one row per entry in the sign dialog's horizontal list: the date text, and a selected or
 * unselected icon depending on whether sfqd is "1". The connector views at either end are hidden
 * on the first and last rows, so the row strip has no open ends.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.SignBean;

import java.util.List;

class SignAdapter extends MyQuickAdapter<SignBean.DataBean> {

    /**
     * Used only to reach fragment.signList, whose size marks the last row.
     */
    final SignCallback callback;

    SignAdapter(final SignCallback callback, final int layoutResId, final List data) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.DataBean item) {
        helper.setText(R.id.txt_date, item.getRq());
        if ("1".equals(item.getSfqd())) {
            helper.setBackgroundRes(R.id.img_flag, R.mipmap.icon_sign_select);
        } else {
            helper.setBackgroundRes(R.id.img_flag, R.mipmap.icon_sign_unselect);
        }
        // With 7 entries, position 0 hides view_flag1 and position 6 hides view_flag2. A single
        // entry hides both.
        helper.setVisible(R.id.view_flag1, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.view_flag2, helper.getAdapterPosition() != callback.fragment.signList.size() - 1);
    }
}
