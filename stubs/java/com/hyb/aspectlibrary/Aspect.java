// Stand-in for the com.hyb.aspectlibrary click aspect (not served): its settings.
package com.hyb.aspectlibrary;

/** The click-aspect settings: the minimum time between two proceeded clicks on a view, and the veto listener. */
public class Aspect {

    private static final Aspect INSTANCE = new Aspect();

    private volatile long clickDelayTime;
    private volatile OnAspectListener onAspectListener;

    private Aspect() {
    }

    public static Aspect init() {
        return INSTANCE;
    }

    static Aspect get() {
        return INSTANCE;
    }

    /** In ms: a click on the same view this soon after the last proceeded one is dropped. */
    public Aspect setClickDelayTime(long clickDelayTime) {
        this.clickDelayTime = clickDelayTime;
        return this;
    }

    public Aspect setOnAspectListener(OnAspectListener listener) {
        this.onAspectListener = listener;
        return this;
    }

    long getClickDelayTime() {
        return clickDelayTime;
    }

    OnAspectListener getOnAspectListener() {
        return onAspectListener;
    }
}
