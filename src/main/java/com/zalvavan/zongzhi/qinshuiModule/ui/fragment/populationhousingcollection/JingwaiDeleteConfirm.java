package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;

/**
 * Confirm action for deleting an overseas record. It reads the row at the holder's current layout
 * position, sends a type 0 delete, and refreshes the overseas adapter.
 */
class JingwaiDeleteConfirm implements MaterialDialog.SingleButtonCallback {

    JingwaiDeleteConfirm(final JingwaiDeleteListener listener) {
        this.listener = listener;
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        PeopleBean.OverseasPersonnelBean bean = this.listener.adapter.peopleFragment.mJwryListBeans.get(this.listener.baseViewHolder.getLayoutPosition());
        this.listener.adapter.peopleFragment.initdel(bean.getId(), 0, bean.getDataType());
        this.listener.adapter.peopleFragment.adapterjingwai.notifyDataSetChanged();
    }

    private final JingwaiDeleteListener listener;
}
