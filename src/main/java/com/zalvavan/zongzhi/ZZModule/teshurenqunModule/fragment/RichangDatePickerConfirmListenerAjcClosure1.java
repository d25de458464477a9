package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the AspectListener advice resume the date confirm click. Its state
 * holds listener, view and join point in that order.
 */
public class RichangDatePickerConfirmListenerAjcClosure1
  extends AroundClosure
{
  public RichangDatePickerConfirmListenerAjcClosure1(Object[] args)
  {
    super(args);
  }
  
  // Runs the original click body with the state captured at the join point
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    RichangDatePickerConfirmListener.onClick_aroundBody0((RichangDatePickerConfirmListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
