package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that AspectListener runs; it calls DangYuanFragment$4.onClick_aroundBody0 with the
 * listener, view and join point held in state.
 */
public class DangYuanFragment$4$AjcClosure1 extends AroundClosure {
    public DangYuanFragment$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DangYuanFragment$4.onClick_aroundBody0((DangYuanFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
