package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that AspectListener runs; it calls DangYuanDatePickerConfirmListener.onClick_aroundBody0 with the
 * listener, view and join point held in state.
 */
public class DangYuanDatePickerConfirmListenerAjcClosure1 extends AroundClosure {
    public DangYuanDatePickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DangYuanDatePickerConfirmListener.onClick_aroundBody0((DangYuanDatePickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
