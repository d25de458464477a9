/*
 * Draws a row of seven numeric scale labels, from 0 up to a rounded maximum, across the view's
 * width. setMaxProgress builds the labels and requests a redraw. onDraw places the first label
 * flush left and spreads the rest so the last one ends near the right edge. Until setMaxProgress
 * is called nothing is drawn. The height is one line of text and the width comes from the parent.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ProgressRateView extends View {
    private static final int STEPS = 7;//刻度数量

    public ProgressRateView(Context context) {
        super(context);
        init();
    }

    public ProgressRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProgressRateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private Paint mTextPaint;
    /**
     * Both are set once in init from the paint's font metrics. onMeasure uses mTextHeight, and
     * onDraw uses mBaseline as the y of every label.
     */
    private float mBaseline, mTextHeight;//基线高低、画笔文字高度
    private List<String> rateList;

    private void init() {
        setWillNotDraw(false);//打开onDraw()开关
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#8D8D8D"));//设置颜色
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);//设置大小

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextHeight = fontMetrics.bottom - fontMetrics.top;//高度
        mBaseline = (fontMetrics.descent - fontMetrics.ascent) / 2 + fontMetrics.descent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rateList == null) return;

        int width = getMeasuredWidth();
        float y = mBaseline;

        String startText = rateList.get(0);
        // x starts at the center of the first label, which is drawn from its left edge at 0.
        float x = mTextPaint.measureText(startText) / 2;
        canvas.drawText(startText, 0, y, mTextPaint);

        String endText = rateList.get(STEPS - 1);
        int fontDistance = (int) (mTextPaint.measureText(endText) / 2);
        // The int operands make this an integer division that drops the remainder. Example: width
        // 300, a first half-label of 4.5 and a last of 6 give 290 / 6 = 48, which puts the last
        // label's center at 292.5.
        float pointerDistance = (width - (int) x - fontDistance) / (STEPS - 1);//每个字符间间隔

        int len = rateList.size();
        // Each later label is centered on x. This relies on the list having exactly STEPS entries,
        // as setMaxProgress builds it.
        for (int i = 1; i < len; i++) {
            x += pointerDistance;
            String text = rateList.get(i);
            float startX = x - mTextPaint.measureText(text) / 2;//左边
            canvas.drawText(text, startX, y, mTextPaint);
        }
    }

    public void setMaxProgress(int power) {
        // Rounds up to the next multiple of 10 strictly above power: 37 gives 40, 40 gives 50, and
        // 0 gives 10.
        power = (power + 10) / 10 * 10;

        // Example: power 40 gives a step of 40 / 6 = 6 and labels 0, 6, 12, 18, 24 and 30, with
        // the last label forced to 40, so the final gap absorbs the integer remainder.
        int distance = power / (STEPS - 1);//计算步长
        List<String> l = new ArrayList<>();
        for (int i = 0; i < STEPS; i++) {
            int m = i * distance;
            if (i == STEPS - 1) m = power;
            l.add(String.valueOf(m));
        }
        rateList = l;
        invalidate();//刷新
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度靠父容器拉伸
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Adding 0.5 before truncating rounds the text height to the nearest pixel.
        int defaultHeight = (int) (mTextHeight + 0.5);

        setMeasuredDimension(defaultWidth, defaultHeight);
    }
}
