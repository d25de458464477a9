package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds [listener, view, joinPoint] and runs the real submit body when the around advice proceeds.
 */
public class JS_DeathActivity$1$AjcClosure1 extends AroundClosure {
    public JS_DeathActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JS_DeathActivity$1.onClick_aroundBody0((JS_DeathActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
