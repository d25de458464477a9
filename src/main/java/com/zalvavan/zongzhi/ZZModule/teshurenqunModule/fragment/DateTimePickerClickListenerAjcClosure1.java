/*
 * Closure holding the listener, the view and the join point; run ignores its argument, calls
 * DateTimePickerClickListener.onClickBody with them and returns null.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DateTimePickerClickListenerAjcClosure1 extends AroundClosure {
    public DateTimePickerClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = getState();
        DateTimePickerClickListener.onClickBody((DateTimePickerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
