/*
 * Binds each region record to a list row. The row title shows the record's name, and a click on
 * the row layout goes to a Shi2DistrictItemClickListener built from this adapter and that record.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class DistrictAddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    /**
     * Owning screen. It is final and package-visible, so code that is handed this adapter can read
     * it.
     */
    final ShiAddressChooseActivity2 activity;

    DistrictAddressAdapter(ShiAddressChooseActivity2 activity, int layoutId, List<ShiBeen.DataBean> datas) {
        super(layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder hld, final ShiBeen.DataBean dataBean) {
        super.convert(hld, dataBean);

        hld.setText(R.id.itemTvTitle, dataBean.getClimename());

        RelativeLayout layout = hld.getView(R.id.layout);
        // A new listener is made on every bind, so a recycled row's click carries the record last
        // bound to it, not an earlier one.
        layout.setOnClickListener(new Shi2DistrictItemClickListener(this, dataBean));

    }
}
