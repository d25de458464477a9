package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries {listener, view, joinPoint} in that order, matching the state array built in
 * AddressTZConfirmClickListener.onClick.
 */
public class AddressTZConfirmClickClosure extends AroundClosure {

    public AddressTZConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = state[0];
        Object view = state[1];
        Object joinPoint = state[2];
        AddressTZConfirmClickListener.onClickBody((AddressTZConfirmClickListener) target, (View) view, (JoinPoint) joinPoint);
        return null;
    }
}
