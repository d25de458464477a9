package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for AbroadEdit2DatePickerConfirmListener, reading the state array in the order listener,
 * view, join point.
 */
public class AbroadEdit2DatePickerConfirmListenerAjcClosure1 extends AroundClosure {
	public AbroadEdit2DatePickerConfirmListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AbroadEdit2DatePickerConfirmListener.onClickBody((AbroadEdit2DatePickerConfirmListener)state[0], (View)state[1], (JoinPoint) state[2]);
		return null;
	}
}
