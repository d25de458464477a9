/*
 * Wraps a confirm click for AspectJ around advice: run unpacks the listener, view and join point
 * from the captured state array, calls XianConfirmClickListener.onClick_aroundBody0, and returns
 * null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XianConfirmClickListener.onClick_aroundBody0((XianConfirmClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
