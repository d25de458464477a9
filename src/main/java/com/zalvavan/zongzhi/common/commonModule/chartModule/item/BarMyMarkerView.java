package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalvavan.zongzhi.R;

import java.text.DecimalFormat;

/**
 * The bubble shown over a tapped bar. A bar that carries a text as its data (the age bars carry
 * the split by sex, "男3\n女5") shows that text; any other bar shows its value. It sits centred
 * above the bar.
 */
public class BarMyMarkerView extends MarkerView {

    private final TextView tvContent;

    public BarMyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e.getData() instanceof String) {
            tvContent.setText((String) e.getData());
        } else {
            tvContent.setText(new DecimalFormat("###,###,##0").format(e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
