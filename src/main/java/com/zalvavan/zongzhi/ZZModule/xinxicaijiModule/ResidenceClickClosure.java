/*
 * Closure that takes the listener, view and join point from its state array, in that order, and
 * runs ResidenceClickListener's confirm logic with them.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResidenceClickClosure extends AroundClosure {
    public ResidenceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResidenceClickListener._ajc_pre0((ResidenceClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
