/*
 * Closure that the aspect runs to continue a date-picker click: it unpacks its stored state as
 * listener, view and join point, in that order, and calls DatePickerSubListener.onClickAroundBody.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickerSubListenerAjcClosure1 extends AroundClosure {
    public DatePickerSubListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DatePickerSubListener.onClickAroundBody((DatePickerSubListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
