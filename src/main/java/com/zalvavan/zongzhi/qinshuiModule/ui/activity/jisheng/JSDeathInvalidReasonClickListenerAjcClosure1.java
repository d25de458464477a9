/*
 * Carries the reason-icon listener, the view and the join point, in the order set by onClick. When
 * run, it forwards them to JSDeathInvalidReasonClickListener.onClick_aroundBody0 and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JSDeathInvalidReasonClickListenerAjcClosure1 extends AroundClosure {
    public JSDeathInvalidReasonClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JSDeathInvalidReasonClickListener.onClick_aroundBody0((JSDeathInvalidReasonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
