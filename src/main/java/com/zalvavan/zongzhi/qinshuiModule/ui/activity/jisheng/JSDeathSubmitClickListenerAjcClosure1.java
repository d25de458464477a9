/*
 * Stores the submit listener, the view and the join point in onClick's order. When run, it passes
 * them to JSDeathSubmitClickListener.onClick_aroundBody0 and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JSDeathSubmitClickListenerAjcClosure1 extends AroundClosure {
    public JSDeathSubmitClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JSDeathSubmitClickListener.onClick_aroundBody0((JSDeathSubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
