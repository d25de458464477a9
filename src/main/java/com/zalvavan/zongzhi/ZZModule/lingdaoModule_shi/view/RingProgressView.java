/*
 * Draws the value in the largest centred square of the view: a full track circle, then a
 * round-capped arc over it, then the number with a percent sign at the centre. Both setters store
 * their value and call invalidate(), which leads to onDraw(), so they must run on the UI thread.
 * Stroke width and text size are scaled by screen density once, in init().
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
 * A ring showing a percentage: a light full ring as the track and an arc of the progress colour
 * from the top, clockwise, with the percentage written in the middle.
 */
public class RingProgressView extends View {
    private static final int MAX = 100;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mCurrentProgress;
    /**
     * Read only when its value is copied into mProgressPaint; changing this field alone does not
     * recolour the arc.
     */
    private int mRingProgressColor = Color.rgb(5, 89, 251);

    public RingProgressView(Context context) {
        super(context);
        init();
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        // The width is 6 dp, so on a density-2 screen the ring is 12 px wide.
        mTrackPaint.setStrokeWidth(6 * density);
        mTrackPaint.setColor(Color.rgb(235, 235, 235));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(6 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(mRingProgressColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setColor(Color.rgb(51, 51, 51));
    }

    /**
     * Sets the share to show, in percent. Values outside 0..100 are clamped.
     */
    public void setCurrentProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0, so the arc never exceeds a full turn.
        mCurrentProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public void setRingProgressColor(int color) {
        mRingProgressColor = color;
        mProgressPaint.setColor(color);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mTrackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The rectangle is inset by half the stroke so the stroke stays inside the square. For a
        // 200×100 px view and a 12 px stroke, size is 100 and the rectangle runs from (56, 6) to
        // (144, 94), centred at (100, 50).
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mArcRect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mArcRect, 0, 360, false, mTrackPaint);
        // Starts at -90°, the top, and sweeps clockwise; 25 gives 90°, ending at three o'clock.
        canvas.drawArc(mArcRect, -90, 360f * mCurrentProgress / MAX, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so shifting by half of ascent+descent centres the text vertically in
        // the view.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mCurrentProgress + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
