/*
 * Handles the branch-list reply requested for ChooseDYActivity. A success fills the activity's
 * main list; a failure closes the activity's progress dialog if one is showing.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuBean;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;

class ChooseDYBranchListCallback extends Callback<DangzhibuBean> {
    final ChooseDYActivity activity;

    ChooseDYBranchListCallback(ChooseDYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DangzhibuBean data) {
        // The adapter is given this callback, not the activity, and lays out each branch with
        // item_dzhibu.
        ChooseDYBranchAdapter adapter = new ChooseDYBranchAdapter(this, R.layout.item_dzhibu, data.getData());
        activity.mainRecycler.setAdapter(adapter);
    }

    @Override
    public void onFailed(ErrorInfo error) {
        super.onFailed(error);
        // The null check covers a dialog that was never created.
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
    }
}
