package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for AbroadEdit2SubmitClickListener with the state array built in onClick, in the
 * order listener, view, join point.
 */
public class AbroadEdit2SubmitClickListenerAjcClosure1 extends AroundClosure {
	public AbroadEdit2SubmitClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * Returns null because onClick is void and nothing reads the result.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		AbroadEdit2SubmitClickListener.onClickBody((AbroadEdit2SubmitClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
		return null;
	}
}
