// Stand-in for the FlycoAnimation library (com.flyco.animation, not served): slides the view out
// downwards.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        float to = 250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, to),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
