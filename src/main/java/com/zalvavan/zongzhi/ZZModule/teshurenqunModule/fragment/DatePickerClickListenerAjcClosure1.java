/*
 * Closure holding the listener, the view and the join point; run ignores its argument, calls
 * DatePickerClickListener.onClickBody with the stored three and returns null because the click
 * body is void.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickerClickListenerAjcClosure1 extends AroundClosure {
    public DatePickerClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = getState();
        DatePickerClickListener.onClickBody((DatePickerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
