package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YiQingShangBaoActivity$6$AjcClosure1 extends AroundClosure {
	public YiQingShangBaoActivity$6$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// State is read in the order onClick packed it: listener, view, join point.
		Object[] state = this.state;
		YiQingShangBaoActivity$6.onClickBody((YiQingShangBaoActivity$6) state[0], (View) state[1],
				(JoinPoint) state[2]);
		// Returns null because the wrapped onClick returns void.
		return null;
	}
}
