/*
 * AspectJ around-closure for DatePickerSubmitListener: when the click advice proceeds, run unpacks
 * the listener, view and join point in that order and calls onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickerSubmitListenerClosure extends AroundClosure {
    public DatePickerSubmitListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DatePickerSubmitListener.onClick_aroundBody0((DatePickerSubmitListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
