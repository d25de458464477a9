// Stand-in for the FlycoAnimation library (com.flyco.animation, not served): an animation played
// on a dialog's content view.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected final AnimatorSet animatorSet = new AnimatorSet();

    /** Puts this animation's animators into animatorSet for the view. */
    public abstract void setAnimation(View view);

    public void playOn(View view) {
        setAnimation(view);
        animatorSet.setDuration(500);
        animatorSet.start();
    }
}
