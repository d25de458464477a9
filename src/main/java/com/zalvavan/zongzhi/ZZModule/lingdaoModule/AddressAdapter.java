/*
 * Shows region entries (ShiBeen.DataBean) as a list of titled rows and gives each row a click
 * listener that writes the chosen region back into the owning LingdaoAddressChooseActivity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class AddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    /**
     * Kept so each row's click listener can reach the activity's selection fields and tabs.
     */
    final LingdaoAddressChooseActivity activity;

    AddressAdapter(final LingdaoAddressChooseActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());
        RelativeLayout relativeLayout = helper.getView(R.id.layout);
        // Rows are recycled, so each bind installs a fresh listener tied to the item now shown,
        // replacing the one from the previous bind.
        relativeLayout.setOnClickListener(new AddressItemClickListener(this, item));
    }
}
