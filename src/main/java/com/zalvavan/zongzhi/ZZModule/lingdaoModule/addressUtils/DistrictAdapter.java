/*
 * Binds each sub-region record from the region lookup to a list row by showing its name and
 * attaching a click listener. Each listener receives this adapter and that row's record, so the
 * host activity stored here is available when a row is clicked.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class DistrictAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    final XianAddressChooseActivity2 activity;

    DistrictAdapter(final XianAddressChooseActivity2 activity,int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());
        RelativeLayout layout = helper.getView(R.id.layout);
        // A new listener is set on every bind, so a recycled row always reports the record it
        // currently shows.
        layout.setOnClickListener(new Xian2DistrictItemClickListener(DistrictAdapter.this, item));
    }
}
