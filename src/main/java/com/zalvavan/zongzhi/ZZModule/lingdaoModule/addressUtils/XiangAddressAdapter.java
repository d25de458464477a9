/*
 * Binds the rows of the address list: each row shows its bean's climename, and its layout gets a
 * new XiangAddressItemClickListener holding this adapter and that row's bean, so a click can reach
 * the activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class XiangAddressAdapter extends MyQuickAdapter<ShiBeen.DataBean> {
    /**
     * Read by the click listener through adapter.activity to update the activity's chosen codes
     * and tabs.
     */
    final XiangAddressChooseActivity activity;

    XiangAddressAdapter(final XiangAddressChooseActivity activity, int layoutResId, List<ShiBeen.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShiBeen.DataBean dataBean) {
        super.convert(holder, dataBean);
        holder.setText(R.id.itemTvTitle, dataBean.getClimename());
        RelativeLayout layout = holder.getView(R.id.layout);
        layout.setOnClickListener(new XiangAddressItemClickListener(this, dataBean));
    }
}
