/*
 * Carries the birth listener, view and join point in its state array. run ignores its argument and
 * passes that state to BrithClickListener.onClick_aroundBody0, returning null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrithClickListenerAjcClosure1 extends AroundClosure {
	public BrithClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BrithClickListener.onClick_aroundBody0((BrithClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
