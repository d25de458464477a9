/*
 * A FrameLayout that paints a circular badge behind its children. dispatchDraw draws a thin ring,
 * a gradient-filled inner circle and two small dots, and then lets the children draw on top. If
 * the view is enabled when created, touches go to a GestureDetector. It sets isPress on down and
 * clears it on tap up; an up or cancel in onTouch clears it too. Each change repaints only the
 * inner circle's area, with the gradient reversed while pressed. Every size is a fixed dp value,
 * converted to pixels once in init.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 圆形布局
 */
public class CircleFrameLayout extends FrameLayout implements View.OnTouchListener {
    private static final int COLOR_BACKGROUND = Color.parseColor("#F4F4F4");
    private static final int COLOR = Color.parseColor("#6684F7");

    private static final int COLOR_START = Color.parseColor("#82C2FE");
    private static final int COLOR_END = Color.parseColor("#627BF8");

    private Paint paint;
    private Rect innerCircleRect;
    private int strokeWidth;
    private int radiusTiny;
    private int padding;
    private boolean isPress;
    private GestureDetector gestureDetector;

    public CircleFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);

        strokeWidth = dip2px(context,1);
        radiusTiny = dip2px(context,3);
        padding = dip2px(context,14);

        // Enabled is checked only here. A view disabled at construction never gets the touch
        // listener or the detector, even if it is enabled later.
        if(this.isEnabled()) {
            setOnTouchListener(this);
            gestureDetector = new GestureDetector(context, gestureListener);
        }

        innerCircleRect = new Rect();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawCircle(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawCircle(Canvas canvas) {
        paint.reset();
        //抗锯齿
        paint.setAntiAlias(true);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The smaller side sets the radius, so the circle fits inside a non-square view.
        int small = Math.min(width, height);
        int radius = small / 2;
        // 新建一个离屏缓冲区，超出部分将直接裁切掉
        canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG);
        int circleX = width / 2;
        int circleY = height / 2;
        int strokeRadius = radius - radiusTiny;
        //画圆环
        paint.setColor(COLOR);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(circleX, circleY, strokeRadius, paint);
        // 画内容填充
        int paddingRadius = radius - padding;
        int size = paddingRadius * 2;
        // The rect starts at padding from the top-left corner, so it matches the centered inner
        // circle only for a square view. Example: 200x200 at density 2 gives padding 28 and radius
        // 100, so paddingRadius is 72 and the rect spans 28 to 172, the circle's exact bounds.
        innerCircleRect.set(padding, padding, padding + size, padding + size);
        canvas.saveLayer(innerCircleRect.left, innerCircleRect.top, innerCircleRect.right, innerCircleRect.bottom, paint, Canvas.ALL_SAVE_FLAG);
        paint.setStyle(Paint.Style.FILL);
        Shader shader;
        if(isPress) {
            // Pressing swaps the start and end colors. The gradient runs from the top edge to the
            // center and mirrors below it, so the fill goes start, end, start from top to bottom.
            shader = new LinearGradient(circleX, 0, circleX, circleY, COLOR_END, COLOR_START, Shader.TileMode.MIRROR);
        } else {
            shader = new LinearGradient(circleX, 0, circleX, circleY, COLOR_START, COLOR_END, Shader.TileMode.MIRROR);
        }
        paint.setShader(shader);
        canvas.drawCircle(circleX, circleY, paddingRadius, paint);
        canvas.restore();
        // 画小圆点
        canvas.drawCircle(radiusTiny, circleY, radiusTiny, paint);
        canvas.drawCircle(width - radiusTiny, circleY, radiusTiny, paint);

        canvas.restore();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            isPress = true;
            // Only the inner circle's area is invalidated, since the ring and dots do not depend
            // on isPress.
            invalidate(innerCircleRect);
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            isPress = false;
            invalidate(innerCircleRect);
            return super.onSingleTapUp(e);
        }
    };

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The result is truncated toward zero. For example, 3dp at density 1.5 is 4.5, which
        // becomes 4px.
        return (int) (dpValue * scale);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector is null when the view was disabled at init, and then every touch is left
        // unhandled.
        if(gestureDetector != null) {
            boolean handled = gestureDetector.onTouchEvent(motionEvent);
            int action = motionEvent.getActionMasked();
            // A drag does not end in a single tap, so isPress is cleared here as well; otherwise
            // the pressed gradient would stay.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                isPress = false;
                invalidate(innerCircleRect);
            }
            // Returning false lets the view's own touch handling run as well. A view that is not
            // clickable claims the down so that the up or cancel still reaches it.
            return handled || (action == MotionEvent.ACTION_DOWN && !view.isClickable() && !view.isLongClickable());
        }
        return false;
    }
}
