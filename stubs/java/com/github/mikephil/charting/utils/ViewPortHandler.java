// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** Holds the chart's zoom/scroll matrix. */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();

    /** Takes over newMatrix as the touch matrix and asks the chart to redraw. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public float getScaleX() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        return v[Matrix.MSCALE_Y];
    }
}
