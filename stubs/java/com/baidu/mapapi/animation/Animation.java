// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.map.Marker;

/** A marker animation; its listener hears start and end. */
public abstract class Animation {
    protected long mDuration = 0;
    protected int mRepeatCount = 0;
    protected AnimationListener mListener;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setRepeatCount(int count) {
        mRepeatCount = count;
    }

    public void setAnimationListener(AnimationListener listener) {
        mListener = listener;
    }

    public AnimationListener getAnimationListener() {
        return mListener;
    }

    /** Puts the marker in the state the animation ends in. */
    public abstract void applyEnd(Marker marker);
}
