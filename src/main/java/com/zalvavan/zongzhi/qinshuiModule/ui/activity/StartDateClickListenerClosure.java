/*
 * AspectJ around-closure for StartDateClickListener: run reads the listener, view and join point
 * in that order and calls onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartDateClickListenerClosure extends AroundClosure {
    public StartDateClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StartDateClickListener.onClick_aroundBody0((StartDateClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
