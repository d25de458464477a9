/*
 * Resumes one intercepted click for the aspect: run disregards its args parameter and passes the
 * listener, view and join point stored in state to
 * TestPlannedDateClickListener.onClick_aroundBody0, then returns null for the void onClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestPlannedDateClickListenerAjcClosure1 extends AroundClosure {
	public TestPlannedDateClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;


		// state order must match TestPlannedDateClickListener.onClick: listener, view, join point.
		TestPlannedDateClickListener.onClick_aroundBody0((com.zalvavan.zongzhi.qinshuiModule.ui.activity.TestPlannedDateClickListener) state[0],(android.view.View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
