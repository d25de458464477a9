package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries {listener, view, joinPoint} in that order, matching the state array built in
 * ConfirmClickListener.onClick.
 */
public class ConfirmClickClosure extends AroundClosure {

    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = state[0];
        Object arg1 = state[1];
        Object arg2 = state[2];
        ConfirmClickListener.onClickBody((ConfirmClickListener) target, (View) arg1, (JoinPoint) arg2);
        return null;
    }
}
