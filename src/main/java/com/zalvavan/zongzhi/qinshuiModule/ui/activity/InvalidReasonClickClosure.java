/*
 * Holds the saved arguments of one invalid-reason click so the AspectListener advice can resume
 * it; run unpacks them and calls the listener's real click body.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvalidReasonClickClosure extends AroundClosure {
    public InvalidReasonClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; indexes 0, 1 and 2 of the stored state must hold the
        // listener, view and join point in the order InvalidReasonClickListener packs them.
        Object[] state = this.state;
        InvalidReasonClickListener.onClickAroundBody0((InvalidReasonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
