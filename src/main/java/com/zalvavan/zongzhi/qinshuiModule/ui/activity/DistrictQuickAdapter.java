/*
 * Binds each grid or person row: the name goes in itemTvTitle, and the row layout gets a
 * DistrictItemClickListener holding this adapter and that item, so a tap can reach the activity's
 * selection state.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.GridPeopleChooseBean;

import java.util.List;

class DistrictQuickAdapter extends MyQuickAdapter<GridPeopleChooseBean> {

    /**
     * Row listeners reach the activity's selection fields and tab layout through this reference.
     */
    final GridPeopleChooseWangGeActivity activity;

    DistrictQuickAdapter(GridPeopleChooseWangGeActivity activity, int layoutResId, List<GridPeopleChooseBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GridPeopleChooseBean item) {
        super.convert(helper, item);
        helper.setText(R.id.itemTvTitle, item.getName());
        ((RelativeLayout) helper.getView(R.id.layout)).setOnClickListener(new DistrictItemClickListener(this, item));
    }
}
