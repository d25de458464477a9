/*
 * Shows each ShiBeen region entry as a row titled with its name and gives the row's layout a click
 * listener. That listener holds the entry and this adapter, and reaches AddressChooseActivity
 * through the adapter.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class AddressChooseDistrictItemAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    final AddressChooseActivity activity;
    AddressChooseDistrictItemAdapter(final AddressChooseActivity activity, int layoutResId, @Nullable List<ShiBeen.DataBean> data) {
        super(layoutResId, data);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean deqikBean) {
        super.convert(helper, deqikBean);
        helper.setText(R.id.itemTvTitle, deqikBean.getClimename());
        RelativeLayout layout = helper.getView(R.id.layout);
        // A new listener per bind keeps a recycled row tied to the entry it now shows.
        layout.setOnClickListener(new AddressChooseDistrictItemClickListener(this, deqikBean));
    }

}
