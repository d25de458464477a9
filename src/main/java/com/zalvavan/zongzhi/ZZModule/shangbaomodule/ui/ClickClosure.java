/*
 * AspectJ closure that unpacks the listener, clicked view and join point it was built with and
 * passes them to RightClickListener.handleClick.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RightClickListener.handleClick((RightClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
