package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the AspectListener advice resume the date confirm click. Its state
 * holds listener, view and join point in that order.
 */
public class RichangFragment$2$AjcClosure1
  extends AroundClosure
{
  public RichangFragment$2$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  // Runs the original click body with the state captured at the join point
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    RichangFragment$2.onClick_aroundBody0((RichangFragment$2)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
