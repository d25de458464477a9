/*
 * Lists DangzhibuBean.DataMyMessageBean entries titled with getDangZZhMCh and attaches a click
 * listener to each row's layout. That listener holds the entry and this adapter, whose callback
 * field lets the listener reach the activity to close.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class ChooseDYBranchAdapter extends MyQuickAdapter<DangzhibuBean.DataMyMessageBean> {
    final ChooseDYBranchListCallback callback;

    /**
     * data is a raw List whose elements must be DataMyMessageBean.
     */
    ChooseDYBranchAdapter(final ChooseDYBranchListCallback callback, int layoutResId, List data) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DangzhibuBean.DataMyMessageBean item) {
        super.convert(helper, item);
        helper.setText(R.id.textview, item.getDangZZhMCh());
        helper.setOnClickListener(R.id.layout, new ChooseDYBranchClickListener(this, item));
    }
}
