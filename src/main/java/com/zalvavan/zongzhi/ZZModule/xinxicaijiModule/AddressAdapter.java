/*
 * Binds each region record to a list row: the row shows the record's name, and its layout gets an
 * ItemClickListener holding this adapter and that record, so a tap can update the owning
 * AddressChoose2Activity.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class AddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    /**
     * The owning screen; ItemClickListener reaches the screen's selection fields, tabs and
     * initDistrict through this reference.
     */
    final AddressChoose2Activity activity;


    AddressAdapter(AddressChoose2Activity activity, int layoutResId, List<ShiBeen.DataBean> data) {
        super(layoutResId, data);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());
        RelativeLayout layout = helper.getView(R.id.layout);
        layout.setOnClickListener(new ItemClickListener(AddressAdapter.this,item));
    }
}
