/*
 * Carries the listener, view and join point for AspectListener's advice; run casts them back in
 * that order and calls onClick_aroundBody0, returning null since the body returns nothing.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseDYBranchClickListenerAjcClosure1 extends AroundClosure {
    public ChooseDYBranchClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseDYBranchClickListener.onClick_aroundBody0((ChooseDYBranchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
