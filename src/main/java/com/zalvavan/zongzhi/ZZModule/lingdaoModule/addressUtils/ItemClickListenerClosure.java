/*
 * Wraps the around-advice continuation for a click: run unpacks its state array, in order
 * listener, view and join point, and calls ShengItemClickListener.onClickBody, returning null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickListenerClosure extends AroundClosure {
  public ItemClickListenerClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    ShengItemClickListener.onClickBody((ShengItemClickListener)state[0],(View) state[1], (JoinPoint)state[2]);
    return null;
  }
}
