package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments so the aspect can decide when to run the listener's body.
 */
public class TestActivity$1$AjcClosure1 extends AroundClosure {
	public TestActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;


		// state order must match TestActivity$1.onClick: listener, view, join point.
		TestActivity$1.onClick_aroundBody0((com.zalvavan.zongzhi.qinshuiModule.ui.activity.TestActivity$1) state[0],(android.view.View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
