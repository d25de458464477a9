// Stand-in for the MPAndroidChart 3.0.x library (not served): keeps what it is given, draws nothing.
package com.github.mikephil.charting.animation;

public class Easing {

    /** The easing curves a chart animation can be given. */
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }
}
