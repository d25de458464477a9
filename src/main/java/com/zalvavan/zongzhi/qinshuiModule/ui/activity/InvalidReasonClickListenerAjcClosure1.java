/*
 * Passes a ZcxcInvalidReasonClickListener click through an AspectJ around-closure: run takes the
 * listener, view and join point from the stored state array, calls onClick_aroundBody0 with them,
 * and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvalidReasonClickListenerAjcClosure1 extends AroundClosure {
    public InvalidReasonClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The indexes follow the Object[] built in ZcxcInvalidReasonClickListener.onClick.
        ZcxcInvalidReasonClickListener.onClick_aroundBody0((ZcxcInvalidReasonClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
