/*
 * refreshContent formats y with grouping and no decimals, so 1234.6 shows as "1,235". It adds a
 * slice's label before a full-width colon, then calls super last so the marker lays out the new
 * text.
 */
package com.zalvavan.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalvavan.zongzhi.R;

import java.text.DecimalFormat;

/**
 * The bubble shown over a tapped slice or bar: a slice's name and value ("太原市：12"), or a bar's
 * value. It sits centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = new DecimalFormat("###,###,##0").format(e.getY());
        // A PieEntry with a null label falls through to the plain value, as every bar entry does.
        if (e instanceof PieEntry && ((PieEntry) e).getLabel() != null) {
            tvContent.setText(((PieEntry) e).getLabel() + "：" + value);
        } else {
            tvContent.setText(value);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // For example, a 120×40 marker gets the offset (-60, -40), which puts its bottom centre on
        // the tapped point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
