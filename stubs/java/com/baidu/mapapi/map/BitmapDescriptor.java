// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An icon for markers and lines: a bitmap, or the drawable resource it was made from. */
public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource id, or 0 when made from a bitmap or view. */
    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
