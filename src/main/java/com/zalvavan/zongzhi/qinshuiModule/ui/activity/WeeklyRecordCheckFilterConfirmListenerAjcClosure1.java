/*
 * Resumes one OK-button click for the aspect: run ignores its args and feeds state, ordered
 * listener, view, join point, into WeeklyRecordCheckFilterConfirmListener.onClick_aroundBody0,
 * returning null for the void method.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WeeklyRecordCheckFilterConfirmListenerAjcClosure1 extends AroundClosure {
    public WeeklyRecordCheckFilterConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint joinPoint = (JoinPoint) state[2];
        View view = (View) state[1];
        WeeklyRecordCheckFilterConfirmListener.onClick_aroundBody0((WeeklyRecordCheckFilterConfirmListener) state[0], view, joinPoint);
        return null;
    }
}
