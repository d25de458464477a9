package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Xian2ConfirmClickListenerClosure extends AroundClosure {
    public Xian2ConfirmClickListenerClosure(Object[] args) {
        super(args);
    }

    /**
     * state holds the listener, the view and the join point in that order, as packed in
     * Xian2ConfirmClickListener.onClick; args is not read.
     */
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        Xian2ConfirmClickListener.handleConfirmClick((Xian2ConfirmClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
