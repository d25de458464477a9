/*
 * Binds each overseas-person record to the shared item_people row layout. convert shows the
 * English name and uses a certificate-number label where the housed list uses an ID-card label. It
 * always shows the overseas badge and applies the same pending-review versus delete-mode choice as
 * HousingAdapter. Its delete and detail listeners reach the fragment through peopleFragment.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;

import java.util.List;

class JingwaiAdapter extends MyQuickAdapter<PeopleBean.OverseasPersonnelBean> {

    JingwaiAdapter(final PeopleFragment peopleFragment, int layoutResId, List data, final String del) {
        super(layoutResId, data);
        this.peopleFragment = peopleFragment;
        this.del = del;
    }

    protected void convert(final BaseViewHolder baseViewHolder, final PeopleBean.OverseasPersonnelBean bean) {
        super.convert(baseViewHolder, bean);
        baseViewHolder.setText(R.id.name, bean.getNameEn());
        baseViewHolder.setText(R.id.zhengjiantype, "证件号码：");
        baseViewHolder.setText(R.id.shenhgri, MyDateUtils.strToDateString(bean.getBirthday()));
        baseViewHolder.setText(R.id.shengfenz, bean.getIdNumber());
        baseViewHolder.setText(R.id.sex, bean.getGender());
        TextView jingwaiView = (TextView) baseViewHolder.getView(R.id.jingwai);
        // Made visible on every bind and never hidden in convert, so every row of this list
        // carries the badge.
        jingwaiView.setVisibility(0);
        TextView delView = (TextView) baseViewHolder.getView(R.id.del);
        String edit = bean.getEdit();
        //待审核人员显示审核状态图标，否则按删除模式显示删除按钮
        if ("0".equals(edit)) {
            // Each branch sets both the delete button and the status icon, because a recycled
            // holder keeps whatever the previous row left.
            delView.setVisibility(8);
            baseViewHolder.setVisible(R.id.iv_inspect_status, true);
        } else if ("del".equals(this.del)) {
            delView.setVisibility(0);
            baseViewHolder.setGone(R.id.iv_inspect_status, false);
        } else {
            delView.setVisibility(8);
            baseViewHolder.setGone(R.id.iv_inspect_status, false);
        }

        // The detail listener receives the holder as well as the record, because
        // JingwaiDetailListener looks the row up again by position.
        delView.setOnClickListener(new JingwaiDeleteListener(this, baseViewHolder));
        ((LinearLayout) baseViewHolder.getView(R.id.layout)).setOnClickListener(new JingwaiDetailListener(this, bean, baseViewHolder));
    }

    final PeopleFragment peopleFragment;
    final String del;
}
