/*
 * Carries a captured click back from the around advice: state holds the listener, view and join
 * point in that order, and run ignores its args and repeats that call.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body once the aspect proceeds
public class OptionPickClickListenerClosure1 extends AroundClosure
{
  public OptionPickClickListenerClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OptionPickClickListener.onClickBody((OptionPickClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
