/*
 * Binds each ShiBeen.DataBean to a RecyclerView row by showing its climename as the title and
 * giving the row a click listener that holds this adapter and the bean, so taps can reach the
 * activity field.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class DistrictItemAdapter extends MyQuickAdapter<ShiBeen.DataBean> {
final XianAddressChooseActivity activity;

DistrictItemAdapter(XianAddressChooseActivity activity,int layoutResId, List<ShiBeen.DataBean> data) {
    super(layoutResId, data);
    this.activity = activity;
}

@Override
protected void convert(final BaseViewHolder helper, ShiBeen.DataBean item) {
    super.convert(helper, item);
    final ShiBeen.DataBean bean = item;
    helper.setText(R.id.itemTvTitle, bean.getClimename());
    RelativeLayout layout = helper.getView(R.id.layout);
    // A new listener is made on every bind because recycled rows must point at the bean they
    // currently show.
    layout.setOnClickListener(new XianDistrictItemClickListener(this,bean));
}
}
