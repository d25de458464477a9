package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the aspect run the listener's click body when it proceeds.
 */
public class SimpleTreeRecyclerAdapter$1$AjcClosure1 extends AroundClosure {
    public SimpleTreeRecyclerAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is listener, view, join point, as built in onClick.
        Object[] state = this.state;
        SimpleTreeRecyclerAdapter$1.onClick_aroundBody0((SimpleTreeRecyclerAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
