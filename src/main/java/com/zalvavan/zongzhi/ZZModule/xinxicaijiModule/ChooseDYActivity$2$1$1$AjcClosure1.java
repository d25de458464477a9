package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body with the state built in onClick. Index 0 is the listener, 1 the view, 2 the
 * join point.
 */
public class ChooseDYActivity$2$1$1$AjcClosure1 extends AroundClosure {
    public ChooseDYActivity$2$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseDYActivity$2$1$1.onClick_aroundBody0((ChooseDYActivity$2$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
