/*
 * Binds each subarea of the pie to a legend grid row. The row shows the entry label, takes its
 * text and background colours from the activity's two colour lists at the row's position, and gets
 * a PieEntryClickListener for its entry. The activity must fill both colour lists before setting
 * this adapter.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.data.PieEntry;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

//局部适配器
class PieEntryAdapter extends MyQuickAdapter<PieEntry> {

    final LingdaoMainActivity activity;

    PieEntryAdapter(LingdaoMainActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PieEntry item) {
        super.convert(helper, item);

        ((TextView) helper.getView(R.id.note))
                .setTextColor(activity.mColorTvList.get(helper.getLayoutPosition()));
        helper.setText(R.id.note, item.getLabel());

        LinearLayout linearLayout = helper.getView(R.id.lin);
        GradientDrawable drawable = (GradientDrawable) linearLayout.getBackground();
        drawable.setColor(activity.mColorTraList.get(helper.getLayoutPosition()));
        linearLayout.setOnClickListener(new PieEntryClickListener(this, item));


    }
}
