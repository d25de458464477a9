/*
 * Holds the listener, view and join point in its state array, in that order, and run passes them
 * to WangGeItemClickListener.onClick_aroundBody0, then always returns null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WangGeItemClickListenerAjcClosure1 extends AroundClosure {
  public WangGeItemClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WangGeItemClickListener.onClick_aroundBody0((WangGeItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
