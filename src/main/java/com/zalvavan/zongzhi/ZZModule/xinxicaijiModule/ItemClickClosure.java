/*
 * Closure whose run method unpacks the listener, clicked view and join point from its state array,
 * in that order, and runs ItemClickListener's selection logic.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener._ajc_pre0((ItemClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
