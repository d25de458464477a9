package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;

/**
 * Confirm action for deleting an overseas record. It reads the row at the holder's layout position
 * when the delete button is tapped, sends a type 0 delete, and refreshes the overseas adapter.
 */
class JingwaiDeleteConfirm implements MaterialDialog.SingleButtonCallback {

    JingwaiDeleteConfirm(final JingwaiDeleteListener listener) {
        this.listener = listener;
        this.bean = listener.adapter.peopleFragment.mJwryListBeans.get(listener.baseViewHolder.getLayoutPosition());
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        this.listener.adapter.peopleFragment.initdel(bean.getId(), 0, bean.getDataType());
        this.listener.adapter.peopleFragment.adapterjingwai.notifyDataSetChanged();
    }

    private final JingwaiDeleteListener listener;
    private final PeopleBean.OverseasPersonnelBean bean;
}
