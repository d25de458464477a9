/*
 * AroundClosure that, when the aspect proceeds, unpacks the state array built in
 * AreaClickListener.onClick and runs onClickBody.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AreaClickClosure extends AroundClosure {

    public AreaClickClosure(Object[]  state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // These indices must match the order {listener, view, joinPoint} in which onClick builds
        // the array; run returns null because the click body is void.
        Object target = state[0];
        Object view = state[1];
        Object joinPoint = state[2];
        AreaClickListener.onClickBody((AreaClickListener) target, (View) view, (JoinPoint) joinPoint);
        return null;
    }

}
