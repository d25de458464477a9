// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

/** A marker on the map: position, icon, anchor, rotation. */
public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    private float rotate;
    private boolean flat;
    private String title;
    private Animation animation;

    Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
        anchorX = options.getAnchorX();
        anchorY = options.getAnchorY();
        rotate = options.getRotate();
        flat = options.isFlat();
        title = options.getTitle();
        setZIndex(options.getZIndex());
        setExtraInfo(options.getExtraInfo());
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public boolean isFlat() {
        return flat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the animation set: the listener hears onAnimationStart now and, after the duration on
     * the main thread, the marker takes its end state and the listener hears onAnimationEnd.
     */
    public void startAnimation() {
        final Animation running = animation;
        if (running == null) {
            return;
        }
        if (running.getAnimationListener() != null) {
            running.getAnimationListener().onAnimationStart();
        }
        // Unlike the Baidu SDK, which moves the marker gradually and repeats as set, this jumps
        // once to the end state after the duration and never calls onAnimationRepeat.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                running.applyEnd(Marker.this);
                if (running.getAnimationListener() != null) {
                    running.getAnimationListener().onAnimationEnd();
                }
            }
        }, Math.max(0, running.getDuration()));
    }

    /**
     * An end step already posted by startAnimation still runs afterwards, moving the marker and
     * calling onAnimationEnd, which the SDK's cancel prevents.
     */
    public void cancelAnimation() {
        if (animation != null && animation.getAnimationListener() != null) {
            animation.getAnimationListener().onAnimationCancel();
        }
        animation = null;
    }
}
