package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the listener, view and join point from state indexes 0, 1 and 2 and runs the click body.
 */
public class JiBenFragment$AddressPickTask$1$AjcClosure1 extends AroundClosure {
    public JiBenFragment$AddressPickTask$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        android.view.View v = (android.view.View) state[1];
        JiBenFragment$AddressPickTask$1.onClickBody(((JiBenFragment$AddressPickTask$1) state[0]), v, (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
