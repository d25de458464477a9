/*
 * Binds each address row of the picker by setting its title text and attaching a click listener
 * tied to that row's bean.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class Xiang2AddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {

    final XiangAddressChooseActivity2 activity;

    Xiang2AddressAdapter(final XiangAddressChooseActivity2 activity, int layoutResId, List<ShiBeen.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiBeen.DataBean dataBean) {
        super.convert(helper, dataBean);
        helper.setText(R.id.itemTvTitle, dataBean.getClimename());
        RelativeLayout layout = helper.getView(R.id.layout);
        layout.setOnClickListener(new Xiang2ItemClickListener(this, dataBean));

    }
}
