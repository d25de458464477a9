/*
 * Draws progress as a ring in the circle colour, with an arc in the progress colour laid over it
 * from the top clockwise, and the percentage at the centre in the progress colour. The setters
 * change state and call postInvalidate(), so they may be called from any thread; onDraw() then
 * reads the fields. Stroke width is 8 dp and text size 14 dp, both scaled once in init().
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress bar: a ring in the circle colour with the progress drawn over it as an arc in
 * the progress colour, starting at the top, and the percentage in the middle.
 */
public class RoundProgressBar extends View {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private static final int MAX = 100;
    private int mProgress;
    private int mCircleColor = Color.rgb(230, 230, 230);
    private int mCircleProgressColor = Color.rgb(255, 146, 39);

    public RoundProgressBar(Context context) {
        super(context);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(8 * density);
        mCirclePaint.setColor(mCircleColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(8 * density);
        mProgressPaint.setColor(mCircleProgressColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setColor(mCircleProgressColor);
    }

    /**
     * Sets the progress in percent, clamped to 0..100.
     */
    public synchronized void setProgress(int progress) {
        // Shares this object's lock with getProgress(), so a value set on a worker thread is seen
        // by the next getProgress(). The value is clamped: 120 gives 100 and -3 gives 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        mCirclePaint.setColor(color);
        postInvalidate();
    }


    public void setCircleProgressColor(int color) {
        mCircleProgressColor = color;
        mProgressPaint.setColor(color);
        // The percentage text follows the progress colour, so both paints change together.
        mTextPaint.setColor(color);
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mCirclePaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller side minus half the stroke, which keeps the stroke inside
        // the view. A 100 px square at density 2 has a 16 px stroke and gives radius 42, centred
        // at (50, 50).
        float radius = size / 2f - stroke / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        // The arc uses the same circle and stroke width as the ring, so it covers the ring as far
        // as the progress reaches.
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The sweep is 3.6° per percent from the top, so 50 gives a half turn ending at the
        // bottom.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mProgressPaint);
        int percent = mProgress;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting half of ascent+descent, where ascent is negative, puts the middle of the
        // text on cy.
        canvas.drawText(percent + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
