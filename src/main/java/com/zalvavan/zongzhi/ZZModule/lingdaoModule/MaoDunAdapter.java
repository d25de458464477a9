/*
 * Binds each type entry to a row that shows its name and gets a click listener reporting that
 * entry.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.util.Log;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class MaoDunAdapter extends MyQuickAdapter<DATA> {
    /**
     * Kept so that a row click can finish the owning activity.
     */
    final ChooseMaoDunActivity activity;

    MaoDunAdapter(final ChooseMaoDunActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DATA data) {
        super.convert(baseViewHolder, data);
        baseViewHolder.setText(R.id.itemTvTitle, data.getName());

        RelativeLayout view = baseViewHolder.getView(R.id.layout);

        Log.i("tetteetet", data.getName());

        // Each bind creates a new listener, so a recycled row reports the entry it now shows.
        view.setOnClickListener(new MaoDunClickListener(this,data));
    }
}
