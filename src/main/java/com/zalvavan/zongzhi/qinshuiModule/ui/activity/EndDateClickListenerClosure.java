/*
 * AspectJ around-closure for EndDateClickListener: run casts the stored listener, view and join
 * point back in order and calls onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EndDateClickListenerClosure extends AroundClosure {
    public EndDateClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EndDateClickListener.onClick_aroundBody0((EndDateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
