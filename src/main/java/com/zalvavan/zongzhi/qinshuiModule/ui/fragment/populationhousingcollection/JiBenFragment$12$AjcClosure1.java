package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Same state layout as the other closures: 0 the listener, 1 the view, 2 the join point.
 */
public class JiBenFragment$12$AjcClosure1 extends AroundClosure {
    public JiBenFragment$12$AjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        android.view.View v = (android.view.View) state[1];
        JiBenFragment$12.onClickBody(((JiBenFragment$12) state[0]), v, (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
