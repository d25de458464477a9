package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the AspectListener advice resume the option confirm click. Its state
 * holds listener, view and join point in that order.
 */
public class RichangOptionPickerConfirmListenerAjcClosure1
  extends AroundClosure
{
  public RichangOptionPickerConfirmListenerAjcClosure1(Object[] args)
  {
    super(args);
  }
  
  // Runs the original click body with the state captured at the join point
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    RichangOptionPickerConfirmListener.onClick_aroundBody0((RichangOptionPickerConfirmListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
