/*
 * Closure for YidongClickListener's body: run takes nothing from its argument, casts state slots 0
 * to 2 to listener, view and join point, and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YidongClickListenerAjcClosure1 extends AroundClosure {
	public YidongClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		YidongClickListener.onClick_aroundBody0((YidongClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
