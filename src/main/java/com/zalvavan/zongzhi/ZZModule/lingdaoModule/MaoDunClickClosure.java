/*
 * Carries the state of one click into the aspect advice.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaoDunClickClosure extends AroundClosure {
    public MaoDunClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order (listener, view, join point) must match the array built in
        // MaoDunClickListener.onClick. Null is returned because onClick returns nothing.
        MaoDunClickListener.handleClick((MaoDunClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
