/*
 * A square view that draws a circle split into 16 pie steps. Each step is a wedge of mSweepAngle
 * followed by an equal gap, and it is colored as done, partly done or pending by comparing it with
 * a progress angle. A white disc then covers the middle, leaving only an outer band. setProgress
 * turns a percentage into that angle and invalidates. onSizeChanged sets the center, radius and
 * arc rect that onDraw uses, and onDraw rotates by -90 so step 0 starts at the top.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalvavan.zongzhi.R;

/**
 * Step view
 */
public class CircleStepProgress extends View {
    /**
     * 16 steps with a 22.5 degree stride (wedge plus gap) cover exactly 360 degrees.
     */
    private static final int STEPS = 16;
    private Paint mPaint, mProgressPaint;
    private PointF mCenterPoint;
    private RectF mArcRect;
    private float mRadius;
    private int colorBg;
    // 进度角度
    private float mProgressAngle;
    // 每步跨度
    private float mSweepAngle;

    public CircleStepProgress(Context context) {
        super(context);
        init();
    }

    public CircleStepProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleStepProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleStepProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mCenterPoint = new PointF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mProgressPaint = new Paint(mPaint);
        mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // 11.25 degrees: half of each 22.5 degree stride is drawn, and the other half is the gap.
        mSweepAngle = 22.5f / 2;

        colorBg = Color.parseColor("#8D8D8D");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        //起始角度从顶部开始
        canvas.rotate(-90, mCenterPoint.x, mCenterPoint.y);

        // 画已经体验的阶段
        drawProgress(canvas);

        // 中心白色圆形
        drawCenterCircle(canvas);
        canvas.restore();
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(colorBg);
        float angle = 0;
        for (int i = 0; i < STEPS; i++) {
            // Example: progress 30 degrees. Step 0 (angle 0) is full, since 30 - 0 >= 11.25. Step
            // 1 (angle 22.5) has 7.5 left, which is below 11.25, so it draws 7.5 degrees in
            // progress color and the remaining 3.75 in grey. Steps from angle 45 on are grey.
            if (angle > mProgressAngle) {
                // 深色阶段
                canvas.drawArc(mArcRect, angle, mSweepAngle, true, mPaint);
            } else if (mProgressAngle - angle < mSweepAngle) {
                // 当前阶段
                canvas.drawArc(mArcRect, angle, mProgressAngle - angle, true, mProgressPaint);
                // Starts where the progress slice ended and fills the rest of the wedge in the
                // background color.
                canvas.drawArc(mArcRect, angle + (mProgressAngle - angle), mSweepAngle - (mProgressAngle - angle), true, mPaint);
            } else {
                // 已完成的阶段
                canvas.drawArc(mArcRect, angle, mSweepAngle, true, mProgressPaint);
            }
            angle += mSweepAngle * 2;
        }
    }

    /**
     * 画中心白色圆形
     */
    private void drawCenterCircle(Canvas canvas) {
        mPaint.setColor(Color.WHITE);
        // The disc's radius is 70% of the full radius, so the visible step band is the outer 30%.
        canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mRadius * 0.7f, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides take the smaller default size, which keeps the view square.
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This radius comes from the width and uses integer division. It also fits the height
        // because onMeasure made the view square.
        mRadius = w / 2;
        mCenterPoint.set(mRadius, h / 2);
        // 步的长方形位置
        mArcRect = new RectF(mCenterPoint.x - mRadius, mCenterPoint.y - mRadius, mCenterPoint.x + mRadius, mCenterPoint.y + mRadius);
    }

    public void setProgress(float progress) {
        // Percent to degrees, so 50 becomes 180. Values are not clamped: 100 or more makes every
        // step full, and a negative value leaves all of them grey.
        this.mProgressAngle = (progress / 100) * 360;
        invalidate();
    }

}
