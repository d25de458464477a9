package com.zalvavan.zongzhi.ZZModule.gonggaomodule.xiazai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress of one attachment: a ring that fills as the file comes in, with the percentage
 * in the middle, and a tick once it is complete. A download is running ("using") from the first
 * progress report until the progress reaches the end.
 */
public class FreshDownloadView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Path mTick = new Path();
    /**
     * 0..1.
     */
    private float mProgress;
    private boolean mUsing;

    public FreshDownloadView(Context context) {
        super(context);
        init();
    }

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FreshDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2 * density);
        mRingPaint.setColor(Color.rgb(220, 220, 220));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(2 * density);
        mProgressPaint.setColor(Color.rgb(20, 172, 148));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(9 * density);
        mTextPaint.setColor(Color.rgb(20, 172, 148));
    }

    /**
     * Whether a download is shown as running on this view.
     */
    public boolean using() {
        return mUsing;
    }

    /**
     * Shows the progress of the running download, as a fraction from 0 to 1. Reaching 1 ends it.
     */
    public void upDateProgress(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
        mUsing = mProgress < 1f;
        postInvalidate();
    }

    /**
     * The progress shown, 0..1.
     */
    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        canvas.drawArc(mOval, -90, 360f * mProgress, false, mProgressPaint);
        if (mProgress >= 1f) {
            mTick.reset();
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            canvas.drawPath(mTick, mProgressPaint);
        } else {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText((int) (mProgress * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }
}
