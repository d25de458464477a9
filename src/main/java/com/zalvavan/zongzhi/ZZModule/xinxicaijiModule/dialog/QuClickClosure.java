/*
 * Holds the listener, view and join point for a qu click; run passes them to
 * QuClickListener.onClickBody and returns null for the void click.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuClickClosure extends AroundClosure {
    public QuClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QuClickListener.onClickBody((QuClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
