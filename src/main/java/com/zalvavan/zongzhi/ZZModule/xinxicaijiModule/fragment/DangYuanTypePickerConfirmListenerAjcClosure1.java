package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that AspectListener runs; it calls DangYuanTypePickerConfirmListener.onClick_aroundBody0 with the
 * listener, view and join point held in state.
 */
public class DangYuanTypePickerConfirmListenerAjcClosure1 extends AroundClosure {
    public DangYuanTypePickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DangYuanTypePickerConfirmListener.onClick_aroundBody0((DangYuanTypePickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
