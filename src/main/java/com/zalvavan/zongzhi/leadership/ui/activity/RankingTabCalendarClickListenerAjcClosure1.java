/*
 * An around closure that keeps the listener, view and join point and, when run, calls the calendar
 * click body with them, so the aspect can let the click happen.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RankingTabCalendarClickListenerAjcClosure1 extends AroundClosure {
    public RankingTabCalendarClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored state, not the args given to run.
        Object[] state = this.state;
        RankingTabCalendarClickListener.onClick_aroundBody0((RankingTabCalendarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
