/*
 * Draws the image through a circular clip centred in the view, whose diameter is the shorter side,
 * so the corners stay undrawn.
 */
package com.zalvavan.zongzhi.main.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view clipped to a circle (avatars).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on every draw instead of allocating a new path per frame.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, so the image is drawn unclipped.
        if (width > 0 && height > 0) {
            mClipPath.reset();
            // For a 200×100 view the circle is centred at (100, 50) with radius 50.
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            // Save and restore keep the clip from affecting anything drawn after the image.
            canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
