/*
 * Used on the aspect's proceed path: it casts the stored state back to listener, view and join
 * point, calls CancelClickListener.onClick_aroundBody0 and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickListenerAjcClosure1 extends AroundClosure {
	public CancelClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		CancelClickListener.onClick_aroundBody0((CancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
