/*
 * Renders each DataMyMessageBean into a lingdao_wangge_item row. It sets several counts as text
 * and fills three progress bars that all use the row's getShangb() value as their maximum. Row 0
 * gets a shaded background and a visible explanation layout, while the other rows get white and
 * hide it. Each row's layout receives a new WangGeItemClickListener, which reaches activity and
 * dataList through this adapter to open the next level.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.WangGeBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class WangGeAdapter extends MyQuickAdapter<WangGeBean.DataMyMessageBean> {
    final LingdaoWanggeActivity activity;
    /**
     * The same list given to super; the click listener indexes it by layout position, so it must
     * stay the list that is displayed.
     */
    final List dataList;

    WangGeAdapter(LingdaoWanggeActivity activity2, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity2;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WangGeBean.DataMyMessageBean dataMyMessageBean) {
        super.convert(baseViewHolder, dataMyMessageBean);
        LinearLayout layout = (LinearLayout) baseViewHolder.getView(R.id.layout);
        TextView fristText = (TextView) baseViewHolder.getView(R.id.frist);
        LinearLayout shuomingLayout = (LinearLayout) baseViewHolder.getView(R.id.shuoming_lay);
        RoundCornerProgressBar shangbaoProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.shangbaoProgressBar);
        RoundCornerProgressBar shouliProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.shouliProgressBar);
        RoundCornerProgressBar chuzhiProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.chuzhiProgressBar);
        // All three bars share getShangb() as their maximum, so the other two show a share of it;
        // for example, shangb 20 and shoul 5 fill a quarter of the shouli bar.
        shangbaoProgressBar.setMax(dataMyMessageBean.getShangb());
        shouliProgressBar.setMax(dataMyMessageBean.getShangb());
        chuzhiProgressBar.setMax(dataMyMessageBean.getShangb());
        baseViewHolder.setText(R.id.shangbaonum, dataMyMessageBean.getShangb() + "");
        baseViewHolder.setText(R.id.shengtv, dataMyMessageBean.getClimename());
        baseViewHolder.setText(R.id.total, dataMyMessageBean.getShangb() + "");
        baseViewHolder.setText(R.id.wangge, dataMyMessageBean.getWangg() + "");
        baseViewHolder.setText(R.id.renkou, dataMyMessageBean.getRenk() + "");
        // Code length picks the first-column label: more than 12 characters gives one label, and
        // 12 or fewer the other. The click listener uses the same 12-character limit to decide
        // whether a row opens a further level.
        if (dataMyMessageBean.getClimecode().length() > 12) {
            fristText.setText("楼院");
        } else {
            fristText.setText("网格");
        }
        // Only the text before the last comma is shown; for example, "3,5," shows "3,5" and "3,5"
        // shows "3".
        if (dataMyMessageBean.getWgynum().contains(",")) {
            baseViewHolder.setText(R.id.wanggezhang, dataMyMessageBean.getWgynum().substring(0, dataMyMessageBean.getWgynum().lastIndexOf(",")));

        } else {
            baseViewHolder.setText(R.id.wanggezhang, dataMyMessageBean.getWgynum() + "");
        }
        baseViewHolder.setText(R.id.zhufang, dataMyMessageBean.getZhufnum() + "");
        shangbaoProgressBar.setProgress(dataMyMessageBean.getShangb());
        baseViewHolder.setText(R.id.shoulinum, dataMyMessageBean.getShoul() + "");
        shouliProgressBar.setProgress(dataMyMessageBean.getShoul());
        baseViewHolder.setText(R.id.chuzhinum, dataMyMessageBean.getChuzh() + "");
        chuzhiProgressBar.setProgress(dataMyMessageBean.getChuzh());
        // Both branches set color and visibility, so a recycled row never keeps the look of its
        // previous position; -1 is opaque white.
        if (baseViewHolder.getLayoutPosition() == 0) {
            layout.setBackgroundColor(this.activity.getResources().getColor(R.color.f2));
            shuomingLayout.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundColor(-1);
            shuomingLayout.setVisibility(View.GONE);
        }
        // A new listener on each bind holds this holder, so the position is read when the click
        // happens, not when the row was bound.
        layout.setOnClickListener(new WangGeItemClickListener(this, baseViewHolder));
    }
}
