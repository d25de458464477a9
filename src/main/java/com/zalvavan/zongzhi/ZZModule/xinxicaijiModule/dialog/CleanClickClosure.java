/*
 * Carries a close-button click through AspectJ advice: run ignores its arguments, unpacks the
 * stored listener, view and join point, and calls CleanClickListener.onClickBody.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanClickClosure extends AroundClosure {
    public CleanClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CleanClickListener.onClickBody((CleanClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
