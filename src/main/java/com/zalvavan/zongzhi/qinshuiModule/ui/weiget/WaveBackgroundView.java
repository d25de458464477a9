/*
 * Paints two overlapping translucent blue waves that fill the lower part of the view. On each draw
 * it splits the height into quarters, and the width into quarters for the back wave and sixths for
 * the front wave. It then rebuilds two reused paths from quadratic curves and fills each down to
 * the bottom edge, back wave first. calControlPoint is a separate helper that returns a quadratic
 * control point making a curve pass through a given middle point.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class WaveBackgroundView extends View {
    public static final float SLICE_VERTICAL = 4f;//竖直方向4分
    public static final float SLICE_HORIZONTAL1 = 6f;//第一个波水平方向6分
    public static final float SLICE_HORIZONTAL2 = 4f;//第二个波水平方向4分
    private Paint paint1, paint2;
    private Path path1, path2;

    public WaveBackgroundView(Context context) {
        super(context);
        init(context, null);
    }

    public WaveBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaveBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public WaveBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(Color.parseColor("#0088FF"));
        paint1.setAlpha(13);
        path1 = new Path();

        paint2 = new Paint();
        // paint2 copies paint1 while its alpha is 13, and the next line raises paint1's alpha to
        // 26, so the front wave drawn with paint1 is the more opaque one.
        paint2.set(paint1);
        paint1.setAlpha(26);
        path2 = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float sliceVertical = height / SLICE_VERTICAL;//竖直方向4分

        float y = sliceVertical / 2;
        float sliceHorizontal2 = width / SLICE_HORIZONTAL2;//水平方向4分

        // Example for a view 400 pixels high: sliceVertical is 100, so this wave starts at y 300,
        // bends toward a control point at y -100 to reach y 200 at mid-width, and ends at y 200 on
        // the right.
        path2.reset();
        path2.moveTo(0, 3 * sliceVertical);
        path2.quadTo(sliceHorizontal2, 0 - sliceVertical, sliceHorizontal2 * 2, 2 * sliceVertical);
        path2.quadTo(sliceHorizontal2 * 3, 3 * sliceVertical, width, 2 * sliceVertical);
        path2.lineTo(width, height);
        path2.lineTo(0, height);
        path2.close();

        // Drawn before path1 so that the front wave covers it where they overlap.
        canvas.drawPath(path2, paint2);

        float sliceHorizontal1 = width / SLICE_HORIZONTAL1;
        path1.reset();
        // For the same 400-pixel height y is 50: this wave starts at y 100, reaches y 150 at one
        // third and at two thirds of the width, and ends at y 300.
        path1.moveTo(0, sliceVertical);
        path1.quadTo(sliceHorizontal1, 0, sliceHorizontal1 * 2, y + sliceVertical);
        path1.quadTo(sliceHorizontal1 * 3, 2 * sliceVertical, sliceHorizontal1 * 4, y + sliceVertical);
        path1.quadTo(sliceHorizontal1 * 5, sliceVertical, width, 3 * sliceVertical);
        path1.lineTo(width, height);
        path1.lineTo(0, height);
        path1.close();

        canvas.drawPath(path1, paint1);
    }

    //根据两个点计算中间的控制点形成弧度
    public PointF calControlPoint(PointF startPoint, PointF endPoint, PointF middlePoint) {
        // Subtracts from the middle point half of sqrt(l1 * l2) times the sum of the unit vectors
        // pointing toward start and end. Example: start (0,0), end (2,0) and middle (1,1) give l1
        // = l2 = sqrt(2) and a control point of (1,2). A quadratic curve with that control point
        // is at (1,1) halfway along.
        float xLine = startPoint.x - middlePoint.x;
        float xLine2 = endPoint.x - middlePoint.x;
        float yLine = startPoint.y - middlePoint.y;
        float yLine2 = endPoint.y - middlePoint.y;

        double l1 = Math.sqrt(xLine * xLine + yLine * yLine);
        double l2 = Math.sqrt(xLine2 * xLine2 + yLine2 * yLine2);

        int R = 1;
        double cx = middlePoint.x - (R * Math.sqrt(l1 * l2) * (xLine / l1 + xLine2 / l2)) / 2.0d;
        double cy = middlePoint.y - (R * Math.sqrt(l1 * l2) * (yLine / l1 + yLine2 / l2)) / 2.0d;
        return new PointF((float) cx, (float) cy);
    }
}
