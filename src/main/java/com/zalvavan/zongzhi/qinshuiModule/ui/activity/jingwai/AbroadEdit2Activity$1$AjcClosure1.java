package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for AbroadEdit2Activity$1 with the state array built in onClick, in the
 * order listener, view, join point.
 */
public class AbroadEdit2Activity$1$AjcClosure1 extends AroundClosure {
	public AbroadEdit2Activity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * Returns null because onClick is void and nothing reads the result.
	 */
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AbroadEdit2Activity$1.onClickBody((AbroadEdit2Activity$1)state[0], (View)state[1], (JoinPoint) state[2]);
		return null;
	}
}
