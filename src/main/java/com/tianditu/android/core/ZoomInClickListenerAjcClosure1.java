/*
 * Carries the listener, the clicked view and the join point in its state array. When the advice
 * proceeds, run casts indexes 0, 1 and 2 back and performs the zoom-in body, returning null
 * because onClick is void.
 */
package com.tianditu.android.core;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZoomInClickListenerAjcClosure1 extends AroundClosure {
    public ZoomInClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZoomInClickListener.onClick_aroundBody0((ZoomInClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
