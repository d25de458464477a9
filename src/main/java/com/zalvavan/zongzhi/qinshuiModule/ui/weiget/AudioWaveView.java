/*
 * A SurfaceView that draws a scrolling bar graph of sound levels. Each drawAudioLevel call appends
 * a level and starts a new thread. That thread locks the whole surface, clears it to white and
 * redraws every stored level as a bar mirrored about the vertical center, then shifts the view
 * left once the bars pass the usable width. surfaceCreated only clears the surface to white on a
 * background thread. The list is a CopyOnWriteArrayList, so a drawing thread can iterate it while
 * another call appends.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioWaveView extends SurfaceView implements SurfaceHolder.Callback {
    private static final int MARGIN_LEFT = 30;
    private static final int MARGIN_RIGHT = 30;
    private static final float MAX_DECIBEL = 90;
    private int start = MARGIN_LEFT;
    private final List<Float> decibelList = new CopyOnWriteArrayList<>();
    private final Paint paint;
    /**
     * 1.5dp in pixels. It is both the bar width and the gap after each bar, so every bar takes 2 *
     * step horizontally.
     */
    private final float step;
    private float translateX = 0;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        paint = new Paint();
        paint.setColor(Color.rgb(80, 80, 80));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        draw(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceHolder.removeCallback(null);
    }

    private void draw(final SurfaceView surfaceView) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 获取画布
                Canvas canvas = surfaceView.getHolder().lockCanvas(new Rect(0, 0, surfaceView.getWidth(), surfaceView.getHeight()));
                if (canvas == null) {
                    return;
                }

                canvas.drawARGB(255, 255, 255, 255);
                surfaceView.getHolder().unlockCanvasAndPost(canvas);
            }
        }.start();
    }

    public void drawAudioLevel(double decibel) {
        // Levels below 4 are raised to 4, so even silence leaves a visible bar.
        if(decibel < 4) {
            decibel = 4;
        }
        decibelList.add((float) decibel);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 获取画布
                Canvas canvas = getHolder().lockCanvas(new Rect(0, 0, getWidth(), getHeight()));
                if (canvas == null) {
                    return;
                }

                int height = getHeight();
                int width = getWidth();
                float center = height * 0.5f;
                // Uses the offset computed by the previous draw; this draw's offset only takes
                // effect on the next one.
                canvas.translate(translateX, 0);
                canvas.drawARGB(255, 255, 255, 255);

                for (Float item : decibelList) {
                    // Half-height of a bar. For example, with height 200 the center is 100; a
                    // level of 45 gives 45 / 2 / 90 * 100 = 25, so the bar spans y 75 to 125.
                    float a = (item / 2 / MAX_DECIBEL) * center;
                    float l = start, t = center - a, r = start + step, b = center;
                    // 上半部分
                    canvas.drawRect(l, t, r, b, paint);
                    // 下半部分
                    t = center;
                    b = center + a;
                    canvas.drawRect(l, t, r, b, paint);
                    start += step * 2;
                }

                if(start > width - MARGIN_LEFT - MARGIN_RIGHT) {
                    // Example: width 300 leaves 240 usable. If the bars end at start 260,
                    // translateX becomes -20 - 2 * step, pulling the newest bar and one gap back
                    // into view.
                    translateX = -(start - (width - MARGIN_LEFT - MARGIN_RIGHT)) - step * 2;
                }

                // Reset so the next redraw lays out every bar again from the left margin.
                start = MARGIN_LEFT;
                getHolder().unlockCanvasAndPost(canvas);
            }
        }.start();
    }

}
