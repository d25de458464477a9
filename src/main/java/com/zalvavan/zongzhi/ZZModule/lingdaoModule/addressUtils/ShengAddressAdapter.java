/*
 * Lists the regions of one level for ShengAddressChooseActivity. The adapter's only link to the
 * activity is its activity field, which each ShengItemClickListener uses to update the picker's
 * shared selection state.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

/**
 * Shows one row per region. A tap on a row drives the level logic in ShengItemClickListener.
 */
class ShengAddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {
    final ShengAddressChooseActivity activity;

    ShengAddressAdapter(final ShengAddressChooseActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());
        RelativeLayout layout = helper.getView(R.id.layout);
        TextView textView = helper.getView(R.id.itemTvTitle);
        // The listener is replaced on every bind, so a tap on a recycled row refers to the item
        // bound to it most recently.
        layout.setOnClickListener(new ShengItemClickListener(this, item));
    }
}
