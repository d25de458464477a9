/*
 * Keeps ZaihunClickListener's arguments in the inherited state array. run passes them to
 * ZaihunClickListener.onClick_aroundBody0 and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZaihunClickListenerAjcClosure1 extends AroundClosure {
	public ZaihunClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ZaihunClickListener.onClick_aroundBody0((ZaihunClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
