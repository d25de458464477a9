/*
 * Binds each region row to its name and gives it an AreaClickListener holding that row's data,
 * which carries a tap back into AddressTZActivity.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class AreaAdapter extends MyQuickAdapter<ShiBeen.DataBean> {
    /**
     * Kept so AreaClickListener can reach the activity's fields through adapter.activity.
     */
    final AddressTZActivity activity;

    AreaAdapter(final AddressTZActivity activity, int layoutResId, List<ShiBeen.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
        super.convert(helper, item);
        // The row view R.id.layout must be a RelativeLayout for the cast below. It gets a new
        // listener on each bind, so a recycled row always clicks with its current item.
        helper.setText(R.id.itemTvTitle, item.getClimename());
        ((RelativeLayout) helper.getView(R.id.layout)).setOnClickListener(new AreaClickListener(this, item));

    }
}
