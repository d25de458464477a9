/*
 * Stores DivorceClickListener's listener, view and join point. run ignores its argument, casts
 * those three slots back, calls onClick_aroundBody0 and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DivorceClickListenerAjcClosure1 extends AroundClosure {
	public DivorceClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		DivorceClickListener.onClick_aroundBody0((DivorceClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
