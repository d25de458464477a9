/*
 * Provides a plain filled rectangle to use as a divider. Its intrinsic size is given in dp and
 * converted to pixels once at construction, and a helper wraps it with left and right insets given
 * in dp.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DividerDrawable extends ShapeDrawable {
    private final int mWidth;
    private final int mHeight;
    private final int mColor;

    public DividerDrawable(Resources resources) {
        // A width of -1 leaves no intrinsic width, so the divider takes the width of its bounds;
        // the height is 1 dp.
        this(resources, -1, 1, Color.parseColor("#F4F4F4"));
    }

    public DividerDrawable(Resources resources, int color) {
        this(resources, -1, 1, color);
    }

    public DividerDrawable(Resources resources, int width, int height, int color) {
        super(new RectShape());
        mWidth = width;
        mHeight = height;
        mColor = color;
        init(resources);
    }

    private void init(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // A value of -1 skips the intrinsic size on that axis. Adding 0.5 before truncating rounds
        // to the nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5 = 2 px.
        if (mHeight > -1) {
            setIntrinsicHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHeight, dm) + 0.5));
        }
        if (mWidth > -1) {
            setIntrinsicWidth((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mWidth, dm) + 0.5));
        }
        getPaint().setColor(mColor);
    }

    public static InsetDrawable getDividerDrawable(Resources res, int color,int left, int right){
        DividerDrawable dividerDrawable = new DividerDrawable(res, color);
        DisplayMetrics dm = res.getDisplayMetrics();
        // Only left and right insets are applied, each converted from dp with the same rounding;
        // top and bottom stay 0.
        return new InsetDrawable(dividerDrawable, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, dm) + 0.5), 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, dm) + 0.5), 0);
    }
}
