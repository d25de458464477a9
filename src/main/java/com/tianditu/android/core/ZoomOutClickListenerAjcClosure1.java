/*
 * Carries the listener, the clicked view and the join point in its state array. When the advice
 * proceeds, run casts indexes 0, 1 and 2 back and performs the zoom-out body, returning null
 * because onClick is void.
 */
package com.tianditu.android.core;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZoomOutClickListenerAjcClosure1 extends AroundClosure {
    public ZoomOutClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZoomOutClickListener.onClick_aroundBody0((ZoomOutClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
