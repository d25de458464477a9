package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the filter-icon click into its body. state holds the listener at index 0, the view at 1
 * and the join point at 2.
 */
public class WeeklyRecordCheckListActivity$1$AjcClosure1 extends AroundClosure {
    public WeeklyRecordCheckListActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint thsJoinPoint_ = (JoinPoint) state[2];
        View anArg = (View) state[1];
        WeeklyRecordCheckListActivity$1.onClick_aroundBody0((WeeklyRecordCheckListActivity$1) state[0], anArg, thsJoinPoint_);
        return null;
    }
}
