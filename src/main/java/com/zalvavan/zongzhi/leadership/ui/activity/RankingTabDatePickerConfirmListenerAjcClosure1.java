/*
 * Around closure for the date picker's confirm click. It keeps the listener, view and join point
 * from onClick and, when run, passes them to onClick_aroundBody0 and returns null.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RankingTabDatePickerConfirmListenerAjcClosure1 extends AroundClosure {
    public RankingTabDatePickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RankingTabDatePickerConfirmListener.onClick_aroundBody0((RankingTabDatePickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
