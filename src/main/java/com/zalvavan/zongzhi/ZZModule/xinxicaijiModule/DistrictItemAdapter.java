/*
 * Binds each region entry to a row that shows its name. It gives the row's layout a click listener
 * that holds this adapter and the entry, so a tap reaches the owning activity through the activity
 * field.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class DistrictItemAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    final AddChooseLevel3Activity activity;

    DistrictItemAdapter(final AddChooseLevel3Activity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiBeen.DataBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getClimename());

        RelativeLayout layout = helper.getView(R.id.layout);

        layout.setOnClickListener(new DistrictItemClickListener(this, item));
    }
}
