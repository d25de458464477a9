package com.fenvalio.android.core;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for the zoom-in click. state holds the listener, view and join point, in that
 * order.
 */
public class MapViewInternal$1$AjcClosure1 extends AroundClosure {
    public MapViewInternal$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MapViewInternal$1.onClick_aroundBody0((MapViewInternal$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
