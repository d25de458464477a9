package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array order must be {listener, view, join point}, matching the array built in
 * TaskCheckConfirmClickListener.onClick.
 */
public class TaskCheckConfirmClickClosure extends AroundClosure {
	public TaskCheckConfirmClickClosure(Object[] state) {
		super(state);
	}
	@Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskCheckConfirmClickListener.onClick_aroundBody0((TaskCheckConfirmClickListener)state[0],
			(View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
