/*
 * Binds each GridPeopleChooseBean row to a list item that shows its name, and gives the item's
 * layout a click listener carrying that row back to the owning activity.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.GridPeopleChooseBean;

import java.util.List;

class GridPeopleAdapter extends MyQuickAdapter<GridPeopleChooseBean>{
    /**
     * The owning screen; the click listener reaches its selection fields and tab strip through
     * this reference.
     */
    final GridPeopleChooseSheQuActivity activity;

    GridPeopleAdapter(GridPeopleChooseSheQuActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GridPeopleChooseBean dataBean){
        super.convert(helper, dataBean);
        helper.setText(R.id.itemTvTitle, dataBean.getName());
        ((RelativeLayout)helper.getView(R.id.layout)).setOnClickListener(new GridPeopleItemClickListener(this,dataBean));
    }
}
