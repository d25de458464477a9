/*
 * Carries one click into IntegralStatisticsClickListener.onClick_aroundBody0. run ignores its
 * argument array and unpacks the state captured at construction, which must be ordered listener,
 * view, join point, the same order onClick builds it in.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntegralStatisticsClickListenerAjcClosure1 extends AroundClosure {
    public IntegralStatisticsClickListenerAjcClosure1( Object[] args) {
        super(args);
    }

    @Override
    public Object run( Object[] args) {
        Object[] closureState = this.state;
        IntegralStatisticsClickListener.onClick_aroundBody0((IntegralStatisticsClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
