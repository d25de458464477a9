/*
 * AspectJ around-closure for FilterClickListener: run unpacks the listener, view and join point in
 * that order and invokes onClick_aroundBody0, returning null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterClickListenerClosure extends AroundClosure {
    public FilterClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FilterClickListener.onClick_aroundBody0((FilterClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
