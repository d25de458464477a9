/*
 * Around-closure that, when run, unpacks the listener, view and join point from its state array,
 * calls ConfirmClickListener.onClickBody and returns null.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickListenerAjcClosure1 extends AroundClosure {
  public ConfirmClickListenerAjcClosure1(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = this.state;
    ConfirmClickListener.onClickBody((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
