/*
 * Draws a horizontal bar for a float progress from 0 to 100: a grey line, a coloured line up to
 * the thumb, a solid round thumb and the whole-number value in white on it. setProgress() clamps
 * the value and calls postInvalidate(), so it may be called off the UI thread.
 */
package com.zalvavan.zongzhi.ZZModule.seekBarModule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress bar of an audio clip: a track with the played part coloured and a round thumb
 * carrying a bubble with the percentage. Progress runs from 0 to 100.
 */
public class BubblesSeekBar extends View {
    private static final float MAX = 100f;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public BubblesSeekBar(Context context) {
        super(context);
        init();
    }

    public BubblesSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubblesSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setColor(Color.rgb(220, 220, 220));
        mTrackPaint.setStrokeWidth(3 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.rgb(20, 172, 148));
        mProgressPaint.setStrokeWidth(3 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mBubbleTextPaint.setColor(Color.WHITE);
        mBubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubbleTextPaint.setTextSize(9 * density);
    }

    /**
     * Sets the progress, clamped to 0..100.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(MAX, progress));
        postInvalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        // Both track ends sit one thumb radius (8 dp) inside the padding, so the thumb never
        // crosses the view's edge.
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        // A view this narrow leaves no track length, so nothing is drawn.
        if (right <= left) {
            return;
        }
        float cy = getHeight() / 2f;
        // For example, with width 300 px, no padding and density 1, left is 8 and right is 292, so
        // progress 50 gives x = 150.
        float x = left + (right - left) * mProgress / MAX;
        canvas.drawLine(left, cy, right, cy, mTrackPaint);
        canvas.drawLine(left, cy, x, cy, mProgressPaint);
        // mProgressPaint keeps Paint's default FILL style, so the thumb is a solid disc, while the
        // lines take its stroke width.
        canvas.drawCircle(x, cy, radius, mProgressPaint);
        Paint.FontMetrics fm = mBubbleTextPaint.getFontMetrics();
        // The cast truncates, so 99.9 shows as 99, and no percent sign is drawn.
        canvas.drawText((int) mProgress + "", x, cy - (fm.ascent + fm.descent) / 2f, mBubbleTextPaint);
    }
}
