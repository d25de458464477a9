package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array order must be {listener, view, join point}, matching the array built in
 * ConfirmClickListener.onClick.
 */
public class ConfirmClickClosure extends AroundClosure {
	public ConfirmClickClosure(Object[] state) {
		super(state);
	}
	@Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmClickListener.onClick_aroundBody0((ConfirmClickListener)state[0],
			(View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
