/*
 * Wraps a date-picker submit click as an AspectJ around-closure: run takes the listener, view and
 * join point from the state array and calls the body that writes the picked date.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickSubmitClosure extends AroundClosure {
    public DatePickSubmitClosure(Object[] state) {
        super(
                state);
    }

    public Object run(Object[] state) {
        DatePickSubmitListener.onClick_aroundBody0((DatePickSubmitListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
