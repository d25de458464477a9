package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;

/**
 * Confirm action for deleting a resident record. It reads the row at the holder's layout position
 * when the delete button is tapped, sends a type 1 delete, and refreshes the resident adapter.
 */
class HousingDeleteConfirm implements MaterialDialog.SingleButtonCallback {

    HousingDeleteConfirm(final HousingDeleteListener listener) {
        this.listener = listener;
        this.bean = listener.adapter.peopleFragment.mZfryListBeans.get(listener.baseViewHolder.getLayoutPosition());
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        this.listener.adapter.peopleFragment.initdel(bean.getId(), 1, bean.getDataType());
        this.listener.adapter.peopleFragment.adapter_jingnei.notifyDataSetChanged();
    }

    private final HousingDeleteListener listener;
    private final PeopleBean.HousingPersonnelBean bean;
}
