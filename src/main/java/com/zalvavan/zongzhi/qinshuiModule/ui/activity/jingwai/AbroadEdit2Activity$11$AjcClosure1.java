package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for AbroadEdit2Activity$11, reading the state array in the order listener,
 * view, join point.
 */
public class AbroadEdit2Activity$11$AjcClosure1 extends AroundClosure {
	public AbroadEdit2Activity$11$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AbroadEdit2Activity$11.onClickBody((AbroadEdit2Activity$11)state[0], (View)state[1], (JoinPoint) state[2]);
		return null;
	}
}
