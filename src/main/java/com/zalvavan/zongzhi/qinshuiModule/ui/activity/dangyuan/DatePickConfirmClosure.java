/*
 * Holds the listener, the clicked view and the join point so that the click aspect can later run
 * the date-confirm body; run ignores its own argument, reads them back from state in that order
 * and calls performClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickConfirmClosure extends AroundClosure {
    public DatePickConfirmClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        DatePickConfirmListener.performClick((DatePickConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
