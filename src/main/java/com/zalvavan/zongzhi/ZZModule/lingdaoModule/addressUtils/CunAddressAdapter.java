/*
 * Binds each region to a row: its climename goes into itemTvTitle. A tap on the row is handled by
 * a CunAddressItemClickListener, which reaches CunAddressChooseActivity through this adapter's
 * activity field.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class CunAddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {
    final CunAddressChooseActivity activity;

    CunAddressAdapter(final CunAddressChooseActivity activity, int layoutResId, List<ShiBeen.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());
        final RelativeLayout layout = helper.getView(R.id.layout);
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        layout.setOnClickListener(new CunAddressItemClickListener( this, item));

    }
}
