/*
 * Closure handed to the click aspect. run ignores its own arguments and unpacks the state array
 * built in DatePickerConfirmListener.onClick, in the order listener, view, join point, then calls
 * onClickBody. It always returns null.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickerConfirmListenerAjcClosure1 extends AroundClosure {
    public DatePickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            DatePickerConfirmListener.onClickBody((DatePickerConfirmListener) state[0],(View) state[1],(JoinPoint) state[2]);
        }
        return null;
    }
}
