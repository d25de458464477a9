/*
 * Wraps handleClick as an AspectJ around closure: run unpacks the stored listener, view and join
 * point, calls it, and returns null because the click has no result.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickerSubmitListenerAjcClosure1 extends AroundClosure {
    public PickerSubmitListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PickerSubmitListener.handleClick((PickerSubmitListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
