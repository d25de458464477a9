package com.zalvavan.zongzhi.ZZModule.shangbaomodule.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.TestBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

/**
 * Single-choice list of units. The chosen unit is kept in the static selectId and selectname, so
 * the screen's confirm button can read it; both are "" while nothing is chosen.
 */
public class MyAdapter extends MyQuickAdapter<TestBean> {

    public static String selectId = "";
    public static String selectname = "";

    public MyAdapter(List<TestBean> data) {
        super(R.layout.shangbao_fenliuzhicydw_item, data);
        selectId = "";
        selectname = "";
    }

    /**
     * Makes the unit at position the chosen one.
     */
    public void select(int position) {
        TestBean bean = getItem(position);
        if (bean != null) {
            selectId = bean.getId();
            selectname = bean.getName();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        helper.setText(R.id.tv_dwmc, item.getName());
        boolean chosen = item.getId() != null && item.getId().equals(selectId);
        helper.setBackgroundColor(R.id.tv_dwmc, chosen ? Color.rgb(195, 241, 234) : Color.TRANSPARENT);
    }
}
