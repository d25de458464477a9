/*
 * Adapter for the city-level address list. Each bound row shows the item's climename as its title,
 * and a tap on the row's layout is handled by a ShiAddressItemClickListener that writes the choice
 * into the activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class ShiAddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {
    final ShiAddressChooseActivity activity;

    public ShiAddressAdapter(ShiAddressChooseActivity activity, int layoutResId, List<ShiBeen.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
        // Each bind sets a fresh listener, replacing the old one, so a recycled row always acts on
        // the item it currently shows.
        layout.setOnClickListener(new ShiAddressItemClickListener(this, item));
    }

}
